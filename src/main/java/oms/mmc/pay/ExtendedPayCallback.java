package oms.mmc.pay;

import oms.mmc.pay.MMCPayController.ServiceContent;

/**
 * When the host callback implements this, the Receive*Task classes call only the Ex methods with
 * the order id, and never the base methods.
 */
public interface ExtendedPayCallback extends PayCallback {
	/**
	 * 支付成功
	 *
	 * @param orderId
	 *            订单号
	 * @param serverId
	 * @param serviceId
	 */
	public void onSuccessEx(String orderId, String serverId, ServiceContent serviceId);

	/**
	 * 支付失败
	 *
	 * @param orderId
	 *            订单号
	 * @param serverId
	 * @param serviceId
	 */
	public void onFailureEx(String orderId, String serverId, ServiceContent serviceId);

	/**
	 * 支付取消
	 *
	 * @param orderId
	 * @param serverId
	 * @param serviceId
	 */
	public void onCancelEx(String orderId, String serverId, ServiceContent serviceId);
}
