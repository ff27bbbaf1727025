package oms.mmc.pay.wxpay;

import android.app.Activity;
import android.content.SharedPreferences;

import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.List;

import oms.mmc.pay.Base64Codec;
import oms.mmc.pay.MMCPayController.ServiceContent;
import oms.mmc.pay.PayHelper;
import oms.mmc.pay.PayOrderManager;
import oms.mmc.pay.PayResultListener;
import oms.mmc.pay.util.PayLog;

import org.json.JSONObject;

/**
 * 微信下单与付款的步骤
 */
public final class WxPayHelper2 {

    private static final String TAG = "WxPayHelper2";
    /** 微信支付的支付方式编号：新版（V3）与旧版 */
    public static final String PAY_ID_V3 = "2";
    public static final String PAY_ID = "5";

    private WxPayHelper2() {
    }

    public static String buildOrderInfo(Activity activity, String appId, String productId, String serverId,
                                        ServiceContent serviceContent, String productName, String productContent,
                                        boolean isWxPayV3, String prizeId, String onlineId, int orderPlatformId) {
        return PayOrderManager.buildOrderInfo(activity, productId, serverId, serviceContent, productName,
                productContent, isWxPayV3 ? PAY_ID_V3 : PAY_ID, prizeId, onlineId, orderPlatformId, TAG);
    }

    /**
     * 服务器下单成功后把预支付单交给微信；微信的结果由 WXPayEntryActivity 经 WxPayListener 送回。
     * 微信未安装或无法调起时按支付失败处理。
     */
    public static void pay(Activity activity, WxPayHelper helper, String result, int resultCode, String orderNo,
                           boolean isV3, SharedPreferences orderPrefs, SharedPreferences wechatOrderPrefs,
                           List<PayResultListener> listeners) throws Exception {
        String orderId = PayHelper.getOrderIdFromResult(result);
        if (orderId == null) {
            helper.listener.onPayFailure(null);
            return;
        }
        JSONObject reply = new JSONObject(result);
        String content = new String(Base64Codec.decode(reply.getString("content")), "UTF-8");
        orderPrefs.edit().putString(orderId, Base64Codec.encode(content)).apply();
        // 记下微信订单，回到页面时查询它的支付状态
        wechatOrderPrefs.edit().putString(orderId, Base64Codec.encode(content)).apply();
        PayHelper.notifyOrderId(listeners, orderId, resultCode);

        PayReq req = WxPayHelper.toPayReq(new JSONObject(content), orderId);
        if (!helper.api.isWXAppInstalled() || !helper.api.sendReq(req)) {
            PayLog.info(TAG, "[WXPay] 无法调起微信支付");
            helper.listener.onPayFailure(orderId);
        }
    }
}
