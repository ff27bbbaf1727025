package oms.mmc.pay;

import oms.mmc.pay.MMCPayController.ServiceContent;

/**
 * 支付结果回调
 *
 */
public interface PayCallback {
	/**
	 * 支付成功
	 *
	 * @param productId 产品Id
	 * @param serverId  服务器Id
	 * @param serviceId 服务内容
	 */
	public void onSuccess(String productId, String serverId, ServiceContent serviceId);

	/**
	 * 支付失败
	 *
	 * @param productId
	 * @param serverId
	 * @param serviceId
	 */
	public void onFailure(String productId, String serverId, ServiceContent serviceId);

	/**
	 * 支付取消
	 *
	 * @param productId
	 * @param serverId
	 * @param serviceId
	 */
	public void onCancel(String productId, String serverId, ServiceContent serviceId);
}
