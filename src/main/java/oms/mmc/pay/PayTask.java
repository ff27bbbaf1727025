/*
 * Runnable bound to a controller, with a mutable payType tag that onResumeCheck compares with "5"
 * before running.
 */
package oms.mmc.pay;

abstract class PayTask implements Runnable {

	final MMCPayController controller;
	String payType;

	public PayTask(MMCPayController controller, String payType) {
		this.controller = controller;
		this.payType = payType;
	}
}
