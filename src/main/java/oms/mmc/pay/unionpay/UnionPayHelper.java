package oms.mmc.pay.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.unionpay.UPPayAssistEx;

import java.util.List;

import oms.mmc.pay.Base64Codec;
import oms.mmc.pay.PayHelper;
import oms.mmc.pay.PayResultListener;
import oms.mmc.pay.base.PayBaseListener;
import oms.mmc.pay.util.PayLog;

import org.json.JSONObject;

/**
 * 银联支付：服务器下单得到交易流水号后调起银联控件，结果在 onActivityResult 的 "pay_result" 中
 */
public class UnionPayHelper {

    private static final String TAG = "UnionPayHelper";
    /** 正式环境 */
    public static final String MODE = "00";

    public final Activity activity;
    public final PayBaseListener listener;
    /** 正在付款的订单号 */
    String payingOrderId;

    public UnionPayHelper(Activity activity, PayBaseListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public static void pay(Activity activity, UnionPayHelper helper, String result, int resultCode, String orderNo,
                           SharedPreferences orderPrefs, List<PayResultListener> listeners) throws Exception {
        String orderId = PayHelper.getOrderIdFromResult(result);
        if (orderId == null) {
            helper.listener.onPayFailure(null);
            return;
        }
        JSONObject reply = new JSONObject(result);
        String content = new String(Base64Codec.decode(reply.getString("content")), "UTF-8");
        orderPrefs.edit().putString(orderId, Base64Codec.encode(content)).apply();
        PayHelper.notifyOrderId(listeners, orderId, resultCode);
        helper.payingOrderId = orderId;
        String tn = new JSONObject(content).optString("tn");
        int ret = UPPayAssistEx.startPay(activity, null, null, tn, MODE);
        if (ret != UPPayAssistEx.PLUGIN_VALID) {
            PayLog.info(TAG, "[UnionPay] 银联控件不可用:" + ret);
            helper.payingOrderId = null;
            helper.listener.onPayFailure(orderId);
        }
    }

    /**
     * 银联控件返回：success / fail / cancel
     */
    public void onActivityResult(Intent data) {
        if (payingOrderId == null || data == null) {
            return;
        }
        String orderId = payingOrderId;
        payingOrderId = null;
        String payResult = data.getStringExtra("pay_result");
        if ("success".equalsIgnoreCase(payResult)) {
            listener.onPaySuccess(orderId);
        } else if ("cancel".equalsIgnoreCase(payResult)) {
            listener.onPayCancel(orderId);
        } else {
            listener.onPayFailure(orderId);
        }
    }
}
