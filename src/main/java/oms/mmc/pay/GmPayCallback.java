/*
 * Handles the response to a Google Play order request: it retries, resumes an offline order,
 * reports a free order, or starts the GM purchase with an order id parsed from the result. When
 * controller.payCompleted is false the purchase does not start. Instead a RetryPayTask tagged "5"
 * is stored in controller.paymentConfig, and PayResultHandler.onResumeCheck runs it later.
 */
package oms.mmc.pay;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import oms.mmc.R;
import oms.mmc.pay.MMCPayController.ServiceContent;
import oms.mmc.pay.gmpay.GmPayHelper;
import oms.mmc.pay.gmpay.GmPayHelper2;
import oms.mmc.pay.util.PayLog;

/**
 * 支付结果拦截
 */
final class GmPayCallback implements PayResultListener {

	final MMCPayController controller;
	final Activity activity;
	final String orderNo;
	final String productId;
	final String serverId;
	final String payload;
	final ServiceContent serviceContent;
	final GmPayHelper2 gmPayInfo;
	final String extra;

	GmPayCallback(MMCPayController controller, Activity activity,
	        String orderNo, String productId, String serverId, String payload,
	        ServiceContent serviceContent, GmPayHelper2 gmPayInfo, String extra) {
		this.controller = controller;
		this.activity = activity;
		this.orderNo = orderNo;
		this.productId = productId;
		this.serverId = serverId;
		this.payload = payload;
		this.serviceContent = serviceContent;
		this.gmPayInfo = gmPayInfo;
		this.extra = extra;
	}

	@Override
	public final void onPayResult(String result, final int resultCode) {
		// A finishing activity ends the call with no notice to any listener. The activity is
		// dereferenced directly, so it must not be null.
		if (activity.isFinishing()) {
			return;
		}

		if (TextUtils.isEmpty(result)
				|| (resultCode != 0 && resultCode != 1 && resultCode != 2)) {
			if (!TextUtils.isEmpty(orderNo)) {
				PayHelper.showRetryDialog(activity, productId, this,
				        controller.payClient, controller);
			} else {
				PayLog.info(MMCPayController.TAG, "[GMPay] GM离线支付");
				// 走离线支付
				String orderID = GmPayHelper.getOfflineOrderId();
				// Without an offline order id there is nothing to resume, so the flow ends with
				// only a log entry.
				if (TextUtils.isEmpty(orderID)) {
					PayLog.info(MMCPayController.TAG, "[GMPay] getOrderIdFromResult 为空");
					return;
				}

				// Clearing paymentConfig before starting drops any older pending task, so it
				// cannot also run on the next resume.
				if (controller.payCompleted) {
					controller.paymentConfig = null;
					MMCPayController.startGmPay(controller, activity,
					        gmPayInfo, orderID, resultCode, productId, extra);
				} else {
					Toast.makeText(activity, R.string.com_velviria_pay_init, Toast.LENGTH_LONG).show();
					// 使用 5 标记，恢复时据此执行
					controller.paymentConfig = new RetryPayTask(this, "5", orderID, resultCode);
				}
			}
			return;
		}

		// Code 2 is reported as a free order; codes 0 and 1 both fall through to the normal GM
		// purchase.
		if (resultCode == 2) {
			PayLog.info(MMCPayController.TAG, "[GMPay] GM免费支付");
			PayHelper.payFree(result, resultCode, serverId, payload,
			        serviceContent, controller.payListeners, controller);
			return;
		}

		PayLog.info(MMCPayController.TAG, "[GMPay] GM正常支付");
		// An empty order id parsed from the result ends the flow silently, with no callback to the
		// caller.
		String orderID = PayHelper.getOrderIdFromResult(result);
		if (TextUtils.isEmpty(orderID)) {
			PayLog.info(MMCPayController.TAG, "[GMPay] getOrderIdFromResult 为空");
			return;
		}

		if (controller.payCompleted) {
			controller.paymentConfig = null;
			MMCPayController.startGmPay(controller, activity, gmPayInfo,
			        orderID, resultCode, productId, extra);
		} else {
			Toast.makeText(activity, R.string.com_velviria_pay_init, Toast.LENGTH_LONG).show();
			// 使用 5 标记，恢复时据此执行
			controller.paymentConfig = new RetryPayTask(this, "5", orderID, resultCode);
		}
	}
}
