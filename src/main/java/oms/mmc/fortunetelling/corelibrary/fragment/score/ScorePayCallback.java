/*
 * Receives the payment library's cached orders and credits the score ones. Each order whose
 * service content contains "is_score_order" is saved locally as status 1 for the current user and
 * sent to addScore with an AddScoreListener. If the credit request fails, onResume can resubmit it
 * from the stored status 1 record. The credited ids are then removed from the fragment's
 * CachedOrderChecker.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.score;

import java.util.List;

import oms.mmc.util.DebugConfig;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.dao.ScoreOrder;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.pay.PayIntentParams;
import oms.mmc.pay.CheckOrdersCallback;
import oms.mmc.pay.util.PayLog;

import org.json.JSONObject;

final class ScorePayCallback implements CheckOrdersCallback {
    final ScoreChargeFragment fragment;

    ScorePayCallback(ScoreChargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOrdersChecked(List<PayIntentParams> list) {
        // An empty list only logs a message and leaves paidOrderIds as it was.
        if (list.size() <= 0) {
            PayLog.info("TAG", "没有获取到信息");
        } else {
            fragment.paidOrderIds.clear();
            for (PayIntentParams params : list) {
                // Orders without that marker are skipped: they are neither saved, credited nor
                // removed from the cache.
                if (params.serviceContent.content.contains("is_score_order")) {
                    ScoreOrder order = new ScoreOrder();
                    order.content = params.serviceContent.content;
                    order.orderId = params.orderId;
                    order.status = 1;
                    // Requires fragment.userInfo to be set, as it is when onResume creates the
                    // checker.
                    order.userId = fragment.userInfo.getId();
                    LocalDataStore.saveScoreOrder(order);
                    try {
                        JSONObject jsonObject = new JSONObject(order.content);
                        // A missing "score" key sends 0; content that fails to parse skips the
                        // request, but the order is still stored and still added to paidOrderIds.
                        int score = jsonObject.optInt("score", 0);
                        fragment.pendingScore = score;
                        fragment.showLoading(true);
                        ApiRequestsHolder.getInstance();
                        ApiRequests.addScore(fragment.userInfo.getId() + "", score,
                                order.orderId, new AddScoreListener(fragment, order.orderId, score));
                    } catch (Exception e) {
                        if (DebugConfig.DEBUG) {
                            e.printStackTrace();
                        }
                    }
                    fragment.paidOrderIds.add(params.orderId);
                }
            }

            // Cache removal runs in a separate pass after every order has been saved and
            // submitted.
            for (String orderId : fragment.paidOrderIds) {
                fragment.payManager.removeCachedOrder(orderId);
            }
        }
    }
}
