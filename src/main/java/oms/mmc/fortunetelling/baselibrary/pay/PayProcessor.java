/*
 * Turns order requests into PayIntentParams, starts the payment screen and handles its result.
 * saveOrderInfo builds a rule-priced order with prizes and all pay methods enabled. onPayStarted
 * builds a fixed-name online order without prizes or UnionPay. Both fill in the channel and, when
 * a user is logged in, the name and id from the application's UserSession. onCreate registers this
 * helper with the application for WeChat pay callbacks, and onPayFinished calls setupWXPayFinish.
 */
package oms.mmc.fortunetelling.baselibrary.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.PayIntentParams;
import oms.mmc.util.ChannelUtils;

public class PayProcessor extends LingJiPayHelper {

    /**
     * Looks up the channel in manifest meta-data, then in the app properties, and falls back to
     * "lingjimiaosuan" when both return null.
     */
    private static String getPayChannel(Context context) {
        String channel = ChannelUtils.getManifestMetaData(context, ApiConfig.lingjiChannel);
        if (channel == null) {
            channel = ChannelUtils.readAppProperty(context, ApiConfig.lingjiChannel);
        }
        return channel == null ? "lingjimiaosuan" : channel;
    }

    @Override
    public final void onPayFinished() {
        super.onPayFinished();
        BaseLingJiApplication.setupWXPayFinish();
    }

    @Override
    public final void onPayActivityResult(int requestCode, Intent data) {
        // payListener receives every result; callback receives it only when non-null.
        dispatchPayResult(requestCode, data, payListener);
        if (callback != null) {
            dispatchPayResult(requestCode, data, callback);
        }
        // The result intent must carry the PayIntentParams under this key; their prizeId feeds the
        // exchange request below.
        PayIntentParams params = data.getParcelableExtra("com_velviria_pay_intent_params");
        String orderId = params.orderId;
        if (requestCode == 1001) {
            ApiRequestsHolder.getInstance();
            UserSession userSession = ((BaseLingJiApplication) ((Activity) context).getApplication()).getUserService();
            // With no logged-in user the request is sent with user id 0L; the response goes to a
            // PayResultListener holding this helper.
            ApiRequests.requestPrizeExchange(userSession.getUserInfo() != null ? userSession.getUserInfo().getId() : 0L, params.prizeId, new PayResultListener(this));
        }
    }

    @Override
    public final void saveOrderInfo(Activity activity, String productId, MMCPayController.ServiceContent content, String productName, String body, String img, String proid, float price, String channel, int isNewVersion, String type, String jsonOrderId) {
        super.saveOrderInfo(activity, productId, content, productName, body, img, proid, price, channel, isNewVersion, type, jsonOrderId);
        StringBuilder builder = new StringBuilder("规则计费点id:-->");
        builder.append(jsonOrderId);
        builder.append(":");
        builder.append(productId);

        PayIntentParams params = new PayIntentParams();
        // Fields do not map by name: the helper's channelId becomes productId, productId becomes
        // serverId, img the product name, proid the product content and type the prize id.
        params.productId = this.channelId;
        params.serverId = productId;
        params.serviceContent = content;
        params.productName = img;
        params.productContent = proid;
        params.productPrice = price;
        params.isWxPayV3 = true;
        params.prizeId = type;
        params.enableAliPay = true;
        params.enablePrize = true;
        params.prizeRuleId = jsonOrderId;
        params.enableWxPay = true;
        params.enableUnionPay = true;
        params.useAndroidM = true;
        params.onLineParamsKey = "new_payment";
        params.channel = PayProcessor.getPayChannel(activity);
        // Set from the running SDK level: false below Android M (API 23), true from API 23 on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            params.useAndroidM = false;
        } else {
            params.useAndroidM = true;
        }
        BaseLingJiApplication baseLingJiApplication = (BaseLingJiApplication) activity.getApplication();
        UserSession userSession = baseLingJiApplication.getUserService();
        // Without a logged-in user, username and userid stay unset.
        if (userSession.getUserInfo() != null) {
            String username = userSession.getUserInfo().getUserName();
            long userid = userSession.getUserInfo().getId();
            params.username = username;
            params.userid = String.valueOf(userid);
        }
        // The screen is started from the helper's own context cast to Activity, not from the
        // activity passed in.
        PayIntentParams.start((Activity) this.context, params);
    }

    @Override
    public final void onPayStarted(Activity activity, MMCPayController.ServiceContent content, String productName, int productId, String body, String channelId) {
        super.onPayStarted(activity, content, productName, productId, body, channelId);
        PayIntentParams params = new PayIntentParams();
        // This flow uses a fixed product name and content. productName becomes the server id, body
        // the online order id and productId the platform id.
        params.productName = "易起问";
        params.productContent = "易起问";
        params.productId = this.channelId;
        params.serverId = productName;
        params.serviceContent = content;
        params.isWxPayV3 = true;
        params.enableAliPay = true;
        // Prizes and UnionPay are off here, whereas saveOrderInfo enables both.
        params.enablePrize = false;
        params.enableWxPay = true;
        params.enableUnionPay = false;
        params.onLineOrderId = body;
        params.onLineParamsKey = "new_payment";
        params.channel = PayProcessor.getPayChannel(activity);
        params.orderPlatformId = productId;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            params.useAndroidM = false;
        } else {
            params.useAndroidM = true;
        }
        BaseLingJiApplication baseLingJiApplication = (BaseLingJiApplication) activity.getApplication();
        UserSession userSession = baseLingJiApplication.getUserService();
        if (userSession.getUserInfo() != null) {
            String username = userSession.getUserInfo().getUserName();
            long userid = userSession.getUserInfo().getId();
            params.username = username;
            params.userid = String.valueOf(userid);
        }
        PayIntentParams.start((Activity) this.context, params);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes this helper to the application so WeChat pay results can reach it.
        BaseLingJiApplication.setupWXPayCallBack((Activity) this.context, this);
    }
}
