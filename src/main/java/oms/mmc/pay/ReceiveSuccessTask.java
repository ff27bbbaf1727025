/*
 * When run, delivers a success to the controller's current paymentCallback, if one is set. An
 * ExtendedPayCallback receives onSuccessEx with the order id in place of the product id. Any other
 * callback receives onSuccess with the product id, server id and service content.
 */
package oms.mmc.pay;

import oms.mmc.pay.MMCPayController.ServiceContent;

final class ReceiveSuccessTask implements Runnable {

	final MMCPayController controller;
	final String orderId;
	final String productId;
	final String serverId;
	final ServiceContent serviceContent;

	ReceiveSuccessTask(MMCPayController controller, String orderId, String productId, String serverId,
			ServiceContent serviceContent) {
		this.controller = controller;
		this.orderId = orderId;
		this.productId = productId;
		this.serverId = serverId;
		this.serviceContent = serviceContent;
	}

	@Override
	public final void run() {
		if (controller.paymentCallback != null) {
			if (controller.paymentCallback instanceof ExtendedPayCallback) {
				((ExtendedPayCallback) controller.paymentCallback).onSuccessEx(orderId, serverId, serviceContent);
			} else {
				controller.paymentCallback.onSuccess(productId, serverId, serviceContent);
			}
		}
	}
}
