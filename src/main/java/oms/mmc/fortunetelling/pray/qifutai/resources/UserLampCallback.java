/*
 * Handles the reply to the user's lamp request. A failure reports status 0, where the god and
 * offering user callbacks report 2. The result string is given to a UserLampSaveTask on a new
 * thread.
 */
package oms.mmc.fortunetelling.pray.qifutai.resources;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.HttpResponse;
import com.velviria.base.http.error.HttpError;

public final class UserLampCallback implements HttpCallback {
    final SyncManager manager;

    public UserLampCallback(SyncManager manager2) {
        this.manager = manager2;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onError(HttpError error) {
        this.manager.listener.onStatusChanged(0);
    }

    @Override
    public final void onSuccess(HttpResponse response) {
    }

    @Override
    public final void onResult(Object obj) {
        // Any result that is not a String fails on this cast with ClassCastException.
        String str = (String) obj;
        Runnable userLampSaveTask = new UserLampSaveTask(this, str);
        new Thread(userLampSaveTask).start();
    }
}
