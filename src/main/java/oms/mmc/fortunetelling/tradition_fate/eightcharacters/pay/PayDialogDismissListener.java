/*
 * Handles a cancel by calling dismiss on the PayDialog given at construction, which is not
 * necessarily the same dialog object the cancel event came from.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay;

import android.content.DialogInterface;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.dialogs.PayDialog;

final class PayDialogDismissListener implements DialogInterface.OnCancelListener {
    final ChartBuilder owner;
    final PayDialog dialog;

    PayDialogDismissListener(ChartBuilder owner, PayDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;

    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        dialog.dismiss();
    }
}
