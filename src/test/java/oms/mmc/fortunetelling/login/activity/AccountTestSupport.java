package oms.mmc.fortunetelling.login.activity;

import android.app.Activity;
import android.widget.EditText;

import com.velviria.base.http.HttpClient2;

import org.robolectric.RuntimeEnvironment;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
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
        HttpClient2.getInstance(RuntimeEnvironment.getApplication());
        return server;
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
