/*
 * Handles the reply to the user's god request. A failure reports status 2 to the manager's
 * listener. The result string is given to a UserGodSaveTask on a new thread, which parses it and
 * writes it to the database.
 */
package oms.mmc.fortunetelling.pray.qifutai.resources;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.HttpResponse;
import com.velviria.base.http.error.HttpError;

public final class UserGodCallback implements HttpCallback {
    final SyncManager manager;

    public UserGodCallback(SyncManager manager2) {
        this.manager = manager2;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onError(HttpError error) {
        this.manager.listener.onStatusChanged(2);
    }

    @Override
    public final void onSuccess(HttpResponse response) {
    }

    @Override
    public final void onResult(Object obj) {
        // The result object is cast to String, so any other type fails here with
        // ClassCastException.
        String str = (String) obj;
        Runnable userGodSaveTask = new UserGodSaveTask(this, str);
        new Thread(userGodSaveTask).start();
    }
}
