/*
 * Deferred start of a GM purchase. The task stores an order id and result code together with the
 * GmPayCallback that created it. When run, it passes that callback's controller, activity,
 * gmPayInfo, productId and extra to startGmPay.
 */
package oms.mmc.pay;

final class RetryPayTask extends PayTask {

	final GmPayCallback callback;
	final String orderId;
	final int resultCode;

	RetryPayTask(GmPayCallback callback, String type, String orderId, int resultCode) {
		super(callback.controller, type);
		this.callback = callback;
		this.orderId = orderId;
		this.resultCode = resultCode;
	}

	@Override
	public final void run() {
		MMCPayController.startGmPay(callback.controller, callback.activity, callback.gmPayInfo,
		        orderId, resultCode, callback.productId, callback.extra);
	}
}
