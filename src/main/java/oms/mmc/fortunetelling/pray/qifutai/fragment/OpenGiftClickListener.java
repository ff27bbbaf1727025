/*
 * Click handler that closes its dialog, logs an analytics event, then opens the offering dialog
 * with grid type 1 and mode 1.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog;

final class OpenGiftClickListener implements View.OnClickListener {
	final MainQifuFragment fragment;
	final BaseDialog dialog;
	OpenGiftClickListener(MainQifuFragment F, BaseDialog M){
		fragment = F;
		dialog = M;
	}
	@Override
	public final void onClick(View v) {
		// The current dialog is dismissed before the offering dialog opens, so the two never show
		// together.
		dialog.dismiss();
		MobclickAgent.onEvent(fragment.getActivity(), AnalyticsEventKeys.eventQifu, AnalyticsEventKeys.labelGongPing);
		MainQifuFragment.openGongPingDialog(fragment, MainQifuFragment.getGongPingGrid(fragment, 1), 1);
	}
}
