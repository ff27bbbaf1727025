/*
 * Tells LampExpireDialog's two buttons apart by view id, dismisses the dialog and then calls the
 * matching callback method. The callback is used without a null check, so it must be assigned
 * before either button can be clicked.
 */
package oms.mmc.fortunetelling.qifumingdeng.widget;

import android.view.View;

import oms.mmc.lingji.plug.R;

final class LampExpireClickListener implements android.view.View.OnClickListener {
	final LampExpireDialog dialog;

	LampExpireClickListener(LampExpireDialog lampexpiredialog) {
		dialog = lampexpiredialog;
	}

	public final void onClick(View view) {
		if (view.getId() == R.id.qiandeng_guoqi_dialog_cancel) {
			dialog.dismiss();
			dialog.callback.onCancel();
		} else if (view.getId() == R.id.qiandeng_guoqi_dialog_commit) {
			dialog.dismiss();
			dialog.callback.onCommit();
		}
	}
}
