/*
 * Pushes the result of a dynamic-config request onto the UI thread, where a runnable writes either
 * the config map or the error into the activity's status text.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao.app;

import com.tinkerpatch.sdk.server.callback.ConfigRequestCallback;

import java.util.HashMap;

final class ConfigCallback implements ConfigRequestCallback {
    /**
     * Owns no state of its own; both runnables reach the activity's status view through this
     * field.
     */
    final PatchMsgActivity activity;

    ConfigCallback(PatchMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(HashMap<String, String> configs) {
        // Android views may only be touched on the UI thread, so the map is handed to a runnable
        // instead of being shown here.
        activity.runOnUiThread(new ShowConfigRunnable(this, configs));
    }

    @Override
    public final void onFail(Exception e) {
        activity.runOnUiThread(new ShowErrorRunnable(this, e));
    }
}
