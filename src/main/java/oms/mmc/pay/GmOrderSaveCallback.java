/*
 * Once saving a GM order reports its outcome, sends the stored order number to the handler's
 * success path or, on failure, to its failure path.
 */
package oms.mmc.pay;

final class GmOrderSaveCallback implements OfflineOrderCallback {
	final PayResultHandler handler;
	final String orderNo;

	GmOrderSaveCallback(PayResultHandler handler, String orderNo) {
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
