/*
 * Click handler that does nothing when its dialog is null, which DismissDialogListener does not
 * check for.
 */
package oms.mmc.fortune;

import android.app.Dialog;
import android.view.View;

/**
 * 对话框仍在显示时关闭对话框
 *
 */
final class SafeDismissListener implements View.OnClickListener {
    final FyLingFuActivity activity;
    final Dialog dialog;

    SafeDismissListener(FyLingFuActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View arg0) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
