/*
 * Information screen: inflates its layout, wires two buttons to dialog-opening listeners and logs
 * a Umeng analytics event.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.lingji.plug.R;

public class InfoFragment extends BaseFragment
{
	@Override
	public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
	{
		return inflater.inflate(R.layout.zyyc_main_3, null);
	}

	@Override
	public final String getPageName()
	{
		return "ZhouYiYuCeDaShi_Info";
	}

	@Override
	public void onActivityCreated(Bundle bundle)
	{
		super.onActivityCreated(bundle);
		findView(R.id.bt_zhanbu_jinji).setOnClickListener(new InfoDialogClickListener(this));
		findView(R.id.bt_bengua_hugua_biangua).setOnClickListener(new BianGuaDialogClickListener(this));
		// Logs once per activity creation, tagged with this page's label.
		MobclickAgent.onEvent(getActivity(), "highincome_zhouyiyucedashi_analyse", "资讯");
	}
}
