/*
 * Handles the list of checked payment orders. Each order whose service content contains
 * "is_score_order" is saved locally as a ScoreOrder with status 1. The callback then reads "score"
 * from the content and sends a score request that AddScoreListener handles. It collects these
 * order ids in the fragment's pendingOrders and, after the loop, removes each one from the
 * pay-status checker's cache.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.order;

import com.velviria.base.http.HttpListener;

import java.util.Iterator;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.dao.ScoreOrder;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.pay.CheckOrdersCallback;
import oms.mmc.pay.PayIntentParams;
import oms.mmc.pay.util.PayLog;
import oms.mmc.util.DebugConfig;

import org.json.JSONObject;

final class PayParamsCallback implements CheckOrdersCallback {

    final OrdernoPayFragment fragment;

    PayParamsCallback(OrdernoPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOrdersChecked(List<PayIntentParams> list) {
        // An empty list only logs a message. pendingOrders keeps the ids from any earlier call,
        // and a null list would throw.
        if (list.size() <= 0) {
            PayLog.info("TAG", "没有获取到信息");
            return;
        }
        this.fragment.pendingOrders.clear();
        for (PayIntentParams payIntentParams : list) {
            // This is a substring test on the raw content, not a check for a JSON key.
            if (payIntentParams.serviceContent.content.contains("is_score_order")) {
                final ScoreOrder scoreOrder = new ScoreOrder();
                scoreOrder.content = payIntentParams.serviceContent.content;
                scoreOrder.orderId = payIntentParams.orderId;
                // status 1 marks a saved record. AddScoreListener sets it to 2 once the server
                // confirms.
                scoreOrder.status = 1;
                scoreOrder.userId = this.fragment.userInfo.getId();
                // scoreOrder.id is read after this save. If it is still null, longValue() throws,
                // and the catch below skips the request.
                LocalDataStore.save(scoreOrder);
                try {
                    final String str = scoreOrder.content;
                    // The score defaults to 0 when the key is absent, so content {"score":50,...}
                    // gives 50. Content that is not JSON throws, and the catch skips the request.
                    final int optInt = new JSONObject(str).optInt("score", 0);
                    ApiRequestsHolder.getInstance();
                    StringBuilder stringBuilder = new StringBuilder();
                    // The user id is turned into the string the request expects.
                    stringBuilder.append(this.fragment.userInfo.getId());
                    HttpListener addScoreListener = new AddScoreListener(this.fragment, scoreOrder.id.longValue(), scoreOrder.orderId, optInt);
                    ApiRequests.requestScoreOrder(stringBuilder.toString(), optInt, scoreOrder.orderId, addScoreListener);
                }catch (Exception e) {
                    if (DebugConfig.DEBUG) {
                        e.printStackTrace();
                    }
                }
                // The order id is added even when the score request was never sent.
                this.fragment.pendingOrders.add(payIntentParams.orderId);
            }
        }
        // Cache entries are removed only after every order in the list has been handled, one
        // removal per collected id.
        Iterator it2 = this.fragment.pendingOrders.iterator();
        while (it2.hasNext()) {
            this.fragment.payStatusChecker.removeCachedOrder((String) it2.next());
        }
    }

}
