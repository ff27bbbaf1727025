/*
 * Receives the reply to the lamp data request. Before the reply arrives it reports 1 or 0
 * according to whether any lamps are stored. On success it decodes the body and runs a
 * LampDataCacheTask on the same thread to parse it and cache it when newer. On result it starts
 * the background lamp loader through the manager.
 */
package oms.mmc.fortunetelling.pray.qifutai.resources;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.HttpResponse;
import com.velviria.base.http.error.HttpError;

import java.nio.charset.Charset;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.pray.qifutai.dao.Lamp;

public final class LampDataCacheCallback implements HttpCallback {
    final SyncManager manager;
    /**
     * The version this check compares against; the task reads it after the network parse has set
     * lampVersion.
     */
    final long version;

    public LampDataCacheCallback(SyncManager manager2, long version2) {
        this.manager = manager2;
        this.version = version2;
    }

    @Override
    public final void onStart() {
        // Reports 1 when at least one Lamp row exists and 0 when the table is empty.
        List<Lamp> list = WishStore.getAllLamps(BaseLingJiApplication.getContext());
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
        new LampDataCacheTask(this, string).run();
    }

    @Override
    public final void onResult(Object obj) {
        // The loader compares against the lampVersion left by the parse in the cache task, because
        // the loader's own parse does not change it.
        this.manager.syncLampData();
    }
}
