/*
 * Stand-in for the app's own backend, catalogue and configuration area: home-page sections, plug-in
 * catalogue and details, daily articles, launch images and their data (all read from data/app.json), and the
 * plug-in usage records the app uploads (kept in memory).
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Base64;

final class AppRoutes {
    private final LocalServer server;

    AppRoutes(LocalServer server) {
        this.server = server;
    }

    void register() {
        String p = "/api/app/";
        section(p + "category", "function_bar");
        section(p + "tag", "card_column");
        section(p + "channel/version", "plugins");
        section(p + "channel/config", "banner");
        section(p + "config", "hover");
        section(p + "ad", "app_tuijian");
        section(p + "recommend", "tuijian");
        section(p + "tag/plugins", "bangdan");
        // 每日必看: 客户端带上它已有的版本, 没有更新的版本时答"没有更新"(客户端留着已存的)
        server.route(p + "article", r -> {
            JSONObject daily = server.data.file("app.json").getJSONObject("daily");
            return r.getInt("version", 0) < daily.optLong("version") ? Reply.ok(daily) : Reply.fail(0, "没有更新");
        });
        // type 1 最新, 2 最热
        server.route(p + "list", r -> Reply.ok(data("2".equals(r.get("type")) ? "zuire" : "zuixin")));
        server.route(p + "usage", r -> {
            Store.Table usage = server.store.table("plugin_usage");
            usage.add(Store.obj("deviceid", r.get("deviceid"), "userId", r.get("userId"),
                    "nexttime", r.get("nexttime"), "data", r.get("data"), "time", System.currentTimeMillis()));
            return Reply.ok(Store.obj("count", usage.size()));
        });
        server.route(p + "plugin", r -> {
            JSONObject details = server.data.file("app.json").optJSONObject("plugin_details");
            JSONObject detail = details == null ? null : details.optJSONObject(r.first("pluginid", "packagename"));
            if (detail == null && details != null) {
                detail = details.optJSONObject(r.get("packagename"));
            }
            return detail == null ? Reply.fail(-1, "没有这个插件") : Reply.ok(detail);
        });
        server.route(p + "plugin/download", r -> {
            JSONObject details = server.data.file("app.json").optJSONObject("plugin_details");
            JSONObject detail = details == null ? null : details.optJSONObject(r.first("pluginid", "pluginname"));
            if (detail == null) {
                return Reply.fail(-1, "没有这个插件");
            }
            int cost = detail.optInt("jifen");
            server.store.table("plugin_downloads").add(Store.obj("userId", r.get("userId"),
                    "pluginid", r.first("pluginid", "pluginname"), "costscore", cost));
            // 以 / 开头的下载地址在本服务上
            String url = detail.optString("downloadUrl");
            return Reply.ok(Store.obj("url", url.startsWith("/") ? server.baseUrl() + url : url, "costscore", cost));
        });
        // 插件安装包(本替代服务器不发真的安装包: 一个说明文件)
        server.route(p + "plugin/file", r -> Reply.raw(("plugin " + r.get("name") + "\n").getBytes("UTF-8"),
                "application/vnd.android.package-archive"));
        // 应用市场地址配置: {T_version, T_url}
        server.route(p + "market/version", r -> Reply.raw(
                server.data.file("app.json").optJSONObject("market").toString().getBytes("UTF-8"), "application/json"));
        // 启动图数据(type 1 广告, 2 活动; data/app.json 的 launch): 一个数组, 图片地址指向本服务
        server.route("/launch/data", r -> {
            JSONObject launch = server.data.file("app.json").optJSONObject("launch");
            JSONArray rows = launch == null ? null : launch.optJSONArray(r.get("type"));
            JSONArray out = new JSONArray();
            for (int i = 0; rows != null && i < rows.length(); i++) {
                JSONObject row = new JSONObject(rows.getJSONObject(i).toString());
                Store.put(row, "img_url", server.baseUrl() + "/launch/img?id=" + row.optString("id"));
                out.put(row);
            }
            return Reply.raw(out.toString().getBytes("UTF-8"), "application/json; charset=utf-8");
        });
        // 启动图图片: 一张纯色图(1x1 PNG)
        server.route("/launch/img", r -> Reply.raw(Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="), "image/png"));
        server.route(p + "page/miaosuan", r -> Reply.raw(
                server.data.file("app.json").optString("miaosuan_page").getBytes("UTF-8"), "text/html; charset=utf-8"));
    }

    private Object data(String key) {
        Object v = server.data.get("app.json", key);
        return v == null ? new JSONArray() : v;
    }

    private void section(String path, String key) {
        server.route(path, r -> Reply.ok(data(key)));
    }
}
