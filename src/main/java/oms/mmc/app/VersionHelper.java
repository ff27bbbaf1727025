package oms.mmc.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import oms.mmc.pay.ExtendedPayCallback;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.PayCallback;
import oms.mmc.pay.PayIntentParams;
import oms.mmc.versionhelper.PayListener;

/**
 * 支付版本帮助类的基类：由 MMCVersionHelper 按键名创建并绑定到发起支付的 Activity，
 * 把支付页（MMCPayActivity）的结果码转成回调。
 * 结果码：1001 成功，1002 失败，1003 取消（见 MMCPayFragment）。
 */
public class VersionHelper {

    public static final int RESULT_PAY_SUCCESS = 1001;
    public static final int RESULT_PAY_FAILURE = 1002;
    public static final int RESULT_PAY_CANCEL = 1003;

    /** 绑定的 Activity */
    public Context context;
    /** 另一个可选的支付结果回调 */
    protected PayCallback callback;
    /** 页面的结果监听 */
    protected PayListener resultListener;

    public void attach(Activity activity) {
        this.context = activity;
    }

    public void setPayListener(PayListener listener) {
        this.resultListener = listener;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onPayFinished() {
    }

    public void onPayActivityResult(int resultCode, Intent data) {
        dispatchPayResult(resultCode, data, callback);
    }

    /**
     * 保存订单信息并开始支付
     */
    public void saveOrderInfo(Activity activity, String serviceId, MMCPayController.ServiceContent serviceContent, String sku,
                              String importType, String shopName, String shopContent, float price, String fingerprint,
                              int payType, String prizeId, String prizeRuleId) {
    }

    /**
     * 用已有订单号直接开始支付
     */
    public void onPayStarted(Activity activity, MMCPayController.ServiceContent serviceContent, String serviceId,
                             int orderPlatformId, String orderId, String prizeRuleId) {
    }

    /**
     * 把支付页的结果码交给支付回调；data 中带回支付参数。
     */
    protected void dispatchPayResult(int resultCode, Intent data, PayCallback payCallback) {
        if (payCallback == null || data == null) {
            return;
        }
        PayIntentParams params = data.getParcelableExtra("com_velviria_pay_intent_params");
        if (params == null) {
            return;
        }
        boolean extended = payCallback instanceof ExtendedPayCallback;
        String id = extended ? params.orderId : params.productId;
        if (resultCode == RESULT_PAY_SUCCESS) {
            if (extended) {
                ((ExtendedPayCallback) payCallback).onSuccessEx(id, params.serverId, params.serviceContent);
            } else {
                payCallback.onSuccess(id, params.serverId, params.serviceContent);
            }
        } else if (resultCode == RESULT_PAY_FAILURE) {
            if (extended) {
                ((ExtendedPayCallback) payCallback).onFailureEx(id, params.serverId, params.serviceContent);
            } else {
                payCallback.onFailure(id, params.serverId, params.serviceContent);
            }
        } else if (resultCode == RESULT_PAY_CANCEL) {
            if (extended) {
                ((ExtendedPayCallback) payCallback).onCancelEx(id, params.serverId, params.serviceContent);
            } else {
                payCallback.onCancel(id, params.serverId, params.serviceContent);
            }
        }
    }

    public void onPaySucceeded(String price) {
        if (resultListener != null) {
            resultListener.onPaySuccess(price);
        }
    }

    public void onPayFailed() {
        if (resultListener != null) {
            resultListener.onPayFail();
        }
    }

    public void onPayCancelled() {
        if (resultListener != null) {
            resultListener.onPayCancel();
        }
    }
}
