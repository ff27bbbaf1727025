package com.velviria.base.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velviria.base.http.error.HttpError;
import com.velviria.base.http.request.StringCallbackRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import server.LocalServer;
import server.ServerTestSupport;

/** requests go through Volley to the local server; events reach the callback in order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VolleyHttpClientTest {

    /** Records the events of one request. */
    static final class Recorder implements HttpCallback<String> {
        final List<String> events = new ArrayList<>();
        String body;
        HttpError error;

        @Override public void onStart() { events.add("start"); }
        @Override public void onResponse(HttpResponse response) { events.add("response " + response.statusCode); }
        @Override public void onSuccess(String result) { events.add("success"); body = result; }
        @Override public void onError(HttpError e) { events.add("error"); error = e; }
        @Override public void onFinish() { events.add("finish"); }
    }

    private JSONObject post(VolleyHttpClient client, String url, Object... kv) throws Exception {
        HttpRequest.Builder b = new HttpRequest.Builder(url);
        b.method = HttpRequest.POST;
        for (int i = 0; i < kv.length; i += 2) {
            b.addParam((String) kv[i], kv[i + 1]);
        }
        Recorder r = new Recorder();
        client.send(b.build(), r);
        ServerTestSupport.await(() -> r.events.contains("finish"));
        assertEquals("[start, response 200, success, finish]", r.events.toString());
        return new JSONObject(r.body);
    }

    @Test
    public void registerWithSmsCodeThenLogIn() throws Exception {
        LocalServer server = ServerTestSupport.server();
        VolleyHttpClient client = VolleyHttpClient.getInstance(RuntimeEnvironment.getApplication());
        String base = server.baseUrl() + "/api/user/";
        assertEquals(1, post(client, base + "sms/register", "phone", "13900000001").getInt("status"));
        assertEquals(-138, post(client, base + "register", "userId", "13900000001", "userPW", "pw1",
                "type", 2, "code", "x").getInt("status"));
        String code = server.store.values.get("sms:13900000001");
        assertEquals(1, post(client, base + "register", "userId", "13900000001", "userPW", "pw1",
                "type", 2, "code", code).getInt("status"));
        assertEquals(-25, post(client, base + "login", "userId", "13900000001", "userPW", "wrong").getInt("status"));
        JSONObject ok = post(client, base + "login", "userId", "13900000001", "userPW", "pw1");
        assertEquals("13900000001", ok.getJSONObject("content").getString("mobilephone"));
    }

    @Test
    public void serverDownGivesNetworkErrorThenFinish() throws Exception {
        LocalServer gone = LocalServer.start(0);
        String url = gone.baseUrl() + "/api/user/login";
        gone.stop();
        HttpRequest.Builder b = new HttpRequest.Builder(url).setRetryPolicy(2000, 0);
        b.method = HttpRequest.POST;
        Recorder r = new Recorder();
        VolleyHttpClient.getInstance(RuntimeEnvironment.getApplication()).send(b.build(), r);
        ServerTestSupport.await(() -> r.events.contains("finish"));
        assertEquals("[start, error, finish]", r.events.toString());
        assertEquals(HttpError.NETWORK_ERROR, r.error.code);
    }

    @Test
    public void syncRequestReturnsBodyOrNullOnBadAnswer() throws Exception {
        String base = ServerTestSupport.server().baseUrl();
        VolleyHttpClient client = VolleyHttpClient.getInstance(RuntimeEnvironment.getApplication());
        HttpRequest.Builder good = new HttpRequest.Builder(base + "/api/app/channel/config");
        assertTrue(client.sendSync(good.build()).startsWith("{\"status\":1"));
        assertNull(client.sendSync(new HttpRequest.Builder(base + "/api/no/such").build()));
    }

    @Test
    public void getParamsJoinAnExistingQueryEncoded() {
        HttpRequest.Builder b = new HttpRequest.Builder("http://host/api/list?page=1");
        b.addParam("name", "a b&c");
        StringCallbackRequest request = new StringCallbackRequest(b.build(), (HttpRequestCallback<String>) null);
        assertEquals("http://host/api/list?page=1&name=a+b%26c", request.getUrl());
    }
}
