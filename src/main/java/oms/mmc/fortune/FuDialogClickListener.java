/*
 * Handles the buttons of one MMCAlertDialog for a given fu type. Cancel and confirm both dismiss
 * the dialog first; confirm then sends types 0 and 2 to requestFreeQing and types 1 and 3 to
 * requestFreeOperation.
 */
package oms.mmc.fortune;

import android.view.View;

import oms.mmc.widget.DialogActionListener;
import oms.mmc.widget.MMCAlertDialog;

final class FuDialogClickListener implements DialogActionListener {
    final FyLingFuActivity activity;
    final MMCAlertDialog dialog;
    final int type;

    FuDialogClickListener(FyLingFuActivity fyLingFuActivity, MMCAlertDialog mmcDialog, int fuType) {
        this.activity = fyLingFuActivity;
        this.dialog = mmcDialog;
        this.type = fuType;
    }

    @Override
    public final void onCancel(View view) {
        this.dialog.dismiss();
    }

    @Override
    public final void onConfirm(View view) {
        this.dialog.dismiss();
        // Any other type value only dismisses the dialog.
        if (this.type == 0 || this.type == 2) {
            FyLingFuActivity.requestFreeQing(this.activity);
        } else if (this.type == 1 || this.type == 3) {
            FyLingFuActivity.requestFreeOperation(this.activity);
        }
    }

    @Override
    public final void onNeutral(View view) {
    }
}
