/*
 * Dismisses the dialog given at construction on any click, without checking whether it is still
 * showing; SafeDismissListener adds that check.
 */
package oms.mmc.fortune;

import android.app.Dialog;
import android.view.View;

/**
 * 关闭对话框
 *
 */
final class DismissDialogListener implements View.OnClickListener {
    final FyLingFuActivity activity;
    final Dialog dialog;

    DismissDialogListener(FyLingFuActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
