/*
 * Runnable posted to the UI thread that writes a successful config map into the activity's status
 * view.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao.app;

import java.util.HashMap;

final class ShowConfigRunnable implements Runnable {
    final ConfigCallback callback;
    final HashMap configs;

    ShowConfigRunnable(ConfigCallback callback, HashMap configs) {
        this.callback = callback;
        this.configs = configs;
    }

    @Override
    public final void run() {
        // Concatenation uses the map's toString, so a map of a to 1 shows as onSuccess
        // configs:{a=1}.
        callback.activity.statusView.setText("onSuccess configs:" + configs);
    }
}
