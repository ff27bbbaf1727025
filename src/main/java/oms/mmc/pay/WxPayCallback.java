/*
 * Handles the result of a WeChat Pay order request. A null or finishing activity is reported as a
 * failure, an empty result shows the retry dialog with this instance as its listener, and code 2
 * goes to payFree. Every other code starts WxPayHelper2.pay, which also receives the isFree flag
 * and the controller's separate WeChat order preferences.
 */
package oms.mmc.pay;

import android.app.Activity;
import android.text.TextUtils;

import oms.mmc.pay.MMCPayController.ServiceContent;
import oms.mmc.pay.util.PayLog;
import oms.mmc.pay.wxpay.WxPayHelper;
import oms.mmc.pay.wxpay.WxPayHelper2;

final class WxPayCallback implements PayResultListener {

	final MMCPayController controller;
	final Activity activity;
	final String orderNo;
	final String productId;
	final String payload;
	final ServiceContent serviceContent;
	final WxPayHelper wxPayInfo;
	final boolean isFree;

	WxPayCallback(MMCPayController controller, Activity activity,
	        String orderNo, String productId, String payload,
	        ServiceContent serviceContent, WxPayHelper wxPayInfo, boolean isFree) {
		this.controller = controller;
		this.activity = activity;
		this.orderNo = orderNo;
		this.productId = productId;
		this.payload = payload;
		this.serviceContent = serviceContent;
		this.wxPayInfo = wxPayInfo;
		this.isFree = isFree;
	}

	@Override
	public final void onPayResult(final String result, final int resultCode) {
		if (activity == null || activity.isFinishing()) {
			controller.notifyPayFailure(null, null, null, null);
			return;
		}
		// No code filter applies here: any non-empty result with a code other than 2, including 0,
		// is treated as a normal payment.
		if (TextUtils.isEmpty(result)) {
			PayLog.info(MMCPayController.TAG, "[WXPay] 微信支付重试");
			PayHelper.showRetryDialog(activity, orderNo, this,
			        controller.payClient, controller);
		} else {
			if (resultCode == 2) {
				PayLog.info(MMCPayController.TAG, "[WXPay] 微信支付免费");
				PayHelper.payFree(result, resultCode, productId, payload,
				        serviceContent, controller.payListeners, controller);
			} else {
				PayLog.info(MMCPayController.TAG, "[WXPay] 微信正常支付");
				// An exception from the WeChat call is logged and reported as a failure carrying
				// the product id, payload and service content, but no order number.
				try {
					WxPayHelper2.pay(activity, wxPayInfo, result, resultCode,
					        orderNo, isFree, controller.orderPrefs,
					        controller.wechatOrderPrefs, controller.payListeners);
				} catch (Exception e) {
					PayLog.error(MMCPayController.TAG, "[WXPay] wxpay方法执行出错",
					        e);
					e.printStackTrace();
					controller.notifyPayFailure(null, productId, payload,
					        serviceContent);
				}
			}
		}
	}
}
