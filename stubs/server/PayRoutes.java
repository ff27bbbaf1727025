/*
 * Stand-in for the app's pay server (the /api/pay/ addresses of PaySignUtil when lingji.api.base is set):
 * new orders, WeChat order checks, Google Play purchase notices, the coupons offered at checkout and the
 * recovery of bought orders. It is billing:
 * an order counts as paid only when test code marked it so (LocalServer.setPaid); Google purchases are
 * never confirmed; it holds no signing key, so the new and recovered orders it returns carry no valid signature.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

import oms.mmc.pay.Base64Codec;

final class PayRoutes {

    private final LocalServer server;
    private final Store.Table orders;

    PayRoutes(LocalServer server) {
        this.server = server;
        this.orders = server.store.table("orders");
    }

    void register() {
        String p = "/api/pay/";
        // 微信订单校验: 参数 ordersn, product_id, service_id; 已付款答 1
        LocalServer.Handler wxCheck = r -> {
            String id = r.get("ordersn");
            boolean paid = !orders.find(o -> id.equals(o.optString("orderid")) && o.optBoolean("paid")).isEmpty();
            return paid ? Reply.ok("") : Reply.fail(-1, "订单未付款");
        };
        server.route(p + "wx_check", wxCheck);
        server.route(p + "wx_check_v3", wxCheck);
        server.route(p + "gm_notify", r -> {
            // 谷歌购买通知(应用以 Base64Codec 编码 content): 记下, 但本替代服务器不能验证谷歌的签名, 一律不确认
            JSONObject notice = new JSONObject(new String(Base64Codec.decode(r.get("content"))));
            server.store.table("gm_notices").add(notice);
            return Reply.fail(-2, "无法验证购买");
        });
        server.route(p + "order_add", r -> {
            // 下单: content 是 Base64Codec 编码的订单 JSON(productid, serverid, servicecontent, pay_id, username,
            // devicesn …); 记为未付款订单. 应答的订单内容没有有效签名(没有私钥), 应用验签不过
            JSONObject order = new JSONObject(new String(Base64Codec.decode(r.get("content")), StandardCharsets.UTF_8));
            String id = "PO" + System.currentTimeMillis() + orders.size();
            Store.put(order, "orderid", id);
            Store.put(order, "paid", false);
            Store.put(order, "create_time", System.currentTimeMillis() / 1000);
            orders.add(order);
            String text = Store.obj("orderid", id).toString();
            return Reply.ok(Store.obj("content", Base64Codec.encode(text.getBytes(StandardCharsets.UTF_8)),
                    "sign", "").toString());
        });
        server.route(p + "prize_list", r -> {
            // 付款页可用的奖品/优惠券: 该用户的奖品(给了 prizeruleid 时只要这一种), 分页 {current_page, total_page, lists}
            String user = r.get("userid");
            String rule = r.get("prizeruleid");
            List<JSONObject> mine = server.store.table("prizes").find(e -> user.equals(e.optString("userId"))
                    && (rule.isEmpty() || rule.equals(e.optString("prizeruleid"))));
            int page = Math.max(1, r.getInt("page", 1));
            JSONArray items = new JSONArray();
            for (int i = (page - 1) * OrderRoutes.PAGE_SIZE; i < Math.min(mine.size(), page * OrderRoutes.PAGE_SIZE); i++) {
                items.put(mine.get(i));
            }
            int pages = (mine.size() + OrderRoutes.PAGE_SIZE - 1) / OrderRoutes.PAGE_SIZE;
            return Reply.ok(Store.obj("current_page", page, "total_page", pages, "lists", items).toString());
        });
        server.route(p + "order_recover", r -> {
            // content: Base64Codec 编码的 {username, password, devicesn, productid, terminaltype, channel}
            JSONObject q = new JSONObject(new String(Base64Codec.decode(r.get("content"))));
            String user = q.optString("username");
            String device = q.optString("devicesn");
            List<JSONObject> paid = orders.find(o -> o.optBoolean("paid")
                    && ((!user.isEmpty() && (user.equals(o.optString("username")) || user.equals(o.optString("userId"))))
                    || (!device.isEmpty() && device.equals(o.optString("devicesn")))));
            JSONArray items = new JSONArray();
            for (JSONObject o : paid) {
                String sc = Store.obj("version", o.optInt("version", 1), "content", o.optString("servicecontent")).toString();
                items.put(Store.obj("id", o.optString("id"), "serverid", o.optString("serverid"),
                        "servicetype", o.optString("servicetype"), "importtype", o.optString("importtype"),
                        "ordertime", o.optLong("create_time"), "ordersn", o.optString("orderid"),
                        "servicecontent", Base64Codec.encode(sc.getBytes(StandardCharsets.UTF_8))));
            }
            String text = Store.obj("username", user, "devicesn", device, "productid", q.optString("productid"),
                    "servicecontents", items).toString();
            // 没有私钥: sign 为空, 应用的验签(PaySignUtil.verify)不会通过
            return Reply.ok(Store.obj("content", Base64Codec.encode(text.getBytes(StandardCharsets.UTF_8)),
                    "sign", "").toString());
        });
    }
}
