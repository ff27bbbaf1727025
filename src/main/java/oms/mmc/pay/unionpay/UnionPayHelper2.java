package oms.mmc.pay.unionpay;

import android.app.Activity;

import oms.mmc.pay.MMCPayController.ServiceContent;
import oms.mmc.pay.PayOrderManager;

/**
 * 银联下单的订单信息
 */
public final class UnionPayHelper2 {

    /** 银联的支付方式编号 */
    public static final String PAY_ID = "3";

    private UnionPayHelper2() {
    }

    public static String buildOrderInfo(Activity activity, String appId, String productId, String serverId,
                                        ServiceContent serviceContent, String productName, String productContent,
                                        int orderPlatformId) {
        return PayOrderManager.buildOrderInfo(activity, productId, serverId, serviceContent, productName,
                productContent, PAY_ID, null, null, orderPlatformId, "UnionPayHelper2");
    }
}
