/*
 * Dismiss hook that writes false to SHOW_PROGRESS_YINDAO_KEY. QifuProgressInitTask reads that key
 * with a default of true, so it skips showProgressGuide from then on.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.content.DialogInterface;

import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;

final class QifuProgressDismissCallback implements DialogInterface.OnDismissListener {
    final QifuProgressActivity activity;

    QifuProgressDismissCallback(QifuProgressActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        GenericPrefs.putPreference(activity, "SHOW_PROGRESS_YINDAO_KEY", Boolean.FALSE);
    }
}
