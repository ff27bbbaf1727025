/*
 * Click handler that dismisses the WishFinishDialog passed in at construction rather than a dialog
 * field on the activity. This closes exactly the dialog it was attached to.
 */
package oms.mmc.fortunetelling.pray.qifutai;

import android.view.View;

import oms.mmc.fortunetelling.pray.qifutai.dialog.WishFinishDialog;

/**
 * 点击隐藏
 */
final class DismissDialogListener implements View.OnClickListener {

    final MainActivity activity;
    final WishFinishDialog dialog;

    DismissDialogListener(MainActivity activity, WishFinishDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
