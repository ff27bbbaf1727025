package oms.mmc.fortunetelling.baselibrary.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.error.HttpError;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import server.LocalServer;
import server.ServerTestSupport;

/** The account, score, prize and prayer calls of ApiRequests, answered by the local server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "zh-rCN")
public class ApiRequestsTest {

    /** Collects the parsed answer of one request. */
    static final class Answer extends NoopHttpCallback {
        ApiResult result;
        HttpError error;

        @Override
        public void onSuccess(String body) {
            result = ResponseParser.parseResult(body);
        }

        @Override
        public void onError(HttpError e) {
            error = e;
        }

        ApiResult await() throws InterruptedException {
            ServerTestSupport.await(() -> result != null || error != null);
            return result;
        }
    }

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = ServerTestSupport.server();
        ApiConfig.setBaseUrl(server.baseUrl());
        AppSettings.init(RuntimeEnvironment.getApplication());
        VolleyHttpClient.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void registerLogInAndEditProfile() throws Exception {
        String pw = ServerApi.buildSign("secret1");
        Answer reg = new Answer();
        ApiRequests.requestRegisterWithEmail("101011", "a@b.cn", pw, "a@b.cn", "", "1", reg);
        assertEquals(1, reg.await().getCode());
        Answer again = new Answer();
        ApiRequests.requestRegisterWithEmail("101011", "a@b.cn", pw, "a@b.cn", "", "1", again);
        assertEquals(-11, again.await().getCode());

        Answer login = new Answer();
        ApiRequests.requestLogin("101011", "a@b.cn", pw, "1", login);
        String userId = new JSONObject(login.await().getData()).getString("userId");
        assertEquals("a@b.cn", userId);

        Answer edit = new Answer();
        ApiRequests.requestUserProfile(userId, pw, "小明", "1", "2", "0", "", edit);
        assertEquals(1, edit.await().getCode());
        Answer info = new Answer();
        ApiRequests.requestUserById(userId, info);
        assertEquals("小明", new JSONObject(info.await().getContent()).getString("name"));
    }

    @Test
    public void scoreIsAddedOncePerOrder() throws Exception {
        Answer reg = new Answer();
        ApiRequests.requestRegisterWithEmail("101011", "s@b.cn", "pw", "s@b.cn", "", "1", reg);
        reg.await();
        Answer first = new Answer();
        ApiRequests.addScore("s@b.cn", 30, "order-1", first);
        assertEquals(1, first.await().getCode());
        Answer second = new Answer();
        ApiRequests.addScore("s@b.cn", 30, "order-1", second);
        assertEquals(-33, second.await().getCode());
        Answer info = new Answer();
        ApiRequests.requestUserById("s@b.cn", info);
        assertEquals(30, new JSONObject(info.await().getContent()).getInt("score"));
    }

    @Test
    public void wishMadeAtAltarIsListedAsUnfinishedNotCompleted() throws Exception {
        Answer wish = new Answer();
        ApiRequests.requestAddGodAd("77", "2", "家人平安", "0", wish);
        JSONObject ids = new JSONObject(wish.await().getData());
        assertTrue(ids.getInt("wishid") > 0 && ids.getInt("usergodid") > 0);
        Answer done = new Answer();
        ApiRequests.requestUserPageList(77L, 1, 2, done);
        assertEquals(0, new JSONObject(done.await().getContent()).getInt("total_pages"));
    }

    @Test
    public void serverDownReachesOnError() throws Exception {
        LocalServer gone = LocalServer.start(0);
        ApiConfig.setBaseUrl(gone.baseUrl());
        gone.stop();
        Answer a = new Answer();
        ApiRequests.requestPrizeExchange(1L, "p1", a);
        a.await();
        assertEquals(HttpError.NETWORK_ERROR, a.error.code);
    }
}
