/*
 * Closes the lotus dialog opened by LotusDialogListener when the dialog's button is tapped; each
 * dialog gets its own instance holding that dialog.
 */
package oms.mmc.fortunetelling.pray.qifutai.adapter;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.widget.CustomDialog;

final class LotusDialogDismissListener implements View.OnClickListener
{
    final LotusDialogListener listener;
    final CustomDialog dialog;

    LotusDialogDismissListener(LotusDialogListener lotusdialoglistener, CustomDialog customdialog)
    {
        listener = lotusdialoglistener;
        dialog = customdialog;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
    }
}
