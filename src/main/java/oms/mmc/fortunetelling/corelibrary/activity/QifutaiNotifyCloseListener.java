/*
 * Closes QifutaiNotifyActivity when clicked, without reading notifyType or opening another screen.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;

final class QifutaiNotifyCloseListener implements View.OnClickListener {

    final QifutaiNotifyActivity activity;

    QifutaiNotifyCloseListener(QifutaiNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
