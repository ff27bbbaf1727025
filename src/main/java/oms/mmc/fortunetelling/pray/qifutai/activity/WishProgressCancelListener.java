/*
 * Cancel button handler for a wish progress dialog. It closes the CustomDialog it was built with
 * and does nothing else.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.widget.CustomDialog;

final class WishProgressCancelListener implements View.OnClickListener {
    final WishProgressActivity activity;
    final CustomDialog dialog;

    WishProgressCancelListener(WishProgressActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
