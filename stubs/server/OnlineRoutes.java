/*
 * Stand-in for the app's own backend, online-reading area (mmconline): a person's daily fortune
 * records for the last days (texts from data/content.json, dated by the server's clock), and order
 * registration, which keeps an unpaid order in the billing stand-in's table.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class OnlineRoutes {
    private final LocalServer server;

    OnlineRoutes(LocalServer server) {
        this.server = server;
    }

    void register() {
        server.route("/api/online/records", r -> {
            JSONObject text = server.data.file("content.json").optJSONObject("online_day");
            JSONArray body = new JSONArray();
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            long now = System.currentTimeMillis();
            for (int i = 0; text != null && i < 7; i++) {
                long t = now - i * 86400000L;
                JSONObject item = new JSONObject(text.toString());
                String d = day.format(new Date(t));
                // 每项是 {index 分数, haul 说明} 的 JSON 字符串; 分数由姓名、生辰、日期和项目得出
                int sum = 0;
                for (String aspect : new String[] {"love", "work", "money", "body"}) {
                    int index = score(r.get("name") + r.get("bir") + d + aspect);
                    sum += index;
                    Store.put(item, aspect, haul(index, item.optString(aspect)));
                }
                Store.put(item, "complex", haul(sum / 4, item.optString("complex")));
                Store.put(item, "date", t / 1000);
                Store.put(item, "day", d);
                body.put(item.toString());
            }
            return Reply.ok("").with("status", 200).with("body", body);
        });
        server.route("/api/online/orders/register", r -> {
            JSONObject order = new JSONObject();
            for (String key : r.params.keySet()) {
                Store.put(order, key, r.get(key));
            }
            String id = "OL" + System.currentTimeMillis() + server.store.table("orders").size();
            Store.put(order, "orderid", id);
            Store.put(order, "importtype", "online");
            Store.put(order, "paid", false);
            server.store.table("orders").add(order);
            return Reply.ok("").with("order_id", id).with("isWeiZhi", false);
        });
    }

    /** 60..99 */
    static int score(String seed) {
        return 60 + Math.floorMod(seed.hashCode(), 40);
    }

    private static String haul(int index, String text) {
        return Store.obj("index", String.valueOf(index), "haul", text).toString();
    }
}
