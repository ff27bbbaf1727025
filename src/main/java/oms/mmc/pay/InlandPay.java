/*
 * Drives a domestic payment. A dialog offers the payment channels, each choice goes to
 * MMCPayController with the stored order details, and outcomes reported to this object as a
 * PayCallback are passed on to the caller's callback. A channel with a null helper is hidden, and
 * WeChat is also hidden when it is not installed. While a retry is pending, a failure or cancel
 * reopens the channel dialog instead of being reported.
 */
package oms.mmc.pay;

import android.app.Activity;
import android.app.AlertDialog;

import oms.mmc.R;
import oms.mmc.pay.alipay.AliPayHelper;
import oms.mmc.pay.unionpay.UnionPayHelper;
import oms.mmc.pay.wxpay.WxPayHelper;
import oms.mmc.pay.util.PayLog;
import oms.mmc.util.ChannelUtils;
import oms.mmc.widget.PaymentDialog;

public class InlandPay implements PayCallback {
    private static final String TAG = InlandPay.class.getSimpleName();

    enum Flow {
        ALIPAY,
        WECHAT,
        UNIONPAY,
        NONE
    }

    Activity activity;
    boolean sandbox;

    String merchantId;
    String notifyUrl;
    String accountId;
    String orderId;
    String extra;
    float amount;
    AliPayHelper alipayProvider;
    WxPayHelper wechatProvider;
    UnionPayHelper unionPayProvider;

    MMCPayController.ServiceContent serviceContent;
    MMCPayController controller;
    PaymentDialog dialog;
    PayCallback callback;

    Flow flow;
    /**
     * When set, the next failure or cancel is used up by reopening the choice dialog; any outcome
     * that reaches it clears it.
     */
    private boolean retryPending;

    private void showChoiceDialog() {
        // Each call builds a new dialog, so a reopened dialog gets fresh listeners bound to this
        // instance.
        dialog = new PaymentDialog(activity, R.style.OMSMMCDialog);
        dialog.alipayListener = new AlipayClickListener(this);
        dialog.wxpayListener = new WechatClickListener(this);
        dialog.unionpayListener = new UnionPayClickListener(this);
        dialog.waitListener = new CancelPayClickListener(this);
        dialog.setOnCancelListener(new DialogCancelListener(this));
        if (alipayProvider == null) {
            dialog.hideAlipay = true;
        }
        if (wechatProvider == null || !ChannelUtils.isWeChatInstalled(activity)) {
            dialog.hideWxpay = true;
        }
        if (unionPayProvider == null) {
            dialog.hideUnionpay = true;
        }
        // The Mmpay entry is hidden unconditionally.
        dialog.hideMmpay = true;
        dialog.show();
    }

    // Entry points used by the dialog click listeners
    static void payByAlipay(InlandPay pay) {
        // Each entry point reads the given instance's fields at click time, so these fields must
        // be set before the dialog is shown.
        pay.controller.payByAlipay(pay.activity, pay.alipayProvider, pay.merchantId, pay.notifyUrl, pay.serviceContent, pay.amount, pay.accountId, pay.orderId, pay.extra, null, 1);
    }

    static void payByWechat(InlandPay pay) {
        pay.controller.payByWeChat(pay.activity, pay.wechatProvider, pay.merchantId, pay.notifyUrl, pay.serviceContent, pay.accountId, pay.orderId, pay.sandbox, pay.extra, null, 1);
    }

    static void showInstallWechatDialog(InlandPay pay) {
        AlertDialog.Builder builder = new AlertDialog.Builder(pay.activity);
        // One listener serves both buttons.
        MarketClickListener listener = new MarketClickListener(pay);
        builder.setTitle("提示！");
        builder.setMessage("安装微信？");
        builder.setNeutralButton("安装", listener);
        builder.setNegativeButton("取消", listener);
        builder.create().show();
    }

    static void payByUnionPay(InlandPay pay) {
        pay.controller.payByUnionPay(pay.activity, pay.unionPayProvider, pay.merchantId, pay.notifyUrl, pay.serviceContent, pay.extra, null, 1);
    }

    @Override
    public final void onSuccess(String orderId, String subject, MMCPayController.ServiceContent content) {
        PayLog.info(TAG, "支付成功!!!");
        // Success clears any pending retry before notifying the callback.
        retryPending = false;
        callback.onSuccess(orderId, subject, content);
    }

    @Override
    public final void onFailure(String orderId, String subject, MMCPayController.ServiceContent content) {
        // A pending retry takes priority; otherwise the failure is reported only when callback is
        // non-null.
        if (retryPending) {
            retryPending = false;
            PayLog.info(TAG, "支付失败, 再次弹出支付列表选择框");
            showChoiceDialog();
        } else if (callback != null) {
            PayLog.info(TAG, "支付失败!!!");
            callback.onFailure(orderId, subject, content);
        }
    }

    @Override
    public final void onCancel(String orderId, String subject, MMCPayController.ServiceContent content) {
        if (retryPending) {
            retryPending = false;
            PayLog.info(TAG, "用户取消, 再次弹出支付列表选择框");
            showChoiceDialog();
        } else if (callback != null) {
            PayLog.info(TAG, "用户取消!!!");
            callback.onCancel(orderId, subject, content);
        }
    }
}
