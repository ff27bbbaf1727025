/*
 * Handles the reply to the offering-list request sent by GongPingRequestTask, and reaches the
 * manager through that task. Before the reply it reports 1 or 0 according to whether any GongPing
 * rows exist. On success it parses the UTF-8 body and saves the raw body under the gongping key
 * when the reply is newer than the version that was sent. On result it starts the background
 * GongPingDataLoader.
 */
package oms.mmc.fortunetelling.pray.qifutai.resources;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.HttpResponse;
import com.velviria.base.http.error.HttpError;

import java.nio.charset.Charset;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.dao.BaseDataEntity;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPing;

final class GongPingDataCacheCallback implements HttpCallback {
    final GongPingRequestTask owner;
    /**
     * The stored version that the request sent as its version parameter.
     */
    final long version;

    GongPingDataCacheCallback(GongPingRequestTask gongPingRequestTask, long j) {
        this.owner = gongPingRequestTask;
        this.version = j;
    }

    @Override
    public final void onStart() {
        List<GongPing> allGongPings = WishStore.getAllGongPings(BaseLingJiApplication.getContext());
        // Status 1 means at least one local row exists and 0 means none; no reply has been handled
        // yet.
        if (allGongPings.size() > 0) {
            this.owner.manager.listener.onStatusChanged(1);
        } else {
            this.owner.manager.listener.onStatusChanged(0);
        }
    }

    @Override
    public final void onError(HttpError error) {
    }

    @Override
    public final void onSuccess(HttpResponse response) {
        String string = new String(response.data, Charset.forName("UTF-8"));
        // Like the god and lamp paths this parses and saves on the callback's own thread.
        // Parsing updates gongPingVersion before the comparison uses it.
        if (this.owner.manager.parseGongPingResponse(string).isSuccess() && this.version < this.owner.manager.gongPingVersion) {
            // For example, sent version 4 with a parsed version of 6 stores the body, while a
            // parsed 4 leaves the previous cache in place.
            BaseDataEntity baseDataEntity = new BaseDataEntity();
            baseDataEntity.action = "main_qifutai_base_gongping_data_902";
            baseDataEntity.actionContent = string;
            baseDataEntity.flag = false;
            LocalDataStore.saveData(baseDataEntity);
        }
    }

    @Override
    public final void onResult(Object obj) {
        // The loader reads the cache whether or not this reply was saved, and only replaces the
        // table when the cached version beats the stored one.
        this.owner.manager.syncGongPingData();
    }
}
