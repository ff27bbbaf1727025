/*
 * Stand-in for the app's own backend, content area: daily/weekly/monthly horoscope texts and the VIP
 * report sections (name, bazi, ziwei), read from data/content.json in the structure the app parses.
 * Each report request is kept in memory.
 */
package server;

import org.json.JSONObject;

final class ContentRoutes {
    private final LocalServer server;

    ContentRoutes(LocalServer server) {
        this.server = server;
    }

    void register() {
        String p = "/api/content/";
        server.route(p + "star/day", r -> byStar("star_day", r.get("star")));
        // type 1 本周, 2 本月
        server.route(p + "star/fortune", r -> byStar("2".equals(r.get("type")) ? "star_month" : "star_week", r.get("star")));
        server.route(p + "vip/xingming", r -> report("vip_xingming", r));
        server.route(p + "vip/bazi", r -> report("vip_bazi", r));
        server.route(p + "vip/ziwei", r -> report("vip_ziwei", r));
    }

    /** 某星座(0-11)的内容: 数据文件里每个星座各有一条 */
    private Reply byStar(String key, String star) {
        JSONObject all = server.data.file("content.json").optJSONObject(key);
        Object v = all == null ? null : all.opt(star);
        return v == null ? Reply.fail(-1, "没有内容") : Reply.ok(v);
    }

    /** VIP 报告: content 为 {status:"1", marriage, career, wealth, health}, 按性别取数据文件里的文字 */
    private Reply report(String key, Request r) {
        server.store.table("vip_reports").add(Store.obj("kind", key, "name", r.get("name"), "gender", r.get("gender"),
                "birthday", r.get("birthday"), "hour", r.get("hour"), "time", System.currentTimeMillis() / 1000));
        JSONObject all = server.data.file("content.json").optJSONObject(key);
        if (all == null) {
            return Reply.fail(-1, "没有内容");
        }
        JSONObject text = all.optJSONObject("1".equals(r.get("gender")) ? "male" : "female");
        if (text == null) {
            return Reply.fail(-1, "没有内容");
        }
        JSONObject out = Store.obj("status", "1", "name", r.get("name"));
        for (java.util.Iterator<String> it = text.keys(); it.hasNext(); ) {
            String k = it.next();
            Store.put(out, k, text.opt(k));
        }
        return Reply.ok(out);
    }
}
