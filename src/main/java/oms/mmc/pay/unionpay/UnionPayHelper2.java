package oms.mmc.pay.unionpay;

import android.app.Activity;

import oms.mmc.pay.MMCPayController.ServiceContent;
import oms.mmc.pay.PayOrderManager;
import oms.mmc.pay.util.AppUtils;
import oms.mmc.pay.util.PayLog;

import org.json.JSONObject;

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
        JSONObject json = PayOrderManager.buildOrderJson("android", productId, serverId,
                serviceContent.toEncodedString(), AppUtils.getConfig(activity, "UMENG_CHANNEL"), PAY_ID,
                "", "", "", null, null, orderPlatformId);
        try {
            json.put("subject", productName);
            json.put("body", productContent);
        } catch (Exception e) {
            PayLog.error("UnionPayHelper2", "buildOrderInfo", e);
        }
        return json.toString();
    }
}
