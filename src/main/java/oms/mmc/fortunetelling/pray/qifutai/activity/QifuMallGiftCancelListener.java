/*
 * Cancel button handler for the gift screen's score dialog; it calls cancel rather than dismiss,
 * so any cancel listener on that dialog also runs.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.view.View;

final class QifuMallGiftCancelListener implements View.OnClickListener {
    final QifuMallGiftActivity activity;

    QifuMallGiftCancelListener(QifuMallGiftActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        activity.scoreDialog.cancel();
    }
}
