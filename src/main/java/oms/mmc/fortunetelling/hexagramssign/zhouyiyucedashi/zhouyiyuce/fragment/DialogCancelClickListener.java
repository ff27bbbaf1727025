/*
 * Cancels the yao dialog when its button is clicked, so whichever cancel listener
 * YaoDialogRunnable registered on that dialog runs next.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.app.Dialog;
import android.view.View;

final  class DialogCancelClickListener implements View.OnClickListener {
     final YaoDialogRunnable outer;
    final Dialog dialog;

    DialogCancelClickListener(final YaoDialogRunnable outer, final Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Cancel rather than dismiss, so the dialog's OnCancelListener fires and either opens the
        // result or sends ACTION_START.
        dialog.cancel();
    }
}
