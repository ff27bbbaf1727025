/*
 * Handles the reply to an order_array delete request. On status 1 it either removes the local
 * record matching recordId or, when recordId is 0, schedules a HideLoadingRunnable that
 * auto-refreshes the list. A network error shows a toast.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.order;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import android.widget.Toast;

import com.velviria.base.http.error.HttpError;
import com.velviria.core.log.Logger;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.fortunetelling.corelibrary.R;

public final class ScoreOrderResponseListener extends NoopHttpCallback {

    private long recordId;
    final OrdernoPayFragment fragment;

    public ScoreOrderResponseListener(OrdernoPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(String str) {
        if (Logger.enabled) {
            Logger.info("Lingji", "result" + str);
        }
        // A non-1 status is ignored without any message.
        if (ResponseParser.parseResult(str).getStatus() == 1) {
            if (this.recordId != 0) {
                LocalDataStore.remove(this.recordId);
            } else {
                // The reload is posted 100 ms later through the refresh layout, so it runs on the
                // UI thread.
                this.fragment.refreshLayout.postDelayed(new HideLoadingRunnable(this), 100);
            }
        }
    }

    @Override
    public final void onError(HttpError error) {
        Toast.makeText(BaseLingJiApplication.getContext(), R.string.lingji_netword_unusual, Toast.LENGTH_SHORT).show();
    }

}
