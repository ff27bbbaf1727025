/*
 * Broadcast receiver that reloads the parent fragment's almanac settings, when a manager exists,
 * and then redraws its calendar.
 */
package oms.mmc.app.almanac.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class DateChangeReceiver extends BroadcastReceiver {
    final AlmanacFragment fragment;

    DateChangeReceiver(AlmanacFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (fragment.almanacManager != null) {
        	fragment.almanacManager.loadSettings();
        }
        fragment.refreshCalendar();
    }
}
