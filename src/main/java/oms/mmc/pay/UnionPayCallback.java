/*
 * Handles the result of a UnionPay order request. An empty result shows the retry dialog with this
 * instance as its listener, and code 2 is reported as a free order. Any other code goes to
 * UnionPayHelper.pay with the order preferences and listeners. Unlike the Alipay and GM callbacks,
 * this one does not limit result codes to 0, 1 and 2.
 */
package oms.mmc.pay;

import android.app.Activity;
import android.text.TextUtils;

import oms.mmc.pay.MMCPayController.ServiceContent;
import oms.mmc.pay.unionpay.UnionPayHelper;
import oms.mmc.pay.util.PayLog;

/**
 * 中国银联支付结果拦截
 */
final class UnionPayCallback implements PayResultListener {

	final MMCPayController controller;
	final Activity activity;
	final String orderNo;
	final String productId;
	final String serverId;
	final ServiceContent serviceContent;
	final UnionPayHelper unionPayInfo;

	UnionPayCallback(MMCPayController controller, Activity activity,
	        String orderNo, String productId, String serverId,
	        ServiceContent serviceContent,
	        UnionPayHelper unionPayInfo) {
		this.controller = controller;
		this.activity = activity;
		this.orderNo = orderNo;
		this.productId = productId;
		this.serverId = serverId;
		this.serviceContent = serviceContent;
		this.unionPayInfo = unionPayInfo;
	}

	@Override
	public final void onPayResult(final String result, final int resultCode) {
		// A finishing activity ends the call with no notice to any listener. The activity is
		// dereferenced directly, so it must not be null.
		if (activity.isFinishing())
			return;

		if (TextUtils.isEmpty(result)) {
			PayLog.info(MMCPayController.TAG, "[UnionPay] UnionPay支付重试");
			PayHelper.showRetryDialog(activity, orderNo, this,
			        controller.payClient, controller);
			return;
		}

		// 免费支付
		if (resultCode == 2) {
			PayLog.info(MMCPayController.TAG, "[UnionPay] UnionPay免费支付");
			PayHelper.payFree(result, resultCode, productId, serverId,
			        serviceContent, controller.payListeners, controller);
			return;
		}

		PayLog.info(MMCPayController.TAG, "[UnionPay] UnionPay正常支付");
		// 正常支付
		try {
			UnionPayHelper.pay(activity, unionPayInfo, result, resultCode,
			        orderNo, controller.orderPrefs, controller.payListeners);
		} catch (Exception e) {
			PayLog.error(MMCPayController.TAG, "[UnionPay] unipay执行出错", e);
			// 失败, 向具体的调用者报告
			controller.notifyPayFailure(null, productId, serverId,
			        serviceContent);
		}
	}
}
