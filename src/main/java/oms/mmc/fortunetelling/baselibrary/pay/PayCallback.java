/*
 * Routes the payment library's success, failure and cancel callbacks back into the owning
 * LingJiPayHelper. Each handler records the outcome in preferences and saves the order through the
 * host. For score orders it also sends an analytics event and stores a ScoreOrder locally. When
 * the host's import type is "qifumingdeng", the same call is forwarded to the shared static
 * qifuPayCallback. Every handler casts the host's context to Activity, so that context must be an
 * Activity.
 */
package oms.mmc.fortunetelling.baselibrary.pay;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.dao.ScoreOrder;
import oms.mmc.fortunetelling.baselibrary.order.OrderStore;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.pay.DefaultPayCallback;
import oms.mmc.pay.MMCPayController;
import oms.mmc.util.DebugConfig;

import org.json.JSONObject;

final class PayCallback extends DefaultPayCallback {
    final LingJiPayHelper host;

    PayCallback(LingJiPayHelper helper) {
        this.host = helper;
    }

    @Override
    public final void onSuccessEx(String orderId, String price, MMCPayController.ServiceContent content) {
        Toast.makeText((Activity) this.host.context, "支付成功", Toast.LENGTH_LONG).show();
        boolean debug = DebugConfig.DEBUG;
        // A request code of -1 is not stored, so the previous pay type stays; failure and cancel
        // write -1 instead.
        if (this.host.mRequestCode != -1) {
            GenericPrefs.putPreference((Activity) this.host.context, ApiConfig.payTypeKey, this.host.mRequestCode);
        }
        this.host.saveOrder(orderId, price, content);
        // Score orders are detected by a substring test on the raw content, before any JSON
        // parsing.
        if (content.content.contains("is_score_order")) {
            try {
                // The label joins the success label with the content's "score" field, defaulting
                // to 0; e.g. content {"is_score_order":1,"score":50} gives labelSuccess followed
                // by 50.
                MobclickAgent.onEvent((Activity) this.host.context, AnalyticsEventKeys.scoreCharge, AnalyticsEventKeys.labelSuccess + new JSONObject(content.content).optInt("score", 0));
            } catch (Exception e) {
            } finally {
                // The finally block stores the ScoreOrder even when parsing or the event throws.
                // Success uses status 1.
                ScoreOrder scoreOrder = new ScoreOrder();
                scoreOrder.content = content.content;
                scoreOrder.orderId = orderId;
                scoreOrder.status = 1;
                scoreOrder.userId = LingJiPayHelper.jifenTime;
                LocalDataStore.saveScoreOrder(scoreOrder);
            }
        }
        // The order is marked paid only on success, after it has been saved.
        OrderStore.markPaid(BaseLingJiApplication.getContext(), orderId);
        this.host.onPaySucceeded(price);
        // 祈福明灯的支付结果交给明灯模块的回调
        if ("qifumingdeng".equals(this.host.payImportType)) {
            // qifuPayCallback is static, so it must be set before a "qifumingdeng" payment
            // completes.
            LingJiPayHelper.qifuPayCallback.onSuccessEx(orderId, price, content);
        }
    }

    @Override
    public final void onFailureEx(String orderId, String price, MMCPayController.ServiceContent content) {
        GenericPrefs.putPreference((Activity) this.host.context, ApiConfig.payTypeKey, -1);
        // Failure notifies the host before saving the order, the reverse of the success path.
        this.host.onPayFailed();
        this.host.saveOrder(orderId, price, content);
        if (content.content.contains("is_score_order")) {
            try {
                MobclickAgent.onEvent((Activity) this.host.context, AnalyticsEventKeys.scoreCharge, AnalyticsEventKeys.labelFailure + new JSONObject(content.content).optInt("score", 0));
            } catch (Exception e) {
            } finally {
                ScoreOrder scoreOrder = new ScoreOrder();
                scoreOrder.content = content.content;
                scoreOrder.orderId = orderId;
                // Failed and cancelled score orders are both stored with status 0, so the local
                // record does not tell them apart.
                scoreOrder.status = 0;
                scoreOrder.userId = LingJiPayHelper.jifenTime;
                LocalDataStore.saveScoreOrder(scoreOrder);
            }
        }
        if ("qifumingdeng".equals(this.host.payImportType)) {
            LingJiPayHelper.qifuPayCallback.onFailureEx(orderId, price, content);
        }
    }

    @Override
    public final void onCancelEx(String orderId, String price, MMCPayController.ServiceContent content) {
        GenericPrefs.putPreference((Activity) this.host.context, ApiConfig.payTypeKey, -1);
        this.host.onPayCancelled();
        this.host.saveOrder(orderId, price, content);
        if (content.content.contains("is_score_order")) {
            try {
                MobclickAgent.onEvent((Activity) this.host.context, AnalyticsEventKeys.scoreCharge, AnalyticsEventKeys.labelCancel + new JSONObject(content.content).optInt("score", 0));
            } catch (Exception e) {
            } finally {
                ScoreOrder scoreOrder = new ScoreOrder();
                scoreOrder.content = content.content;
                scoreOrder.orderId = orderId;
                scoreOrder.status = 0;
                scoreOrder.userId = LingJiPayHelper.jifenTime;
                LocalDataStore.saveScoreOrder(scoreOrder);
            }
        }
        if ("qifumingdeng".equals(this.host.payImportType)) {
            LingJiPayHelper.qifuPayCallback.onCancelEx(orderId, price, content);
        }
    }
}
