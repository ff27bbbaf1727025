package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.content.DialogInterface;

import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;

/**
 * 引导关掉后不再显示。
 */
final class ProgressGuideDismissListener implements DialogInterface.OnDismissListener {
	final QifuProgressActivity activity;

	ProgressGuideDismissListener(QifuProgressActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		GenericPrefs.putPreference(activity, "SHOW_PROGRESS_YINDAO_KEY", false);
	}
}
