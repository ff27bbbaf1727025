package oms.mmc.pay.alipay;

import android.app.Activity;
import android.content.SharedPreferences;

import com.alipay.sdk.app.PayTask;

import java.util.List;

import oms.mmc.pay.Base64Codec;
import oms.mmc.pay.MMCPayController.ServiceContent;
import oms.mmc.pay.PayHelper;
import oms.mmc.pay.PayOrderManager;
import oms.mmc.pay.PayResultListener;
import oms.mmc.pay.util.PayLog;

import org.json.JSONObject;

/**
 * 支付宝下单与付款的步骤
 */
public final class AliPayHelper2 {

    private static final String TAG = "AliPayHelper2";
    /** 支付宝的支付方式编号 */
    public static final String PAY_ID = "1";

    private AliPayHelper2() {
    }

    /**
     * 生成向支付服务器下单的订单信息
     */
    public static String buildOrderInfo(Activity activity, String appId, String productId, String serverId,
                                        ServiceContent serviceContent, String productName, String productContent,
                                        String prizeId, String onlineId, int orderPlatformId) {
        return PayOrderManager.buildOrderInfo(activity, productId, serverId, serviceContent, productName,
                productContent, PAY_ID, prizeId, onlineId, orderPlatformId, TAG);
    }

    /**
     * 服务器下单成功后调起支付宝付款；付款结果交给 helper 的回调
     */
    public static void pay(final Activity activity, final AliPayHelper helper, String result, int resultCode,
                           String productId, SharedPreferences orderPrefs, List<PayResultListener> listeners) throws Exception {
        final String orderId = PayHelper.getOrderIdFromResult(result);
        if (orderId == null) {
            helper.listener.onPayFailure(null);
            return;
        }
        JSONObject reply = new JSONObject(result);
        String content = new String(Base64Codec.decode(reply.getString("content")), "UTF-8");
        orderPrefs.edit().putString(orderId, Base64Codec.encode(content)).apply();
        PayHelper.notifyOrderId(listeners, orderId, resultCode);
        startPayTask(activity, helper, orderId, new JSONObject(content).optString("alipay_info", content));
    }

    /**
     * 下单请求失败时不经服务器直接付款：用本地生成的订单号，订单内容留作之后补发
     */
    public static void payOffline(final Activity activity, final AliPayHelper helper, int resultCode, String serverId,
                                  String extraData, ServiceContent serviceContent, float amount, String subject,
                                  String body, String appId, SharedPreferences orderPrefs,
                                  List<PayResultListener> listeners) {
        final String orderId = "offline_" + System.currentTimeMillis();
        try {
            JSONObject order = new JSONObject();
            order.put("productid", appId);
            order.put("serverid", serverId);
            order.put("servicecontent", serviceContent.toEncodedString());
            order.put("extra", extraData);
            order.put("amount", amount);
            order.put("subject", subject);
            order.put("body", body);
            orderPrefs.edit().putString(orderId, Base64Codec.encode(order.toString())).apply();
        } catch (Exception e) {
            PayLog.error(TAG, "payOffline", e);
        }
        PayHelper.notifyOrderId(listeners, orderId, resultCode);
        startPayTask(activity, helper, orderId, orderId);
    }

    /**
     * 在后台线程里交给支付宝付款 payInfo，结果回到界面线程后按订单 orderId 交给 helper 的回调
     */
    private static void startPayTask(final Activity activity, final AliPayHelper helper, final String orderId,
                                     final String payInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String payResult = new PayTask(activity).pay(payInfo, true);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dispatch(helper, orderId, payResult);
                    }
                });
            }
        }).start();
    }

    static void dispatch(AliPayHelper helper, String orderId, String payResult) {
        String status = AliPayHelper.parseStatus(payResult);
        PayLog.info(TAG, "[AliPay] result " + payResult);
        if (AliPayHelper.STATUS_SUCCESS.equals(status)) {
            helper.listener.onPaySuccess(orderId);
        } else if (AliPayHelper.STATUS_CANCEL.equals(status)) {
            helper.listener.onPayCancel(orderId);
        } else {
            helper.listener.onPayFailure(orderId);
        }
    }
}
