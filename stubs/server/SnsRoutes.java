/*
 * Stand-in for the app's own backend, community area: the wish wall (wishes, blessings, votes,
 * comments), message boards, mood posts ("actions") and their comments, a user's posts, and the
 * lots a user saves. Everything is what the app posted, kept in memory and returned; names and
 * avatars come from the accounts of the sign-in stand-in.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

final class SnsRoutes {
    static final int PAGE_SIZE = 20;

    private final LocalServer server;
    private final Store.Table wishes;
    private final Store.Table wishComments;
    private final Store.Table messages;
    private final Store.Table messageComments;
    private final Store.Table actions;
    private final Store.Table actionComments;
    private final Store.Table lots;

    SnsRoutes(LocalServer server) {
        this.server = server;
        wishes = server.store.table("sns_wishes");
        wishComments = server.store.table("sns_wish_comments");
        messages = server.store.table("sns_messages");
        messageComments = server.store.table("sns_message_comments");
        actions = server.store.table("sns_actions");
        actionComments = server.store.table("sns_action_comments");
        lots = server.store.table("sns_lots");
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** 列表放在 content 里, 也以 JSON 文本放在 msg 里(留言、评论类结果从 msg 读) */
    private static Reply list(List<JSONObject> rows) {
        JSONArray array = new JSONArray(rows);
        return Reply.ok(array, array.toString());
    }

    void register() {
        String p = "/api/sns/";
        server.route(p + "wish/list", r -> {
            List<JSONObject> all = wishes.find(w -> true);
            int page = Math.max(0, r.getInt("page", 0));
            JSONArray items = new JSONArray();
            // 新的在前
            for (int i = all.size() - 1 - page * PAGE_SIZE; i >= Math.max(0, all.size() - (page + 1) * PAGE_SIZE); i--) {
                items.put(all.get(i));
            }
            return Reply.ok(items);
        });
        server.route(p + "wish/get", r -> {
            JSONObject w = wishes.byId(r.getLong("wishid", -1));
            return w == null ? Reply.fail(-1, "愿望不存在") : Reply.ok(w);
        });
        server.route(p + "wish/add", r -> {
            if (r.get("content").isEmpty()) {
                return Reply.fail(-1, "愿望内容不能为空");
            }
            JSONObject w = wishes.add(Store.obj("myName", r.get("name"), "herName", r.get("hername"),
                    "content", r.get("content"), "userId", r.get("userId"), "targetUserId", r.get("userId"),
                    "imgUrl", avatar(r.get("userId")), "date", now(), "vote", "0", "commentCount", "0",
                    "imsi", "", "source", "android", "recommend", "0", "verify", "1"));
            Store.put(w, "keyId", String.valueOf(w.optLong("id")));
            return Reply.ok(w);
        });
        server.route(p + "wish/comments", r -> {
            long wishId = r.getLong("wishid", -1);
            return list(wishComments.find(c -> c.optLong("wishId") == wishId));
        });
        server.route(p + "wish/comment/add", r -> {
            JSONObject w = wishes.byId(r.getLong("wishid", -1));
            if (w == null) {
                return Reply.fail(-1, "愿望不存在");
            }
            if (!signedIn(r)) {
                return Reply.fail(-59, "请先登录");
            }
            JSONObject c = wishComments.add(Store.obj("wishId", w.optLong("id"), "userId", r.get("userId"),
                    "name", name(r.get("userId")), "imgUrl", avatar(r.get("userId")), "text", r.get("content"),
                    "createAt", now(), "isWeibo", 0));
            Store.put(w, "commentCount", String.valueOf(wishComments.find(x -> x.optLong("wishId") == w.optLong("id")).size()));
            return Reply.ok(c);
        });
        server.route(p + "wish/comment/delete", r -> deleteOwn(wishComments, r));
        server.route(p + "wish/user/add", r -> vote(r));
        server.route(p + "wish/vote", r -> vote(r));

        server.route(p + "message/list", r -> {
            String owner = r.get("userId");
            List<JSONObject> all = messages.find(m -> owner.equals(m.optString("targetUserId")));
            int page = Math.max(0, r.getInt("page", 0));
            // 新的在前, 每页 PAGE_SIZE 条
            List<JSONObject> items = new java.util.ArrayList<>();
            for (int i = all.size() - 1 - page * PAGE_SIZE; i >= Math.max(0, all.size() - (page + 1) * PAGE_SIZE); i--) {
                items.add(all.get(i));
            }
            if (items.isEmpty() && page > 0) {
                return Reply.fail(-5, "没有更多留言");
            }
            return list(items);
        });
        server.route(p + "message/get", r -> {
            JSONObject m = messages.byId(r.getLong("id", -1));
            return m == null ? Reply.fail(-1, "留言不存在") : Reply.ok(m);
        });
        server.route(p + "message/add", r -> {
            if (!signedIn(r)) {
                return Reply.fail(-59, "请先登录");
            }
            JSONObject m = messages.add(Store.obj("userId", r.get("userId"), "targetUserId", r.get("ownerid"),
                    "name", name(r.get("userId")), "imgUrl", avatar(r.get("userId")), "text", r.get("content"),
                    "createAt", now(), "commentCount", 0));
            return Reply.ok(m);
        });
        server.route(p + "message/delete", r -> deleteOwn(messages, r));
        server.route(p + "message/comments", r -> {
            long id = r.getLong("id", -1);
            return list(messageComments.find(c -> c.optLong("messageId") == id));
        });
        server.route(p + "message/comment/add", r -> {
            JSONObject m = messages.byId(r.getLong("id", -1));
            if (m == null) {
                return Reply.fail(-1, "留言不存在");
            }
            if (!signedIn(r)) {
                return Reply.fail(-59, "请先登录");
            }
            JSONObject c = messageComments.add(Store.obj("messageId", m.optLong("id"), "userId", r.get("userId"),
                    "username", name(r.get("userId")), "imgUrl", avatar(r.get("userId")), "text", r.get("content"),
                    "createAt", now(), "isWeibo", 0));
            Store.put(m, "commentCount", messageComments.find(x -> x.optLong("messageId") == m.optLong("id")).size());
            return Reply.ok(c);
        });

        server.route(p + "action/add", r -> {
            if (!signedIn(r)) {
                return Reply.fail(-59, "请先登录");
            }
            JSONObject a = actions.add(Store.obj("userId", r.get("userId"), "name", name(r.get("userId")),
                    "imgUrl", avatar(r.get("userId")), "packageName", r.get("type"), "pluginName", r.get("title"),
                    "content", r.get("content"), "date", now(), "commentCount", 0, "sex", sex(r.get("userId")),
                    "isshowImg", 0, "isWeibo", 0));
            Store.put(a, "oid", a.optLong("id"));
            return Reply.ok(a);
        });
        server.route(p + "action/get", r -> {
            JSONObject a = actions.byId(r.getLong("id", -1));
            return a == null ? Reply.fail(-1, "动态不存在") : Reply.ok(a, a.toString());
        });
        server.route(p + "action/comments", r -> {
            long id = r.getLong("id", -1);
            return list(actionComments.find(c -> c.optLong("messageId") == id));
        });
        server.route(p + "action/comment/add", r -> {
            JSONObject a = actions.byId(r.getLong("id", -1));
            if (a == null) {
                return Reply.fail(-1, "动态不存在");
            }
            if (!signedIn(r)) {
                return Reply.fail(-59, "请先登录");
            }
            JSONObject c = actionComments.add(Store.obj("messageId", a.optLong("id"), "userId", r.get("userId"),
                    "name", name(r.get("userId")), "imgUrl", avatar(r.get("userId")), "text", r.get("content"),
                    "createAt", now(), "isWeibo", 0));
            Store.put(a, "commentCount", actionComments.find(x -> x.optLong("messageId") == a.optLong("id")).size());
            return Reply.ok(c);
        });
        server.route(p + "action/comment/delete", r -> deleteOwn(actionComments, r));
        server.route(p + "user/topics", r -> {
            String user = r.get("userId");
            return list(actions.find(a -> user.equals(a.optString("userId"))));
        });
        server.route(p + "user/info", r -> {
            JSONObject a = account(r.get("userId"));
            if (a == null) {
                return Reply.fail(-24, "用户不存在");
            }
            JSONObject info = UserRoutes.publicInfo(a);
            return Reply.ok(info, info.toString());
        });

        server.route(p + "qianwen/save", r -> {
            JSONObject a = account(r.get("userId"));
            if (a == null || !a.optString("password").equals(r.get("userPW"))) {
                return Reply.fail(-25, "用户名或密码错误");
            }
            if (a.optInt("score") <= 0) {
                return Reply.fail(-41, "积分不足");
            }
            lots.add(Store.obj("userId", r.get("userId"), "className", r.get("title"), "fileId", r.get("index"),
                    "content", r.get("index"), "date", now()));
            return Reply.ok("", "ok");
        });
        server.route(p + "qianwen/list", r -> {
            String user = r.get("userId");
            List<JSONObject> mine = lots.find(l -> user.equals(l.optString("userId")));
            return mine.isEmpty() ? Reply.fail(-5, "还没有保存的签文") : Reply.ok(new JSONArray(mine));
        });
    }

    private Reply vote(Request r) {
        JSONObject w = wishes.byId(r.getLong("wishid", -1));
        if (w == null) {
            return Reply.fail(-1, "愿望不存在");
        }
        String key = "vote:" + w.optLong("id") + ":" + r.get("userId");
        if (server.store.values.containsKey(key)) {
            return Reply.fail(-2, "已经祝福过了");
        }
        server.store.values.put(key, "1");
        Store.put(w, "vote", String.valueOf(Integer.parseInt(w.optString("vote", "0")) + 1));
        return Reply.ok(w);
    }

    private Reply deleteOwn(Store.Table table, Request r) {
        long id = r.getLong("id", -1);
        String user = r.get("userId");
        if (!signedIn(r)) {
            return Reply.fail(-25, "用户名或密码错误");
        }
        boolean removed = table.remove(x -> x.optLong("id") == id && (user.equals(x.optString("userId"))
                || user.equals(x.optString("targetUserId"))));
        return removed ? Reply.ok("") : Reply.fail(-1, "不能删除");
    }

    private JSONObject account(String userId) {
        List<JSONObject> found = server.store.table("accounts").find(a -> userId.equals(a.optString("userId"))
                || userId.equals(String.valueOf(a.optLong("id"))));
        return found.isEmpty() ? null : found.get(0);
    }

    private boolean signedIn(Request r) {
        JSONObject a = account(r.get("userId"));
        return a != null && a.optString("password").equals(r.get("userPW"));
    }

    private String name(String userId) {
        JSONObject a = account(userId);
        return a == null ? userId : a.optString("name", userId);
    }

    private String avatar(String userId) {
        JSONObject a = account(userId);
        return a == null ? "" : a.optString("imgUrl");
    }

    private String sex(String userId) {
        JSONObject a = account(userId);
        return a == null ? "0" : a.optString("sex", "0");
    }
}
