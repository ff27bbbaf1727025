/*
 * Cancel button handler for the re-wish confirmation dialog built by ReWishSubmitListener. It only
 * closes the dialog: the typed wish stays in place and no request is sent.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.widget.CustomDialog;

final class ReWishCancelListener implements View.OnClickListener {
    final ReWishSubmitListener parent;
    final CustomDialog dialog;

    ReWishCancelListener(ReWishSubmitListener parent, CustomDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
