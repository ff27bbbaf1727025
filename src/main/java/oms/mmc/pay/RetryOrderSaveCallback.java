/*
 * Reports the order number given at construction to the handler as paid when saving succeeds, and
 * as failed otherwise; used for purchases that already carry an orderId.
 */
package oms.mmc.pay;

final class RetryOrderSaveCallback implements OfflineOrderCallback {
	final PayResultHandler handler;
	final String orderNo;

	RetryOrderSaveCallback(PayResultHandler handler, String orderNo) {
		this.handler = handler;
		this.orderNo = orderNo;
	}

	@Override
	public final void onSaved(boolean success) {
		if (success) {
			handler.onPaySuccess(orderNo);
		} else {
			handler.onPayFailure(orderNo);
		}
	}
}
