/*
 * Click handler that logs an analytics event, then creates the target fragment by reflection and
 * swaps it into the host layout, keeping the current screen on the back stack.
 */
package oms.mmc.fortunetelling.loverspair.namepair;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.lingji.plug.R;

/**
 * 合婚点击事件
 */
final class HehunClickListener implements View.OnClickListener {
	final NamePairRelutFragment fragment;

	HehunClickListener(NamePairRelutFragment namePairRelutFragment) {
		fragment = namePairRelutFragment;
	}

	@Override
	public final void onClick(View v) {
		try {
			MobclickAgent.onEvent(fragment.getActivity(), "Xingmingpeidui_hehun");
			// The class is loaded by its name string, so a rename only fails at run time; any
			// exception here is caught and printed, and the screen stays unchanged.
			Fragment f = (Fragment) Class.forName(
					"oms.mmc.fortunetelling.loverspair.bazihehun."
							+ "BazihehunStartFragment").newInstance();

			FragmentTransaction ft = fragment.getFragmentManager().beginTransaction();
			ft.replace(R.id.oms_mmc_base_layout, f);
			ft.addToBackStack(null);
			ft.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
