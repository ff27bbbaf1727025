/*
 * Receives the reply to the god data request. Before the reply arrives it reports to the manager's
 * listener whether any gods are already stored. On success it decodes the body and runs a
 * GodDataCacheTask on the same thread, which parses the body and caches it when it is newer. On
 * result it starts the background god loader through the manager.
 */
package oms.mmc.fortunetelling.pray.qifutai.resources;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.HttpResponse;
import com.velviria.base.http.error.HttpError;

import java.nio.charset.Charset;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;

public final class GodCheckCallback implements HttpCallback {
    final SyncManager manager;
    /**
     * The version this check compares against; the task reads it after parsing has set godVersion.
     */
    final long version;

    public GodCheckCallback(SyncManager manager2, long version2) {
        this.manager = manager2;
        this.version = version2;
    }

    @Override
    public final void onStart() {
        // Reports 1 when the local god table has at least one row and 0 when it is empty, before
        // any reply is handled.
        List<God> list = WishStore.getAllGods(BaseLingJiApplication.getContext());
        new StringBuilder("God=").append(list.size()).append(",list=").append(list.toString());
        if (list.size() > 0) {
            this.manager.listener.onStatusChanged(1);
        } else {
            this.manager.listener.onStatusChanged(0);
        }
    }

    @Override
    public final void onError(HttpError error) {
    }

    @Override
    public final void onSuccess(HttpResponse response) {
        // The body is always decoded as UTF-8, whatever charset the reply declares.
        String string = new String(response.data, Charset.forName("UTF-8"));
        // Parsing and saving finish before the result callback so the sync sees the cached data.
        new GodDataCacheTask(this, string).run();
    }

    @Override
    public final void onResult(Object obj) {
        // The loader reads whatever body is cached under the god key, so it runs even when this
        // reply was not saved.
        this.manager.syncGodData();
    }
}
