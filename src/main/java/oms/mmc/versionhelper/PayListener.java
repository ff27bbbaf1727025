package oms.mmc.versionhelper;

/**
 * 支付界面收到的支付结果
 */
public interface PayListener {

	void onPaySuccess(String price);

	void onPayCancel();

	void onPayFail();
}
