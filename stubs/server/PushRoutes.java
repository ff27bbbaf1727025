/*
 * Stand-in for the app's own push registration service: it keeps the devices that register (the
 * registration data is kept as sent, not read) and answers their tags (none); the notice service of
 * oms.mmc.push (form fields action, secretKey = md5(action), data = Base64 of a JSON object): it keeps the
 * devices that add themselves and the notice clicks, and hands out the notice in data/content.json
 * ("push_notice"), sent now; and the app package that a push's download action (code 106) fetches, served as a
 * plain file (a zip header and padding: the installing is the system's).
 */
package server;

import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

final class PushRoutes {
    private final LocalServer server;

    PushRoutes(LocalServer server) {
        this.server = server;
    }

    void register() {
        server.route("/download/app.apk", r -> {
            byte[] apk = new byte[16 * 1024];
            apk[0] = 'P';
            apk[1] = 'K';
            apk[2] = 3;
            apk[3] = 4;
            return Reply.raw(apk, "application/vnd.android.package-archive");
        });
        server.route("/api/push/device/register", r -> {
            Store.Table devices = server.store.table("push_devices");
            devices.add(Store.obj("channel", r.get("channel"), "data", r.get("data")));
            return Reply.ok("").with("code", 0).with("message", "ok").with("marked", String.valueOf(devices.size()));
        });
        server.route("/api/push/notice", r -> {
            String action = r.get("action");
            if (!md5(action).equals(r.get("secretKey"))) {
                return Reply.fail(0, "bad key");
            }
            JSONObject data = new JSONObject(new String(Base64.getMimeDecoder().decode(r.get("data")), StandardCharsets.UTF_8));
            if ("AndroidNotice_addPush".equals(action)) {
                server.store.table("push_notice_devices").add(data);
                return Reply.ok("");
            } else if ("AndroidNotice_tjClick".equals(action)) {
                server.store.table("push_notice_clicks").add(data);
                return Reply.ok("");
            } else if ("AndroidNotice_getNotice".equals(action)) {
                JSONObject notice = new JSONObject(server.data.file("content.json").getJSONObject("push_notice").toString());
                Store.put(notice, "sendtime", System.currentTimeMillis() / 1000);
                return Reply.ok(notice.toString());
            }
            return Reply.fail(0, "unknown action");
        });
        server.route("/api/push/tags", r -> Reply.ok("").with("code", 0).with("message", "ok").with("tags", ""));
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }
}
