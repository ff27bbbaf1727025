/*
 * Forwards any click on its view to the activity's addGiftQiFuMingDeng, whichever view was
 * clicked.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.view.View;

final class MingDengActionClickListener implements View.OnClickListener {
    final QiFuMingDengActivity activity;

    MingDengActionClickListener(QiFuMingDengActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.addGiftQiFuMingDeng();
    }
}
