/*
 * Closes the given dialog when its button is clicked, sending no request and leaving the owner's
 * activity state unchanged.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog;

final class DismissDialogClickListener implements View.OnClickListener {
    final MakeWishClickListener owner;
    final BaseDialog dialog;

    DismissDialogClickListener(MakeWishClickListener owner, BaseDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
