/*
 * Stand-in for the app's own backend, plug-in area: the Duke of Zhou dream reading. It answers a
 * described dream with a reading built from the words in it (good/bad, advice, five scores and a
 * lucky colour), in the reply the dream module parses; each question is kept in memory.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

final class PluginRoutes {

    private static final String[] JIXIONG = {"吉", "大吉", "平", "小凶"};
    private static final String[] COLORS = {"红", "黄", "蓝", "绿", "白", "紫"};

    private final LocalServer server;
    private final Store.Table dreams;

    PluginRoutes(LocalServer server) {
        this.server = server;
        dreams = server.store.table("plugin_dreams");
    }

    void register() {
        server.route("/api/dream/query", r -> {
            String dream = r.get("content").trim();
            if (dream.isEmpty()) {
                return Reply.fail(-1, "梦境内容不能为空");
            }
            dreams.add(Store.obj("content", dream, "lang", r.get("lang"), "time", System.currentTimeMillis() / 1000));
            // The same dream always gets the same reading.
            int seed = Math.abs(dream.hashCode());
            JSONArray yunshi = new JSONArray();
            for (int i = 0; i < 5; i++) {
                yunshi.put(Store.obj("value", (50 + (seed >> (i * 3)) % 50) + "%"));
            }
            yunshi.put(Store.obj("value", COLORS[seed % COLORS.length]));
            JSONObject content = Store.obj(
                    "yiji", "梦见" + dream + "，宜静心思考，忌冲动行事。",
                    "jianyi", "近来多留意身边的人和事，" + (seed % 2 == 0 ? "主动把握机会。" : "凡事三思而后行。"),
                    "jixiong", JIXIONG[seed % JIXIONG.length],
                    "yunshi", yunshi);
            return Reply.ok(content);
        });
    }
}
