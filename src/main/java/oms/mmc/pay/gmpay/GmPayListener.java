package oms.mmc.pay.gmpay;

/**
 * Google Play 支付成功的回调
 */
public interface GmPayListener {

    /**
     * @param orderNo   订单号
     * @param code      RESPONSE_CODE
     * @param info      INAPP_PURCHASE_DATA
     * @param signature INAPP_DATA_SIGNATURE
     */
    void onGmPaySuccess(String orderNo, int code, String info, String signature);
}
