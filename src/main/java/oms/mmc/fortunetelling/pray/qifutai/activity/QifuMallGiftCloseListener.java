/*
 * Close icon handler for the gift success dialog: hides the dialog, then runs the gift screen's
 * post-request step, the same step the share button runs.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.view.View;

final class QifuMallGiftCloseListener implements View.OnClickListener {
    final QifuMallGiftActivity activity;

    QifuMallGiftCloseListener(QifuMallGiftActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        activity.successDialog.dismiss();
        QifuMallGiftActivity.afterGiftRequest(activity);
    }
}
