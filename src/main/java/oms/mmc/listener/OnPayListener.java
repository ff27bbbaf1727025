package oms.mmc.listener;

/**
 * 支付结果
 */
public interface OnPayListener {

	void onPaySuccess(String tradeNo);

	void onPayFailed();

	void onPayCancel();
}
