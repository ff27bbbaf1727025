package oms.mmc.pay.base;

/**
 * 各支付方式共用的结果回调，参数为订单号
 */
public interface PayBaseListener {

    /** 页面回到前台时检查未完成的支付 */
    void onResumeCheck();

    void onIdle();

    void onPayCancel(String orderNo);

    void onPayFailure(String orderNo);

    void onPaySuccess(String orderNo);
}
