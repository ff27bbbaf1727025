package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.app.Dialog;
import android.view.View;

/**
 * 关闭祈福进度的引导。
 */
final class ProgressGuideCloseListener implements View.OnClickListener {
	final QifuProgressActivity activity;
	final Dialog dialog;

	ProgressGuideCloseListener(QifuProgressActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
