/*
 * Stand-in for the app's own sign-in service (accounts, third-party sign-in, SMS codes, phone and
 * email binding, profile, avatar, device order binding, user messages). It keeps the accounts it is
 * given; no SMS or e-mail leaves the machine: a code is printed to the server's output and kept.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Base64;
import java.util.List;
import java.util.Random;

final class UserRoutes {
    private final LocalServer server;
    private final Store.Table accounts;
    private final Random random = new Random();

    UserRoutes(LocalServer server) {
        this.server = server;
        this.accounts = server.store.table("accounts");
    }

    void register() {
        String p = "/api/user/";
        server.route(p + "login", this::login);
        server.route(p + "login/qq", r -> thirdParty("qq", r.get("openid"), r));
        server.route(p + "login/wechat", r -> thirdParty("wechat", r.get("openid"), r));
        server.route(p + "login/weibo", r -> thirdParty("weibo", r.get("weiboid"), r));
        server.route(p + "info", r -> {
            JSONObject a = account(r.first("userId", "userid"));
            return a == null ? Reply.fail(-24, "用户不存在") : Reply.ok(publicInfo(a));
        });
        server.route(p + "register", this::registerAccount);
        server.route(p + "sms/register", r -> sendCode(r.get("phone"), false));
        server.route(p + "sms/bind", r -> sendCode(r.get("phone"), false));
        server.route(p + "sms/findpw", r -> sendCode(r.get("phone"), true));
        server.route(p + "sms/unbind", r -> sendCode(r.get("phone"), true));
        server.route(p + "sms/check", r -> {
            if (!codeMatches(r.get("phone"), r.get("code"))) {
                return Reply.fail(-138, "验证码错误");
            }
            server.store.values.put("verified:" + r.get("phone"), "1");
            return Reply.ok("");
        });
        server.route(p + "password/phone", r -> {
            String phone = r.first("userId", "phone");
            JSONObject a = accountByPhone(phone);
            if (a == null) {
                return Reply.fail(-24, "该手机号没有绑定账号");
            }
            if (server.store.values.remove("verified:" + phone) == null) {
                return Reply.fail(-138, "请先验证手机验证码");
            }
            Store.put(a, "password", r.get("userPW"));
            return Reply.ok("");
        });
        server.route(p + "password/email", r -> {
            JSONObject a = account(r.get("userId"));
            if (a == null) {
                return Reply.fail(-24, "用户不存在");
            }
            System.out.println("[local-server] 找回密码邮件(未发送)给 " + a.optString("email", a.optString("userId")));
            return Reply.ok("");
        });
        server.route(p + "password/change", r -> {
            JSONObject a = account(r.get("userId"));
            if (a == null) {
                return Reply.fail(-24, "用户不存在");
            }
            if (!a.optString("password").equals(r.get("userPW"))) {
                return Reply.fail(-25, "原密码错误");
            }
            Store.put(a, "password", r.get("newPW"));
            return Reply.ok("");
        });
        server.route(p + "phone/bind", r -> {
            JSONObject a = account(r.first("user_id", "userId"));
            if (a == null) {
                return Reply.fail(-24, "用户不存在");
            }
            if (!codeMatches(r.get("phone"), r.get("code"))) {
                return Reply.fail(-138, "验证码错误");
            }
            JSONObject other = accountByPhone(r.get("phone"));
            if (other != null && other != a) {
                return Reply.fail(-201, "该手机号已绑定其他账号");
            }
            Store.put(a, "mobilephone", r.get("phone"));
            Store.put(a, "verifymobile", 1);
            return Reply.ok(publicInfo(a));
        });
        server.route(p + "phone/unbind", r -> {
            JSONObject a = account(r.get("userId"));
            if (a == null) {
                return Reply.fail(-24, "用户不存在");
            }
            if (!codeMatches(a.optString("mobilephone"), r.get("code"))) {
                return Reply.fail(-138, "验证码错误");
            }
            Store.put(a, "mobilephone", "");
            Store.put(a, "verifymobile", 0);
            return Reply.ok(publicInfo(a));
        });
        server.route(p + "email", r -> {
            JSONObject a = account(r.get("userId"));
            if (a == null) {
                return Reply.fail(-24, "用户不存在");
            }
            Store.put(a, "email", r.get("email"));
            // type "1": 发验证邮件(不发出, 记为待验证); 其他: 只改邮箱
            Store.put(a, "verifyemail", 0);
            return Reply.ok(publicInfo(a));
        });
        server.route(p + "email/unbind", r -> {
            JSONObject a = account(r.get("userId"));
            if (a == null) {
                return Reply.fail(-24, "用户不存在");
            }
            Store.put(a, "email", "");
            Store.put(a, "verifyemail", 0);
            return Reply.ok(publicInfo(a));
        });
        server.route(p + "update", r -> {
            JSONObject a = signedIn(r);
            if (a == null) {
                return Reply.fail(-25, "用户名或密码错误");
            }
            for (String key : new String[]{"name", "sex", "work", "love", "birthday"}) {
                if (!r.get(key).isEmpty()) {
                    Store.put(a, key, r.get(key));
                }
            }
            putBirthFields(a);
            return Reply.ok(publicInfo(a));
        });
        server.route(p + "perfect", r -> {
            JSONObject a = account(r.first("userId", "userid", "username"));
            if (a == null) {
                return Reply.fail(-24, "用户不存在");
            }
            for (String key : r.params.keySet()) {
                if (!key.equals("appkey") && !key.equals("userId") && !key.equals("userPW")) {
                    Store.put(a, key, r.get(key));
                }
            }
            putBirthFields(a);
            return Reply.ok(publicInfo(a));
        });
        server.route(p + "avatar", r -> {
            JSONObject a = signedIn(r);
            if (a == null) {
                return Reply.fail(-25, "用户名或密码错误");
            }
            server.store.values.put("avatar:" + a.optString("userId"), r.get("avatar"));
            String url = server.baseUrl() + "/api/user/avatar/file?userId=" + a.optString("userId")
                    + "&v=" + System.currentTimeMillis();
            Store.put(a, "imgUrl", url);
            return Reply.ok(Store.obj("imgUrl", url));
        });
        server.route(p + "avatar/file", r -> {
            String data = server.store.values.get("avatar:" + r.get("userId"));
            if (data == null) {
                return Reply.fail(-1, "没有头像");
            }
            return Reply.raw(Base64.getDecoder().decode(data), "image/png");
        });
        // 是否已加过应用市场评价积分: "1" 已加, "0" 未加
        server.route(p + "checkadd", r -> Reply.ok(OrderRoutes.asoAdded(server, r.get("username")) ? "1" : "0"));
        server.route(p + "category", r -> {
            // 十年活动奖励: 活动期间付过款的用户(按数字 id)领一次奖品; -3 没有这个用户, -2 已领过
            String id = r.get("userId");
            if (account(id) == null) {
                return Reply.fail(-3, "没有这个用户");
            }
            Store.Table prizes = server.store.table("prizes");
            if (!prizes.find(e -> id.equals(e.optString("userId")) && "tenyear".equals(e.optString("prizeid"))).isEmpty()) {
                return Reply.fail(-2, "已领过");
            }
            // 我的奖品一行读 prizeruleid(0601001: 免费灵符), prizename, prizestatus(0 未用), overtime(秒, 一年后)
            long now = System.currentTimeMillis() / 1000;
            prizes.add(Store.obj("userId", id, "prizeid", "tenyear", "time", now, "prizeruleid", "0601001",
                    "prizename", "十年活动奖励", "prizestatus", 0, "overtime", String.valueOf(now + 365 * 86400)));
            return Reply.ok("");
        });
        server.route(p + "device/orders", r -> {
            String device = r.get("deviceid");
            int count = server.store.table("orders").find(o -> device.equals(o.optString("deviceid"))
                    && o.optString("userId").isEmpty()).size();
            return Reply.ok(Store.obj("count", String.valueOf(count)));
        });
        server.route(p + "device/bind", r -> {
            String device = r.get("deviceid");
            String user = r.get("userId");
            List<JSONObject> orders = server.store.table("orders").find(o -> device.equals(o.optString("deviceid"))
                    && o.optString("userId").isEmpty());
            for (JSONObject o : orders) {
                Store.put(o, "userId", user);
            }
            // BindResultCallback / UserOrderSyncCallback 认 content 里的 "success"
            return Reply.ok("success");
        });
        server.route(p + "messages", r -> {
            String user = r.get("userId");
            List<JSONObject> list = server.store.table("user_messages").find(m -> user.equals(m.optString("userId")));
            // 消息中心一页: {lists, total_page, current_page, timestamp(最新一条的时间)}, 每页 10 条
            int page = Math.max(1, r.get("page").isEmpty() ? 1 : Integer.parseInt(r.get("page")));
            int total = Math.max(1, (list.size() + 9) / 10);
            JSONArray lists = new JSONArray(list.subList(Math.min(list.size(), (page - 1) * 10), Math.min(list.size(), page * 10)));
            long latest = 0;
            for (JSONObject m : list) {
                latest = Math.max(latest, m.optLong("create_time"));
            }
            return Reply.ok(Store.obj("lists", lists, "total_page", total, "current_page", page, "timestamp", latest));
        });
    }

    private Reply login(Request r) {
        JSONObject a = account(r.get("userId"));
        if (a == null) {
            a = accountByPhone(r.get("userId"));
        }
        if (a == null) {
            return Reply.fail(-24, "");
        }
        if (!a.optString("password").equals(r.get("userPW"))) {
            return Reply.fail(-25, "");
        }
        if ("3".equals(r.get("type"))) {
            // 启动时登录的每日签到积分: 同一用户一天只加一次, 再来答 -33
            String key = "signin:" + a.optString("userId") + ":" + (System.currentTimeMillis() / 86400000L);
            if (server.store.values.putIfAbsent(key, "1") != null) {
                return Reply.fail(-33, "今天已签到");
            }
            Store.put(a, "score", a.optInt("score") + 5);
        }
        if ("381".equals(r.get("type"))) {
            // 资料完善的积分(data/app.json 的 score_rules "381")每个账号只加一次; 加过后不答 1
            if (a.optBoolean("profile_scored")) {
                return Reply.fail(-33, "已加过积分");
            }
            JSONObject rules = server.data.file("app.json").optJSONObject("score_rules");
            Store.put(a, "profile_scored", true);
            Store.put(a, "score", a.optInt("score") + (rules == null ? 0 : rules.optInt("381")));
        }
        return Reply.ok(publicInfo(a));
    }

    private Reply thirdParty(String platform, String openId, Request r) {
        if (openId.isEmpty()) {
            return Reply.fail(-1, "缺少 openid");
        }
        String userId = platform + "_" + openId;
        JSONObject a = account(userId);
        boolean isNew = a == null;
        if (isNew) {
            a = accounts.add(newAccount(userId, Long.toHexString(random.nextLong())));
            Store.put(a, "is" + platform, 1);
        }
        JSONObject info = publicInfo(a);
        Store.put(info, "password", a.optString("password"));
        Store.put(info, "is_new", isNew ? "1" : "0");
        return Reply.ok(info);
    }

    private Reply registerAccount(Request r) {
        String userId = r.get("userId");
        boolean byPhone = "2".equals(r.get("type"));
        if (userId.isEmpty() || r.get("userPW").isEmpty()) {
            return Reply.fail(-1, "账号和密码不能为空");
        }
        if (byPhone) {
            if (accountByPhone(userId) != null || account(userId) != null) {
                return Reply.fail(-201, "");
            }
            if (!codeMatches(userId, r.get("code"))) {
                return Reply.fail(-138, "");
            }
        } else if (account(userId) != null) {
            return Reply.fail(-11, "");
        }
        JSONObject a = accounts.add(newAccount(userId, r.get("userPW")));
        if (byPhone) {
            Store.put(a, "mobilephone", userId);
            Store.put(a, "verifymobile", 1);
        } else {
            Store.put(a, "email", r.get("email").isEmpty() ? userId : r.get("email"));
        }
        return Reply.ok(publicInfo(a));
    }

    private Reply sendCode(String phone, boolean mustExist) {
        if (phone.isEmpty()) {
            return Reply.fail(-1, "请输入手机号");
        }
        if (mustExist && accountByPhone(phone) == null) {
            return Reply.fail(-24, "该手机号没有绑定账号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        server.store.values.put("sms:" + phone, code);
        System.out.println("[local-server] 短信验证码(未发送) " + phone + ": " + code);
        return Reply.ok("");
    }

    private boolean codeMatches(String phone, String code) {
        String sent = server.store.values.get("sms:" + phone);
        return sent != null && sent.equals(code);
    }

    private JSONObject newAccount(String userId, String password) {
        return Store.obj("userId", userId, "password", password, "name", userId, "sex", "0", "work", "0",
                "love", "0", "birthday", "", "email", "", "mobilephone", "", "verifyemail", 0, "verifymobile", 0,
                "score", 0, "imgUrl", "");
    }

    JSONObject account(String userId) {
        if (userId.isEmpty()) {
            return null;
        }
        List<JSONObject> found = accounts.find(a -> userId.equals(a.optString("userId"))
                || userId.equals(String.valueOf(a.optLong("id"))));
        return found.isEmpty() ? null : found.get(0);
    }

    private JSONObject accountByPhone(String phone) {
        if (phone.isEmpty()) {
            return null;
        }
        List<JSONObject> found = accounts.find(a -> phone.equals(a.optString("mobilephone")));
        return found.isEmpty() ? null : found.get(0);
    }

    /** 账号与密码相符时的账号 */
    private JSONObject signedIn(Request r) {
        JSONObject a = account(r.first("userId", "userid"));
        return a != null && a.optString("password").equals(r.get("userPW")) ? a : null;
    }

    /** 返回给应用的用户资料(不含密码) */
    /** 生辰(秒)另给出年、月、日、时, 资料里按这几项排八字 */
    private static void putBirthFields(JSONObject a) {
        long seconds = a.optLong("birthday");
        if (seconds > 0) {
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.setTimeInMillis(seconds * 1000);
            Store.put(a, "year", c.get(java.util.Calendar.YEAR));
            Store.put(a, "month", c.get(java.util.Calendar.MONTH) + 1);
            Store.put(a, "day", c.get(java.util.Calendar.DAY_OF_MONTH));
            Store.put(a, "hour", c.get(java.util.Calendar.HOUR_OF_DAY));
        }
    }

    static JSONObject publicInfo(JSONObject account) {
        JSONObject info = new JSONObject();
        for (java.util.Iterator<String> it = account.keys(); it.hasNext(); ) {
            String key = it.next();
            if (!key.equals("password")) {
                Store.put(info, key, account.opt(key));
            }
        }
        // 星座由生日算出(首页星座卡片与星座运势按它选)
        if (account.optLong("birthday") > 0) {
            Store.put(info, "constellation", constellation(account.optLong("birthday")));
        }
        return info;
    }

    /** 生日(秒)的星座: 0 白羊座 … 11 双鱼座, 应用 Lingji_constellation_notime 的次序 */
    static int constellation(long seconds) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000);
        int month = c.get(java.util.Calendar.MONTH) + 1;
        // 各月换星座的日子: 1 月 20 日起水瓶座, 3 月 21 日起白羊座 … 12 月 22 日起摩羯座
        int[] start = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        return (month + (c.get(java.util.Calendar.DAY_OF_MONTH) < start[month - 1] ? 8 : 9)) % 12;
    }
}
