/*
 * Opens one of two MainActivity screens depending on the activity's notifyType, then closes the
 * notice.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;

final class QifutaiNotifyClickListener implements View.OnClickListener {

    final QifutaiNotifyActivity activity;

    QifutaiNotifyClickListener(QifutaiNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A notifyType of -1 first stores "lingji_quhuifu" as true and opens the quhuifu screen.
        // Every other value opens qifutai.
        if (activity.notifyType == -1) {
            GenericPrefs.putPreference(activity, "lingji_quhuifu", true);
            MainActivity.launchQuhuifu(activity);
            activity.finish();
        } else {
            MainActivity.launchQifutai(activity);
            activity.finish();
        }
    }
}
