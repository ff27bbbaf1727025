/*
 * Stand-in for the app's own billing backend (orders, score top-ups, prizes). Every order it keeps
 * stays unpaid: nothing here marks an order paid; only test code may do so through setPaid.
 * Score changes and score events the app posts are kept and returned; a prize used at payment is marked used.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

import oms.mmc.security.CryptoUtils;

final class OrderRoutes {
    static final int PAGE_SIZE = 10;

    private final LocalServer server;
    private final Store.Table orders;

    OrderRoutes(LocalServer server) {
        this.server = server;
        this.orders = server.store.table("orders");
    }

    void register() {
        String p = "/api/order/";
        server.route(p + "register", r -> {
            JSONObject order = new JSONObject();
            for (String key : r.params.keySet()) {
                if (!key.equals("appkey")) {
                    Store.put(order, key, r.get(key));
                }
            }
            Store.put(order, "orderid", "LJ" + System.currentTimeMillis() + orders.size());
            Store.put(order, "paid", false);
            Store.put(order, "create_time", System.currentTimeMillis() / 1000);
            orders.add(order);
            return Reply.ok(order);
        });
        server.route(p + "list", r -> {
            String user = r.get("username");
            boolean paid = "1".equals(r.get("paystatus"));
            List<JSONObject> mine = orders.find(o -> user.equals(o.optString("username", o.optString("userId")))
                    && o.optBoolean("paid") == paid);
            int page = Math.max(1, r.getInt("page", 1));
            int totalPages = (mine.size() + PAGE_SIZE - 1) / PAGE_SIZE;
            JSONArray items = new JSONArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
                // 订单页按 ordersn / ordertime 读取订单号与下单时间
                JSONObject o = Store.obj("ordersn", mine.get(i).optString("orderid"));
                for (java.util.Iterator<String> it = mine.get(i).keys(); it.hasNext(); ) {
                    String key = it.next();
                    Store.put(o, key, mine.get(i).opt(key));
                }
                if (!o.has("ordertime")) {
                    Store.put(o, "ordertime", String.valueOf(o.optLong("create_time")));
                }
                items.put(o);
            }
            return Reply.ok(Store.obj("total_page", totalPages, "page", page, "current_page", page, "data", items,
                    "lists", items));
        });
        server.route(p + "query", r -> {
            // 查询积分充值订单: params 是应用用 CryptoUtils.encrypt 编码的 {"order_array": [订单号]};
            // 都已付款(只有测试代码能设)才答 1
            JSONArray ids = new JSONObject(CryptoUtils.decrypt(r.get("params"))).getJSONArray("order_array");
            for (int i = 0; i < ids.length(); i++) {
                String id = ids.getString(i);
                if (orders.find(o -> id.equals(o.optString("orderid")) && o.optBoolean("paid")).isEmpty()) {
                    return Reply.fail(-3, "订单未付款");
                }
            }
            return Reply.ok("");
        });
        server.route(p + "delete", r -> {
            // content 是应用用 CryptoUtils.encrypt 编码的 JSON: {"order_array": [...]} 删除(或作废)这些订单;
            // {"order_sn", "pay_id"} 取这张未付订单的支付宝支付内容
            JSONObject content = new JSONObject(CryptoUtils.decrypt(r.get("content")));
            if (content.has("order_sn")) {
                String id = content.getString("order_sn");
                List<JSONObject> found = orders.find(o -> id.equals(o.optString("orderid")) && !o.optBoolean("paid"));
                if (found.isEmpty()) {
                    return Reply.fail(-1, "没有这个未付款订单");
                }
                JSONObject o = found.get(0);
                String alipay = "out_trade_no=\"" + id + "\"&subject=\"" + o.optString("productcontent", id)
                        + "\"&total_fee=\"" + o.optString("price", "0") + "\"";
                String pay = Store.obj("alipaycontent", alipay, "orderid", id).toString();
                return Reply.ok(Store.obj("content", CryptoUtils.encrypt(pay)));
            }
            JSONArray ids = content.getJSONArray("order_array");
            boolean removed = false;
            for (int i = 0; i < ids.length(); i++) {
                String id = ids.getString(i);
                removed |= orders.remove(o -> id.equals(o.optString("orderid")));
            }
            return removed ? Reply.ok("") : Reply.fail(-1, "没有这些订单");
        });
        server.route(p + "score/add", r -> addScore(r, "charge"));
        server.route(p + "score/order", r -> addScore(r, "order"));
        server.route(p + "score/aso", r -> {
            // 应用市场评价积分: 每个用户只加一次(分值见 data/app.json 的 score_rules.aso)
            if (asoAdded(server, r.first("userId", "userid", "username"))) {
                return Reply.fail(-33, "").with("content", "the scores rules to limit operation");
            }
            JSONObject rules = server.data.file("app.json").optJSONObject("score_rules");
            r.params.put("score", String.valueOf(rules == null ? 0 : rules.optInt("aso")));
            addScore(r, "aso");
            return Reply.ok("success");
        });
        server.route(p + "score/handle", r -> {
            // 事件的积分变动见 data/app.json 的 score_rules
            JSONObject rules = server.data.file("app.json").optJSONObject("score_rules");
            int delta = rules == null ? 0 : rules.optInt(r.get("type"));
            r.params.put("score", String.valueOf(delta));
            return addScore(r, "event" + r.get("type"));
        });
        server.route(p + "score/events", r -> {
            String user = r.first("userid", "userId");
            // 积分明细页按 {"data": [...]} 读取
            return Reply.ok(Store.obj("data", new JSONArray(server.store.table("score_events")
                    .find(e -> user.equals(e.optString("userId"))))));
        });
        server.route(p + "prize/list", r -> {
            // 我的奖品与优惠券, 分页: {total_page, current_page, lists}; 每条的字段(prizeid, prizeruleid,
            // prizename, prizestatus, overtime, curl …)按保存时的原样返回
            String user = r.first("userid", "userId");
            List<JSONObject> mine = server.store.table("prizes").find(e -> user.equals(e.optString("userId")));
            int page = Math.max(1, r.getInt("page", 1));
            JSONArray items = new JSONArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
                items.put(mine.get(i));
            }
            return Reply.ok(Store.obj("total_page", (mine.size() + PAGE_SIZE - 1) / PAGE_SIZE, "current_page", page,
                    "timestamp", r.getLong("timestamp", 0), "lists", items));
        });
        // 付款时用掉一张奖品/优惠券: 只有该用户未用(0)或未领取(4)的那张可以用, 用后为已用(1)
        server.route(p + "prize/exchange", r -> usePrize(r.first("userId", "userid"), r.get("prizeid")));
        server.route(p + "prize/transform", r -> usePrize(r.first("userId", "userid"), r.first("pid", "prizeid")));
    }

    private Reply usePrize(String user, String prizeId) {
        List<JSONObject> found = server.store.table("prizes").find(e -> user.equals(e.optString("userId"))
                && prizeId.equals(e.optString("prizeid")));
        if (found.isEmpty()) {
            return Reply.fail(-1, "没有这张奖品");
        }
        JSONObject prize = found.get(0);
        int status = prize.optInt("prizestatus");
        if (status != 0 && status != 4) {
            return Reply.fail(-2, "奖品已使用或已过期");
        }
        Store.put(prize, "prizestatus", 1);
        return Reply.ok(prize);
    }

    /**
     * 积分变动: 记下事件, 有账号时加到账号的 score 上. 同一订单只加一次.
     */
    private Reply addScore(Request r, String kind) {
        String user = r.first("userId", "userid", "username");
        String orderId = r.get("orderid");
        Store.Table events = server.store.table("score_events");
        if (!orderId.isEmpty() && !events.find(e -> orderId.equals(e.optString("orderid"))).isEmpty()) {
            return Reply.fail(-33, "已加过积分");
        }
        int score = r.getInt("score", 0);
        events.add(Store.obj("userId", user, "kind", kind, "score", score, "orderid", orderId,
                "time", System.currentTimeMillis() / 1000));
        List<JSONObject> accounts = server.store.table("accounts").find(a -> user.equals(a.optString("userId"))
                || user.equals(String.valueOf(a.optLong("id"))));
        if (!accounts.isEmpty()) {
            JSONObject a = accounts.get(0);
            Store.put(a, "score", a.optInt("score") + score);
        }
        return Reply.ok(Store.obj("score", score));
    }

    /** 用户是否已加过应用市场评价积分 */
    static boolean asoAdded(LocalServer server, String user) {
        return !server.store.table("score_events").find(e -> user.equals(e.optString("userId"))
                && "aso".equals(e.optString("kind"))).isEmpty();
    }

    /** 只供测试代码调用: 把订单标为已付款 */
    static void setPaid(LocalServer server, String orderId) {
        for (JSONObject o : server.store.table("orders").find(o -> orderId.equals(o.optString("orderid")))) {
            Store.put(o, "paid", true);
        }
    }
}
