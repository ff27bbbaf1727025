/*
 * Cancel action of the delete-person dialog: it only dismisses the dialog, so no person is removed
 * and the list is not reloaded.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	final PersonManagerActivity activity;

	DismissDialogListener(PersonManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
