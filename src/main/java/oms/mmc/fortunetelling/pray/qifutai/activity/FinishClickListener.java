/*
 * Click handler that calls finish on the QiFuMingDengActivity it was built with.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final QiFuMingDengActivity activity;

    FinishClickListener(QiFuMingDengActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}
