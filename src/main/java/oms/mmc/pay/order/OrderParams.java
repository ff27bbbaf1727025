package oms.mmc.pay.order;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import oms.mmc.pay.util.AppUtils;
import oms.mmc.pay.util.PayLog;

/**
 * 向支付服务器查询订单（商品）信息的参数
 */
public class OrderParams {

    public String productId;
    public String[] serverIds;
    public String prizeId;
    public String onlineOrderId;
    public String onlineServerId;

    public static String buildParams(Context context, OrderParams params) {
        JSONObject json = new JSONObject();
        try {
            json.put("productid", params.productId);
            json.put("channel", AppUtils.getConfig(context, "UMENG_CHANNEL"));
            if (params.onlineOrderId != null) {
                json.put("online_id", params.onlineOrderId);
                json.put("online_server_id", params.onlineServerId);
            } else {
                JSONArray ids = new JSONArray();
                if (params.serverIds != null) {
                    for (String id : params.serverIds) {
                        ids.put(id);
                    }
                }
                json.put("serverid", ids);
                if (params.prizeId != null) {
                    json.put("prizeid", params.prizeId);
                }
            }
        } catch (Exception e) {
            PayLog.error("OrderParams", "buildParams", e);
        }
        return json.toString();
    }
}
