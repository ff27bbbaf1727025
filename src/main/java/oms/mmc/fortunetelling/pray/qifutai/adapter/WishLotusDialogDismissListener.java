/*
 * Dismisses the lotus dialog built by WishLotusDialogListener when the dialog's button is tapped;
 * each dialog is paired with its own instance holding that dialog.
 */
package oms.mmc.fortunetelling.pray.qifutai.adapter;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.widget.CustomDialog;

final class WishLotusDialogDismissListener implements View.OnClickListener {
    final WishLotusDialogListener listener;
    final CustomDialog dialog;

    WishLotusDialogDismissListener(WishLotusDialogListener lotusdialoglistener, CustomDialog customdialog) {
        listener = lotusdialoglistener;
        dialog = customdialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }


}
