/*
 * Click handler that opens the user-score screen through the application. It then closes the
 * dialog passed in, skipping it when null, and dismisses the activity's own dialog in every case.
 */
package oms.mmc.fortunetelling.pray.qifutai;

import android.app.Dialog;
import android.view.View;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

/**
 * 进入用户积分页面的监听
 *
 */
public final class UserScoreClickListener implements View.OnClickListener {

	final MainActivity activity;
	final Dialog dialog;

	public UserScoreClickListener(MainActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		BaseLingJiApplication.getApp().gotoUserScore();
		if (dialog != null) dialog.dismiss();
		activity.dialog.dismiss();
	}
}
