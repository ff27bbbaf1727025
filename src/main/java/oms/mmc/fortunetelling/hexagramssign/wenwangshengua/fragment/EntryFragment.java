/*
 * Entry screen: it inflates its layout, sends clicks on the enter button to this fragment, and on
 * each click pushes a new PlayFragment with no arguments.
 */
package oms.mmc.fortunetelling.hexagramssign.wenwangshengua.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import oms.mmc.util.StringUtils;
import oms.mmc.lingji.plug.R;

public class EntryFragment extends BaseFragment implements View.OnClickListener {

	@Override
	public final String getPageName() {
		return "WenWangShenGua_Entry";
	}

	@Override
	public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.wwsq_fragment_entry, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		findView(R.id.wwsq_enter_measure).setOnClickListener(this);
		// An alpha of 200 out of 255 leaves the intro panel background about 78% opaque.
		findView(R.id.wwsq_group_introduce).getBackground().setAlpha(200);
	}

	@Override
	public void onClick(View view) {
		StringUtils.preventDoubleClick(view);
		
		PlayFragment fragment = new PlayFragment();
		showFragment(fragment, null);
	}
}
