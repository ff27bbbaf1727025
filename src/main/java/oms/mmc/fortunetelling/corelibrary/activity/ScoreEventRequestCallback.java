/*
 * Handles the HTTP reply to the score-event request. onResponse caches a status-1 body in
 * LocalDataStore under the action "event_url". onSuccess and onError then reload the event data
 * and end the pull-to-refresh. On success the reload is posted through
 * ScoreEventPostRefreshRunnable, which also notifies the adapter. On failure the reload runs at
 * once, and a network error also shows a short toast.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.widget.Toast;

import java.nio.charset.Charset;

import com.velviria.base.http.HttpResponse;
import com.velviria.base.http.error.HttpError;
import com.velviria.core.log.Logger;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.dao.BaseDataEntity;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.fortunetelling.corelibrary.R;

public final class ScoreEventRequestCallback extends NoopHttpCallback {

    final ScoreEventActivity activity;

    public ScoreEventRequestCallback(ScoreEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(HttpError error) {
        // The event data is still reloaded on error, and the refresh is ended so the spinner stops
        // even though no new data arrived.
        ScoreEventActivity.reloadEventData(activity);
        activity.refreshLayout.refreshComplete();
        Toast.makeText(activity.getApplication(), R.string.lingji_netword_unusual, Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public final void onResponse(HttpResponse response) {
        // The raw bytes are decoded as UTF-8, so multi-byte text in the body is stored as the
        // characters it encodes.
        String result = new String(response.data, Charset.forName("UTF-8"));
        ApiResult apiResult = ResponseParser.parseResult(result);
        // Only status 1 is cached, stored with flag false and the action key "event_url".
        if (apiResult.getStatus() == 1) {
            BaseDataEntity version = new BaseDataEntity();
            version.actionContent = apiResult.getContent();
            version.flag = false;
            version.action = "event_url";
            LocalDataStore.save(version);
        }
    }

    @Override
    public final void onSuccess(String response) {
        ApiResult result = ResponseParser.parseResult(response);
        if (Logger.enabled) {
            Logger.log("Lingji", "result:" + result.getContent());
        }
        if (result.isSuccess()) {
            // The refresh work is posted with zero delay on the layout, so it runs on the view's
            // thread after this callback returns.
            activity.refreshLayout.postDelayed(new ScoreEventPostRefreshRunnable(this), 0);
        } else {
            ScoreEventActivity.reloadEventData(activity);
            activity.refreshLayout.refreshComplete();
        }
    }
}
