/*
 * Closes the BianGua dialog when its cancel button is pressed. It cancels the AlertDialog captured
 * at construction, not the interface passed to onClick.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class BianGuaDialogCancelListener implements DialogInterface.OnClickListener {
    final BianGuaDialogClickListener parent;
    final AlertDialog dialog;

	BianGuaDialogCancelListener(BianGuaDialogClickListener parent, AlertDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
    public final void onClick(DialogInterface dialog, int which) {
		this.dialog.cancel();
	}
}
