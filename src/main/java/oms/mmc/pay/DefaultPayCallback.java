/*
 * Empty implementation of both callback sets, for subclassing. The three plain methods are final
 * and do nothing, so a subclass can only override the Ex variants, which receive the order id
 * where the plain ones receive the product id.
 */
package oms.mmc.pay;

import oms.mmc.pay.MMCPayController.ServiceContent;

public class DefaultPayCallback implements ExtendedPayCallback {

	@Override
	public final void onSuccess(String productId, String serverId, ServiceContent serviceId) {
	}

	@Override
	public void onSuccessEx(String orderId, String serverId, ServiceContent serviceId) {
	}

	@Override
	public final void onFailure(String productId, String serverId, ServiceContent serviceId) {
	}

	@Override
	public void onFailureEx(String orderId, String serverId, ServiceContent serviceId) {
	}

	@Override
	public final void onCancel(String productId, String serverId, ServiceContent serviceId) {
	}

	@Override
	public void onCancelEx(String orderId, String serverId, ServiceContent serviceId) {
	}

}
