/*
 * Routes the result of an Alipay order request to its next step: a retry dialog, offline payment,
 * a free order, or the normal Alipay flow. All fields are fixed at construction. The controller
 * supplies the client, order preferences and listener list that each branch passes on. The same
 * instance is given to the retry dialog as its listener, so a retried request comes back through
 * onPayResult.
 */
package oms.mmc.pay;

import android.app.Activity;
import android.text.TextUtils;

import oms.mmc.pay.MMCPayController.ServiceContent;
import oms.mmc.pay.alipay.AliPayHelper;
import oms.mmc.pay.alipay.AliPayHelper2;
import oms.mmc.pay.util.PayLog;

/**
 * 支付结果拦截
 */
final class AliPayCallback implements PayResultListener {

	final MMCPayController controller;
	final Activity activity;
	final String orderNo;
	final String productId;
	final AliPayHelper aliPayInfo;
	final String serverId;
	final String extraData;
	final ServiceContent serviceContent;
	final float amount;
	final String subject;
	final String body;

	AliPayCallback(MMCPayController controller, Activity activity,
	        String orderNo, String productId, AliPayHelper aliPayInfo,
	        String serverId, String extraData, ServiceContent serviceContent,
	        float amount, String subject, String body) {
		this.controller = controller;
		this.activity = activity;
		this.orderNo = orderNo;
		this.productId = productId;
		this.aliPayInfo = aliPayInfo;
		this.serverId = serverId;
		this.extraData = extraData;
		this.serviceContent = serviceContent;
		this.amount = amount;
		this.subject = subject;
		this.body = body;
	}

	@Override
	public final void onPayResult(final String result, final int resultCode) {
		// Without a live activity there is nothing to host a dialog or payment screen, so the
		// payment is reported as failed with no order details.
		if (activity == null || activity.isFinishing()) {
			controller.notifyPayFailure(null, null, null, null);
			return;
		}
		// Only codes 0, 1 and 2 with a non-empty result go on; anything else counts as an unusable
		// response. With an order number the request is retried; without one, payment goes offline
		// using the data held by this callback.
		if (TextUtils.isEmpty(result)
				|| (resultCode != 0 && resultCode != 1 && resultCode != 2)) {
			if (!TextUtils.isEmpty(orderNo)) {
				PayLog.info(MMCPayController.TAG, "[AliPay] 支付宝支付重试");
				PayHelper.showRetryDialog(activity, productId, this,
				        controller.payClient, controller);
			} else {
				PayLog.info(MMCPayController.TAG, "[AliPay] 支付宝离线支付");
				// 走离线支付
				AliPayHelper2.payOffline(activity, aliPayInfo, resultCode, serverId,
				        extraData, serviceContent, amount, subject, body,
				        controller.appId, controller.orderPrefs,
				        controller.payListeners);
			}
			return;
		}

		// Code 0 retries the same way as a bad response, code 2 is a free order that never reaches
		// Alipay, and code 1 starts the normal Alipay flow.
		if (resultCode == 0) {
			PayLog.info(MMCPayController.TAG, "[AliPay] 支付宝支付重试");
			PayHelper.showRetryDialog(activity, productId, this,
			        controller.payClient, controller);
		} else if (resultCode == 2) {
			PayLog.info(MMCPayController.TAG, "[AliPay] 支付宝免单");
			PayHelper.payFree(result, resultCode, serverId, extraData,
			        serviceContent, controller.payListeners, controller);
		} else {
			PayLog.info(MMCPayController.TAG, "[AliPay] 支付宝正常支付");
			// Any exception from the Alipay call becomes a failure notice that carries the server
			// id, extra data and service content, so the caller still receives a callback.
			try {
				AliPayHelper2.pay(activity, aliPayInfo, result, resultCode,
				        productId, controller.orderPrefs,
				        controller.payListeners);
			} catch (Exception e) {
				PayLog.error(MMCPayController.TAG, "[AliPay] alipay方法执行出错", e);
				e.printStackTrace();
				controller.notifyPayFailure(null, serverId, extraData,
				        serviceContent);
			}
		}
	}
}
