package oms.mmc.pay.wxpay;

/**
 * 微信支付结果回调（由 WXPayEntryActivity 通过 MMCApplication.getWXPayCallBack 转交）
 */
public interface WxPayListener {

    /** 支付成功，参数为开发者附带的数据 */
    void onSuccess(String developerPayload);

    /** 支付失败 */
    void onFailure(String developerPayload, String errorCode);

    /** 用户取消支付 */
    void onCancel(String developerPayload);
}
