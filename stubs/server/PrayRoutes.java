/*
 * Stand-in for the app's own backend, prayer-altar area (qifutai): the god, offering and lamp
 * catalogue from data/pray.json; the user's gods, wishes, wish progress, offerings, lamp wishes and
 * prize records that the app posts are kept in memory and returned.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

final class PrayRoutes {
    static final int PAGE_SIZE = 10;

    private final LocalServer server;
    private final Store.Table userGods;
    private final Store.Table wishes;
    private final Store.Table progress;
    private final Store.Table userOfferings;

    PrayRoutes(LocalServer server) {
        this.server = server;
        userGods = server.store.table("pray_user_gods");
        wishes = server.store.table("pray_wishes");
        progress = server.store.table("pray_progress");
        userOfferings = server.store.table("pray_user_offerings");
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    void register() {
        String p = "/api/pray/";
        // 目录: content {version, data:[...]}
        server.route(p + "god/list", r -> Reply.ok(catalogue("gods")));
        server.route(p + "offering/list", r -> Reply.ok(catalogue("offerings")));
        server.route(p + "lamp/list", r -> Reply.ok(catalogue("lamps")));
        // 用户数据: content {data:[...]}
        server.route(p + "god/user", r -> {
            String user = r.get("userid");
            return Reply.ok(Store.obj("data", new JSONArray(userGods.find(g -> user.equals(g.optString("userid"))))));
        });
        server.route(p + "offering/user", r -> {
            String user = r.get("userid");
            return Reply.ok(Store.obj("data", new JSONArray(userOfferings.find(o -> user.equals(o.optString("userid"))
                    && o.optInt("nums") > 0))));
        });
        server.route(p + "wish/add", r -> {
            String user = r.get("userid");
            long godId = r.getLong("godid", 0);
            JSONObject userGod = userGod(user, godId);
            if (userGod == null) {
                userGod = userGods.add(Store.obj("userid", user, "godid", godId, "is_complete", 0, "total_days", 0,
                        "continue_days", 0, "hearts", 0, "update_time", now(), "offering", new JSONArray()));
            }
            JSONObject wish = wishes.add(Store.obj("userid", user, "usergodid", userGod.optLong("id"), "godid", godId,
                    "content", r.get("content"), "is_open", r.getInt("type", 0), "is_complete", 0, "status", 0,
                    "continue_days", 0, "total_days", 0, "hearts", 0, "experience", 0, "create_time", now(),
                    "update_time", now()));
            Store.put(userGod, "wishid", wish.optLong("id"));
            log(wish, 0, r.get("content"));
            return Reply.ok(Store.obj("usergodid", userGod.optLong("id"), "wishid", wish.optLong("id")));
        });
        server.route(p + "wish/show", r -> {
            JSONObject wish = wishes.byId(r.getLong("wishid", -1));
            if (wish == null) {
                return Reply.fail(-1, "愿望不存在");
            }
            if (!r.get("content").isEmpty()) {
                Store.put(wish, "content", r.get("content"));
            }
            Store.put(wish, "update_time", now());
            return Reply.ok(Store.obj("wishid", wish.optLong("id")));
        });
        server.route(p + "wish/reset", r -> {
            JSONObject wish = wishes.byId(r.getLong("wishid", -1));
            if (wish == null) {
                return Reply.fail(-1, "愿望不存在");
            }
            Store.put(wish, "content", r.get("content"));
            Store.put(wish, "is_complete", 0);
            Store.put(wish, "update_time", now());
            log(wish, 0, r.get("content"));
            return Reply.ok(Store.obj("wishid", wish.optLong("id")));
        });
        server.route(p + "wish/votive", r -> {
            // 还愿: 愿望完成
            JSONObject wish = wishes.byId(r.getLong("wishid", -1));
            if (wish == null) {
                return Reply.fail(-1, "愿望不存在");
            }
            Store.put(wish, "is_complete", 1);
            Store.put(wish, "complete_time", now());
            log(wish, 2, r.get("content"));
            return Reply.ok(Store.obj("wishid", wish.optLong("id")));
        });
        server.route(p + "wish/list", r -> page(r, 0));
        server.route(p + "wish/completed", r -> page(r, 1));
        server.route(p + "wish/detail", r -> {
            JSONObject wish = wishes.byId(r.getLong("wishid", -1));
            return wish == null ? Reply.fail(-1, "愿望不存在") : Reply.ok(Store.obj("data", wish));
        });
        server.route(p + "wish/completed/detail", r -> {
            JSONObject wish = wishes.byId(r.getLong("wishid", -1));
            return wish == null ? Reply.fail(-1, "愿望不存在") : Reply.ok(Store.obj("data", wish));
        });
        server.route(p + "wish/count", r -> {
            long wishId = r.getLong("wishid", -1);
            List<JSONObject> logs = progress.find(l -> l.optLong("wishid") == wishId);
            JSONObject wish = wishes.byId(wishId);
            return Reply.ok(Store.obj("data", Store.obj("total_days", wish == null ? 0 : wish.optInt("total_days"),
                    "offerings", logs.size())));
        });
        server.route(p + "wish/progress", r -> {
            long wishId = r.getLong("wishid", -1);
            int row = Math.max(0, r.getInt("row", 0));
            List<JSONObject> logs = progress.find(l -> l.optLong("wishid") == wishId);
            JSONArray page = new JSONArray();
            for (int i = row; i < Math.min(logs.size(), row + PAGE_SIZE); i++) {
                page.put(logs.get(i));
            }
            return Reply.ok(Store.obj("data", Store.obj("row", row + page.length(), "log", page)));
        });
        server.route(p + "god/delete", r -> {
            String user = r.get("userid");
            long godId = r.getLong("godid", -1);
            boolean removed = userGods.remove(g -> user.equals(g.optString("userid")) && g.optLong("godid") == godId);
            return removed ? Reply.ok("") : Reply.fail(-1, "没有请这尊神");
        });
        server.route(p + "offering/exchange", r -> buyOffering(r, 1));
        server.route(p + "offering/buy", r -> buyOffering(r, Math.max(1, r.getInt("nums", 1))));
        server.route(p + "offering/expend", r -> expend(r));
        server.route(p + "offering/expend/back", r -> expend(r));
        server.route(p + "xiang/offer", r -> {
            JSONObject wish = wishOf(r);
            if (wish != null) {
                log(wish, 1, "上香");
            }
            return Reply.ok("");
        });
        server.route(p + "prize/cup", r -> {
            server.store.table("pray_prizes").add(Store.obj("userid", r.get("userid"), "godid", r.get("godid"),
                    "kind", "cup", "create_time", now()));
            return Reply.ok("");
        });
        server.route(p + "prize/record", r -> {
            String user = r.get("userid");
            return Reply.ok(new JSONArray(server.store.table("pray_prizes").find(x -> user.equals(x.optString("userid")))));
        });
        server.route(p + "lamp/wish", r -> {
            JSONObject row = new JSONObject();
            for (String key : r.params.keySet()) {
                Store.put(row, key, r.get(key));
            }
            server.store.table("pray_lamp_wishes").add(row);
            return Reply.ok(row).with("status", "1");
        });
    }

    private Object catalogue(String key) {
        Object v = server.data.get("pray.json", key);
        return v == null ? Store.obj("version", 1, "data", new JSONArray()) : v;
    }

    private JSONObject userGod(String user, long godId) {
        List<JSONObject> found = userGods.find(g -> user.equals(g.optString("userid")) && g.optLong("godid") == godId);
        return found.isEmpty() ? null : found.get(0);
    }

    private JSONObject wishOf(Request r) {
        JSONObject wish = wishes.byId(r.getLong("wishid", -1));
        if (wish == null) {
            JSONObject userGod = userGod(r.get("userid"), r.getLong("godid", -1));
            if (userGod != null) {
                wish = wishes.byId(userGod.optLong("wishid", -1));
            }
        }
        return wish;
    }

    private void log(JSONObject wish, int type, String content) {
        progress.add(Store.obj("wishid", wish.optLong("id"), "type", type, "content", content, "create_time", now()));
        Store.put(wish, "total_days", progress.find(l -> l.optLong("wishid") == wish.optLong("id")).size());
    }

    /** 未完成(0)或已完成(1)愿望的一页: content {total_pages, pages, data:[...]} */
    private Reply page(Request r, int complete) {
        String user = r.get("userid");
        List<JSONObject> list = wishes.find(w -> user.equals(w.optString("userid")) && w.optInt("is_complete") == complete);
        int size = Math.max(1, r.getInt("pagesize", PAGE_SIZE));
        int page = Math.max(1, r.getInt("page", 1));
        int total = (list.size() + size - 1) / size;
        JSONArray items = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            items.put(list.get(i));
        }
        return Reply.ok(Store.obj("total_pages", total, "pages", total, "data", items));
    }

    private Reply buyOffering(Request r, int nums) {
        String user = r.get("userid");
        long offerId = r.getLong("offerid", -1);
        List<JSONObject> found = userOfferings.find(o -> user.equals(o.optString("userid")) && o.optLong("offerid") == offerId);
        JSONObject owned = found.isEmpty() ? userOfferings.add(Store.obj("userid", user, "offerid", offerId, "nums", 0))
                : found.get(0);
        Store.put(owned, "nums", owned.optInt("nums") + nums);
        return Reply.ok(owned);
    }

    /** 供奉一件供品: 用掉一件已有的, 记入愿望的祈福记录 */
    private Reply expend(Request r) {
        String user = r.get("userid");
        long offerId = r.getLong("offerid", -1);
        List<JSONObject> found = userOfferings.find(o -> user.equals(o.optString("userid")) && o.optLong("offerid") == offerId
                && o.optInt("nums") > 0);
        if (!found.isEmpty()) {
            Store.put(found.get(0), "nums", found.get(0).optInt("nums") - 1);
        }
        JSONObject wish = wishOf(r);
        if (wish != null) {
            log(wish, 1, "供奉 " + offerId);
        }
        return Reply.ok(Store.obj("score", 0, "prizescore", 0));
    }
}
