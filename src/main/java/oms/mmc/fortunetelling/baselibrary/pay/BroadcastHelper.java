/*
 * Wraps broadcast calls for two fixed actions. One helper sends an intent carrying only an action
 * string, and paired register/unregister methods attach a receiver to a filter that matches one
 * action each. Unregistering catches any exception, such as one for a receiver that was never
 * registered, and logs it instead of throwing.
 */
package oms.mmc.fortunetelling.baselibrary.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.velviria.core.log.Logger;

public final class BroadcastHelper {
    public static void sendBroadcast(Context context, String action) {
        context.sendBroadcast(new Intent(action));
    }

    public static void registerBindReceiver(Context context, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_qifutai_mingdeng_god_bind");
        context.registerReceiver(receiver, filter);
    }

    /**
     * unregisterReceiver takes only the receiver, so both unregister methods act the same
     * whichever filter the receiver was registered with.
     */
    public static void unregisterBindReceiver(Context context, BroadcastReceiver receiver) {
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("你还没注册广播...");
        }
    }

    public static void registerWishReceiver(Context context, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("qifu_wish_change");
        context.registerReceiver(receiver, filter);
    }

    public static void unregisterWishReceiver(Context context, BroadcastReceiver receiver) {
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("你还没注册广播...");
        }
    }
}
