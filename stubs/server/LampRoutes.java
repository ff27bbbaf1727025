/*
 * Stand-in for the lamp service (祈福明灯), under /lamp of the local server: the lamp catalogue from
 * data/lamp.json; the user's lamps, kept in memory, are lit (create), renewed and given a wish only
 * for an order that the order area has marked paid, so an unpaid lamp stays unlit.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

final class LampRoutes {

    private final LocalServer server;
    private final Store.Table lamps;

    LampRoutes(LocalServer server) {
        this.server = server;
        lamps = server.store.table("lamp_user_lamps");
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    void register() {
        String p = "/lamp/api/";
        // 目录: {status, version, content:[...]}
        server.route(p + "list", r -> {
            JSONObject catalogue = server.data.file("lamp.json");
            return Reply.ok(catalogue.optJSONArray("content")).with("version", catalogue.optString("version"));
        });
        // 用户的灯: {status, content:[...]}
        server.route(p + "list/user", r -> {
            String user = r.get("user_id");
            String device = r.get("device_id");
            return Reply.ok(new JSONArray(lamps.find(l -> (!"0".equals(user) && user.equals(l.optString("user_id")))
                    || device.equals(l.optString("device_id")))));
        });
        server.route(p + "create", r -> {
            if (!paid(r.get("order_id"))) {
                return Reply.fail(0, "unpaid");
            }
            long now = now();
            JSONObject lamp = lamps.add(Store.obj("lamp_id", r.get("lamp_id"), "user_id", r.get("user_id"),
                    "device_id", r.get("device_id"), "order_id", r.get("order_id"), "create_time", now,
                    "begin_time", now, "end_time", now + r.getLong("renewal_time", 0), "inuse", "0"));
            Store.put(lamp, "list_id", "L" + lamp.optLong("id"));
            return lit(lamp);
        });
        server.route(p + "renewals", r -> {
            if (!paid(r.get("order_id"))) {
                return Reply.fail(0, "unpaid");
            }
            List<JSONObject> found = lamps.find(l -> r.get("list_id").equals(l.optString("list_id")));
            if (found.isEmpty()) {
                return Reply.fail(0, "no such lamp");
            }
            JSONObject lamp = found.get(0);
            // 未熄灭的灯从原来的熄灯时间续，已熄灭的从现在续
            long from = Math.max(now(), lamp.optLong("end_time"));
            Store.put(lamp, "end_time", from + r.getLong("renewal_time", 0));
            return lit(lamp);
        });
        // 灯的许愿: 只改已点亮的灯
        server.route(p + "update", r -> {
            List<JSONObject> found = lamps.find(l -> r.get("list_id").equals(l.optString("list_id")));
            if (found.isEmpty()) {
                return Reply.fail(0, "no such lamp");
            }
            JSONObject lamp = found.get(0);
            for (String key : new String[] {"wish_name", "wish_sex", "wish_birthday", "wish_address", "wish_bless",
                    "wish_content", "wish_islunar", "god_name"}) {
                if (r.params.containsKey(key)) {
                    Store.put(lamp, key, r.get(key));
                }
            }
            Store.put(lamp, "inuse", "1");
            return Reply.ok("");
        });
    }

    private boolean paid(String orderId) {
        return !server.store.table("orders").find(o -> orderId.equals(o.optString("orderid")) && o.optBoolean("paid")).isEmpty();
    }

    /** {status:1, list_id, content:{create_time, begin_time, end_time, list_id, user_id, device_id}} */
    private static Reply lit(JSONObject lamp) {
        return Reply.ok(Store.obj("create_time", lamp.optLong("create_time"), "begin_time", lamp.optLong("begin_time"),
                "end_time", lamp.optLong("end_time"), "list_id", lamp.optString("list_id"),
                "user_id", lamp.optString("user_id"), "device_id", lamp.optString("device_id")))
                .with("list_id", lamp.optString("list_id"));
    }
}
