package oms.mmc.fortunetelling.login.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.velviria.base.http.VolleyHttpClient;

import org.json.JSONObject;

import org.robolectric.RuntimeEnvironment;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import server.LocalServer;
import server.ServerTestSupport;

/**
 * Set-up the account tests share: the app pointed at the local sign-in stand-in, accounts made on it, and
 * typing/clicking on a screen.
 */
public final class AccountTestSupport {

    private AccountTestSupport() {
    }

    /** Starts the local server and points the app's server address, settings and HTTP client at it. */
    public static LocalServer connect() throws Exception {
        LocalServer server = ServerTestSupport.server();
        ApiConfig.setBaseUrl(server.baseUrl());
        AppSettings.init(RuntimeEnvironment.getApplication());
        VolleyHttpClient.getInstance(RuntimeEnvironment.getApplication());
        return server;
    }

    /** connect(), and the account store opened on this test's application. */
    public static LocalServer connectAccountStore() throws Exception {
        LocalServer server = connect();
        LingJiUserManager.init(RuntimeEnvironment.getApplication());
        return server;
    }

    /** Registers id on the server and logs it in as login does (account stored, profile saved); returns the server's row. */
    public static JSONObject signIn(LocalServer server, String id) throws Exception {
        account(id, "secret1");
        LingJiUserManager.getInstance().login(id, ServerApi.buildSign("secret1"));
        JSONObject account = server.store.table("accounts").find(a -> id.equals(a.optString("userId"))).get(0);
        LingJiUserManager.getInstance().saveUserInfo(account.toString());
        return account;
    }

    /** The account store opened on this test's application, with userId logged in and the profile (userId, id) saved. */
    public static void loggedIn(String userId, int id) throws Exception {
        LingJiUserManager.init(RuntimeEnvironment.getApplication());
        LingJiUserManager.getInstance().login(userId, "x");
        LingJiUserManager.getInstance().saveUserInfo(new JSONObject().put("userId", userId).put("id", id).toString());
    }

    /** Lets the replies of requests the screens started arrive here, not in the next test. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Creates an account on the server (password signed as the app signs it). */
    public static void account(String id, String pw) throws Exception {
        final boolean[] done = {false};
        ApiRequests.requestRegisterWithEmail("101011", id, ServerApi.buildSign(pw), id, "", "1", new NoopHttpCallback() {
            @Override
            public void onSuccess(String s) {
                done[0] = true;
            }
        });
        ServerTestSupport.await(() -> done[0]);
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }
}
