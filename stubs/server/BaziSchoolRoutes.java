/*
 * Stand-in for the app's own backend, bazi area: the bazi school's online article list (a plain JSON
 * array of {id, title, url}, as the school's "进阶资讯" tab parses it) and the article pages it links to.
 */
package server;

import org.json.JSONArray;

import java.nio.charset.StandardCharsets;

final class BaziSchoolRoutes {

    private static final String[][] ARTICLES = {
            {"八字中的用神与喜神", "用神是八字中最需要的五行，喜神是生扶用神的五行。取用神先看日主强弱，身强取克泄耗，身弱取生扶。"},
            {"如何看大运流年", "大运十年一换，管一个阶段的总体走势；流年一年一换，与大运、原局的生克合冲决定当年吉凶。"},
            {"十神与六亲", "正印为母，偏财为父；男命以财为妻、官杀为子女，女命以官为夫、食伤为子女。"},
    };

    private final LocalServer server;

    BaziSchoolRoutes(LocalServer server) {
        this.server = server;
    }

    void register() {
        server.route("/api/bazi/xuetang", r -> {
            JSONArray list = new JSONArray();
            for (int i = 0; i < ARTICLES.length; i++) {
                list.put(Store.obj("id", i + 1, "title", ARTICLES[i][0],
                        "url", server.baseUrl() + "/api/bazi/article?id=" + (i + 1)));
            }
            return Reply.raw(Reply.ascii(list.toString()).getBytes(StandardCharsets.US_ASCII), "application/json; charset=utf-8");
        });
        server.route("/api/bazi/article", r -> {
            int id = r.getInt("id", 0);
            if (id < 1 || id > ARTICLES.length) {
                return Reply.fail(-1, "no such article");
            }
            String[] a = ARTICLES[id - 1];
            String html = "<html><head><meta charset=\"utf-8\"><title>" + a[0] + "</title></head><body><h3>"
                    + a[0] + "</h3><p>" + a[1] + "</p></body></html>";
            return Reply.raw(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
    }
}
