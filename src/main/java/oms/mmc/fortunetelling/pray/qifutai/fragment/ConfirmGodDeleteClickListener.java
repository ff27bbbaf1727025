/*
 * Click handler that confirms deleting the fragment's current user god. It logs an analytics
 * event, asks the activity to delete it, then closes the dialog.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog;

final class ConfirmGodDeleteClickListener implements View.OnClickListener {
	final MainQifuFragment fragment;
	final BaseDialog dialog;
	ConfirmGodDeleteClickListener(MainQifuFragment F, BaseDialog M){
		fragment = F;
		dialog = M;
	}
	@Override
	public final void onClick(View v) {
		MobclickAgent.onEvent(fragment.getActivity(), AnalyticsEventKeys.eventQifu, AnalyticsEventKeys.labelDeleteGod);
		// Both ids come from fragment.userGod as ints: the god's godid first, then the user-god
		// row id.
		fragment.mainActivity.deleteGod(fragment.userGod.getGodid().intValue(), fragment.userGod.getId().intValue());
		dialog.dismiss();
	}
}
