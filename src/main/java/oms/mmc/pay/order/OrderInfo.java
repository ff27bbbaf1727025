package oms.mmc.pay.order;

import org.json.JSONObject;

/**
 * 支付服务器返回的订单（商品）信息
 */
public class OrderInfo {

    public String serverId;
    public String productName;
    public String productTitle;
    /** 订单编号 */
    public String productNum;
    public String price;
    /** 使用优惠券后的价格 */
    public String discountPrice;

    /**
     * @return 解析失败时为 null
     */
    public static OrderInfo parse(String content) {
        try {
            JSONObject json = new JSONObject(content);
            OrderInfo info = new OrderInfo();
            info.serverId = json.optString("serverid");
            info.productName = json.optString("productname");
            info.productTitle = json.optString("title", info.productName);
            info.productNum = json.optString("ordersn");
            info.price = json.optString("price");
            info.discountPrice = json.optString("discount_price");
            return info;
        } catch (Exception e) {
            return null;
        }
    }
}
