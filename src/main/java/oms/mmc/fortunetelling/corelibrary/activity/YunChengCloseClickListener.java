/*
 * Close-icon handler for the dialog that YunChengDialogClickListener builds. A click only
 * dismisses that dialog.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;

import oms.mmc.widget.MMCAlertDialog;

final class YunChengCloseClickListener implements View.OnClickListener {

    YunChengCloseClickListener(YunChengDialogClickListener listener, MMCAlertDialog mmcalertdialog) {
        owner = listener;
        dialog = mmcalertdialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    final YunChengDialogClickListener owner;
    final MMCAlertDialog dialog;
}
