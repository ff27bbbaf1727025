/*
 * Sends the offering data request. It reads the stored QIFUTAI_GONGPING_DATA_VERSION, which is 0
 * if it was never saved, and passes that number both as the version parameter and to the
 * GongPingDataCacheCallback. It adds fixed key parameters and flag v2, then runs the request
 * through VolleyHttpClient.
 */
package oms.mmc.fortunetelling.pray.qifutai.resources;

import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpRequest;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;

public final class GongPingRequestTask implements Runnable {
    final SyncManager manager;

    public GongPingRequestTask(SyncManager manager2) {
        this.manager = manager2;
    }

    @Override
    public final void run() {
        // This version is what the server receives, and it is also the bar that a reply must
        // exceed before it is cached.
        long longValue = (Long) GenericPrefs.getPreference(BaseLingJiApplication.getContext(), "QIFUTAI_GONGPING_DATA_VERSION", 0L);
        ApiRequestsHolder.getInstance();
        String valueOf = String.valueOf(longValue);
        // The callback holds the same number that was sent, so a reply is cached only if its
        // parsed version is greater than that number.
        GongPingDataCacheCallback gongPingDataCacheCallback = new GongPingDataCacheCallback(this, longValue);
        HttpRequest.Builder builder = new HttpRequest.Builder(ApiConfig.prayOfferingGetUrl);
        // method and contentType are passed as given to VolleyHttpClient.
        builder.method = 1;
        builder.contentType = ApiConfig.contentType;
        builder.addParam("ak", "YOUR_AK");
        builder.addParam("ar", "YOUR_AR");
        builder.addParam("as", "YOUR_AS");
        builder.addParam("version", valueOf);
        builder.addParam("flag", "v2");
        // All reply handling, including the later database load, is started from the callback
        // passed here.
        VolleyHttpClient.getInstance(BaseLingJiApplication.getContext()).execute(builder.build(), gongPingDataCacheCallback);
    }
}
