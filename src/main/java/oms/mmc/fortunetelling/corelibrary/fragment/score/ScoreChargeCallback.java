package oms.mmc.fortunetelling.corelibrary.fragment.score;

import com.velviria.base.http.error.HttpError;
import com.velviria.core.log.Logger;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.dao.ScoreOrder;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;

/**
 * Callback for a score charge request; on a successful response it stores the score id passed to
 * the constructor.
 */
public final class ScoreChargeCallback extends NoopHttpCallback {
    final ScoreChargeFragment fragment;
    private long scoreId;

    public ScoreChargeCallback(ScoreChargeFragment fragment, long scoreId) {
        this.fragment = fragment;
        this.scoreId = scoreId;
    }

    @Override
    public final void onSuccess(String result) {
        if (Logger.enabled) {
            Logger.log("Lingji", "result" + result);
        }
        // Only a status of 1 in the parsed response (the order is paid) marks the local order as
        // paid (status 1), so that onResume adds its score; any other status, or an error, leaves
        // local data unchanged.
        if (ResponseParser.parseResult(result).getStatus() == 1) {
            ScoreOrder order = (ScoreOrder) LocalDataStore.getDaoSession().scoreOrderDao.load(scoreId);
            if (order != null) {
                order.status = 1;
                LocalDataStore.updateScoreOrder(order);
            }
        }
    }

    @Override
    public final void onError(HttpError error) {
    }
}
