/*
 * Click handler that first runs the activity's confirmOperation and then dismisses the dialog, so
 * the confirm work starts before the dialog closes.
 */
package oms.mmc.fortune;

import android.app.Dialog;
import android.view.View;

final class ConfirmDismissListener implements View.OnClickListener {
    final FyLingFuActivity activity;
    final Dialog dialog;

    ConfirmDismissListener(FyLingFuActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        activity.confirmOperation();
        dialog.dismiss();
    }
}
