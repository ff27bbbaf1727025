package oms.mmc.pay.gmpay;

import java.util.UUID;

/**
 * Google Play 离线支付用的订单号
 */
public final class GmPayHelper {

    private GmPayHelper() {
    }

    /** 带 "gm" 标记的本地订单号，支付成功后据此把购买数据留作离线补发 */
    public static String getOfflineOrderId() {
        return "gm" + UUID.randomUUID().toString().replace("-", "");
    }
}
