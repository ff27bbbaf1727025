package oms.mmc.versionhelper;

/**
 * 支付页面的结果监听：VersionHelper 把支付结果转给它
 */
public interface PayListener {

    void onPaySuccess(String price);

    void onPayCancel();

    void onPayFail();
}
