/*
 * Dialog button handler: the positive button dismisses the dialog explicitly, and every other
 * button value falls through to a branch that does nothing.
 */
package oms.mmc.fortune;

import android.content.DialogInterface;

final class ConfirmCancelListener implements DialogInterface.OnClickListener {
    final FyLingFuActivity activity;

    ConfirmCancelListener(FyLingFuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
