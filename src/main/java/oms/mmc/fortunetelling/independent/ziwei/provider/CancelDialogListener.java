/*
 * Click handler that only dismisses the given prize-tips dialog; it stores the manager reference
 * but never reads it here.
 */
package oms.mmc.fortunetelling.independent.ziwei.provider;

import android.view.View;

import oms.mmc.widget.MMCAlertDialog;

final class CancelDialogListener implements View.OnClickListener {
	final LiunianPayManager owner;
	final MMCAlertDialog dialog;

	CancelDialogListener(LiunianPayManager sp, MMCAlertDialog dialog) {
		this.owner = sp;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();

	}
}
