/*
 * Stand-in for the app's own push registration service: it keeps the devices that register (the
 * registration data is kept as sent, not read) and answers their tags (none).
 */
package server;

final class PushRoutes {
    private final LocalServer server;

    PushRoutes(LocalServer server) {
        this.server = server;
    }

    void register() {
        server.route("/api/push/device/register", r -> {
            Store.Table devices = server.store.table("push_devices");
            devices.add(Store.obj("channel", r.get("channel"), "data", r.get("data")));
            return Reply.ok("").with("code", 0).with("message", "ok").with("marked", String.valueOf(devices.size()));
        });
        server.route("/api/push/tags", r -> Reply.ok("").with("code", 0).with("message", "ok").with("tags", ""));
    }
}
