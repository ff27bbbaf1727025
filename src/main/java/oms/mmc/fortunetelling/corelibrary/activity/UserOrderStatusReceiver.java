/*
 * Listens for order-recovery result broadcasts while the activity is recovering. It stores the
 * outcome and its time in the activity's preferences and shows a toast. Broadcasts that arrive
 * while not recovering are ignored.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import oms.mmc.fortunetelling.corelibrary.R;

final class UserOrderStatusReceiver extends BroadcastReceiver {

    final UserOrderAcitvity activity;

    UserOrderStatusReceiver(UserOrderAcitvity acitvity) {
        activity = acitvity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (activity.recovering) {
            if (action.equals("lingji_order_fail")) {
                // Each value is written with its own commit, so "isrecover" and "recover_time" are
                // saved separately and synchronously.
                activity.preferences.edit().putBoolean("isrecover", false).commit();
                activity.preferences.edit().putLong("recover_time", System.currentTimeMillis()).commit();
                Toast.makeText(activity, R.string.lingji_order_recover_fail, Toast.LENGTH_SHORT).show();
            } else if (action.equals("lingji_order_suceess")) {
                activity.preferences.edit().putBoolean("isrecover", true).commit();
                activity.preferences.edit().putLong("recover_time", System.currentTimeMillis()).commit();
                Toast.makeText(activity, R.string.lingji_order_recover_success, Toast.LENGTH_SHORT).show();
            }
            // Recovering is reset after any broadcast, even one whose action matches neither
            // string.
            UserOrderAcitvity.resetRecovering(activity);
        }
    }
}
