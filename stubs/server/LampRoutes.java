/*
 * Stand-in for the app's own backend, blessing-lamp area (qifumingdeng): the lamp catalogue from
 * data/pray.json, and the user's lit lamps. A lamp is lit or renewed only for an order the billing
 * stand-in holds as paid, so in normal runs (every order unpaid) none is lit; the wish texts the app
 * posts for a lamp are kept and returned.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

final class LampRoutes {
    static final long DAY = 86400;

    private final LocalServer server;
    private final Store.Table userLamps;

    LampRoutes(LocalServer server) {
        this.server = server;
        userLamps = server.store.table("lamp_user_lamps");
    }

    void register() {
        String p = "/lamp/api/";
        server.route(p + "list", r -> {
            JSONObject lamps = server.data.file("pray.json").optJSONObject("lamps");
            return Reply.ok(lamps == null ? new JSONArray() : lamps.optJSONArray("data"))
                    .with("version", lamps == null ? "1" : lamps.optString("version", "1"));
        });
        server.route(p + "list/user", r -> {
            String user = r.get("user_id");
            String device = r.get("device_id");
            return Reply.ok(new JSONArray(userLamps.find(l -> !user.isEmpty() && !"0".equals(user)
                    ? user.equals(l.optString("user_id")) : device.equals(l.optString("device_id")))));
        });
        server.route(p + "create", r -> {
            if (!paid(r.get("order_id"))) {
                return Reply.fail(-3, "订单未付款");
            }
            long now = System.currentTimeMillis() / 1000;
            JSONObject lamp = userLamps.add(Store.obj("user_id", r.get("user_id"), "device_id", r.get("device_id"),
                    "lamp_id", r.get("lamp_id"), "order_id", r.get("order_id"), "create_time", now, "begin_time", now,
                    "end_time", now + r.getLong("renewal_time", 30 * DAY) /* 秒 */, "inuse", "1", "god_name", "",
                    "wish_name", "", "wish_address", "", "wish_bless", "", "wish_content", "", "wish_sex", 0,
                    "wish_birthday", 0, "wish_islunar", false));
            Store.put(lamp, "list_id", String.valueOf(lamp.optLong("id")));
            return Reply.ok(lamp);
        });
        server.route(p + "renewals", r -> {
            if (!paid(r.get("order_id"))) {
                return Reply.fail(-3, "订单未付款");
            }
            JSONObject lamp = userLamps.byId(r.getLong("list_id", -1));
            if (lamp == null) {
                return Reply.fail(-1, "没有这盏灯");
            }
            long from = Math.max(lamp.optLong("end_time"), System.currentTimeMillis() / 1000);
            Store.put(lamp, "end_time", from + r.getLong("renewal_time", 30 * DAY));
            return Reply.ok(lamp);
        });
        server.route(p + "update", r -> {
            JSONObject lamp = userLamps.byId(r.getLong("list_id", -1));
            if (lamp == null) {
                return Reply.fail(-1, "没有这盏灯");
            }
            for (String key : r.params.keySet()) {
                if (key.startsWith("wish_") || key.equals("god_name")) {
                    Store.put(lamp, key, r.get(key));
                }
            }
            return Reply.ok(lamp);
        });
    }

    private boolean paid(String orderId) {
        List<JSONObject> orders = server.store.table("orders").find(o -> orderId.equals(o.optString("orderid")));
        return !orders.isEmpty() && orders.get(0).optBoolean("paid");
    }
}
