/*
 * Negative-button handler for ChoiceActivity's add-person dialog that just dismisses the dialog
 * and starts nothing.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    final ChoiceActivity activity;

    CancelDialogListener(ChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
