/*
 * Click handler for the prize-tips dialog's close icon. On any click it dismisses that dialog and
 * does nothing else.
 */
package oms.mmc.fortunetelling.independent.ziwei.provider;

import android.view.View;

import oms.mmc.widget.MMCAlertDialog;

final class DismissDialogListener implements View.OnClickListener {
	final LiunianPayManager owner;
	final MMCAlertDialog dialog;

	DismissDialogListener(LiunianPayManager sp, MMCAlertDialog dialog) {
		this.owner = sp;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();

	}
}
