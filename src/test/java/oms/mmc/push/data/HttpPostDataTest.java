package oms.mmc.push.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import server.ServerTestSupport;

/**
 * The push notice service that RemindAdapter reads (FD push reminders): its requests go to the base-URL
 * setting, the notice comes back in the form RemindAdapter parses; with the server down the reader gets null.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpPostDataTest {

    @Before
    public void setUp() throws Exception {
        ApiConfig.setBaseUrl(ServerTestSupport.server().baseUrl());
    }

    private static String call(String action, String data) {
        return new HttpPostData().getData(new BasicNameValuePair("secretKey", action),
                new BasicNameValuePair("data", data), new BasicNameValuePair("action", action));
    }

    // the server refuses a request whose secretKey is not the MD5 of the action (Md5Utils.md5Hex)
    @Test
    public void addDeviceThenGetNotice() throws Exception {
        JSONObject device = new JSONObject().put("pluginId", "oms.mmc.fortunetelling").put("mobileid", "m1");
        assertEquals(1, new JSONObject(call("AndroidNotice_addPush", device.toString())).getInt("status"));

        JSONObject reply = new JSONObject(call("AndroidNotice_getNotice", device.toString()));
        assertEquals(1, reply.getInt("status"));
        JSONObject notice = new JSONObject(reply.getString("content"));
        assertEquals("今日运势已更新", notice.optString("title", null));
        assertEquals("1", notice.optString("action", null));
        long sent = notice.optLong("sendtime") * 1000;
        // the server stamps the notice in seconds when it answers; a CI run once read the two clocks 130 s
        // apart, so the check allows a day, which still tells seconds from milliseconds
        assertEquals(System.currentTimeMillis(), sent, 24 * 3600 * 1000L);
    }

    @Test
    public void serverDownGivesNull() {
        ApiConfig.setBaseUrl("http://127.0.0.1:1");
        assertNull(call("AndroidNotice_getNotice", "{}"));
    }
}
