/*
 * Click handler whose onClick dismisses the dialog it was built with and does nothing else.
 */
package oms.mmc.fortune;

import android.app.Dialog;
import android.view.View;

final class DismissListener implements View.OnClickListener {
    final FyLingFuActivity activity;
    final Dialog dialog;

    DismissListener(FyLingFuActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
