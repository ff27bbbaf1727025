package oms.mmc.fortunetelling.baselibrary.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.error.HttpError;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import server.LocalServer;
import server.ServerTestSupport;

/** Wish wall, saved lots and the error path of ServerApi, answered by the local server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "zh-rCN")
public class ServerApiTest {

    static final class Result implements ResultCallback<ApiResult> {
        ApiResult value;

        @Override
        public void onResult(ApiResult data) {
            value = data;
        }

        ApiResult await() throws InterruptedException {
            ServerTestSupport.await(() -> value != null);
            return value;
        }
    }

    @Before
    public void setUp() throws Exception {
        ApiConfig.setBaseUrl(ServerTestSupport.server().baseUrl());
        AppSettings.init(RuntimeEnvironment.getApplication());
        VolleyHttpClient.getInstance(RuntimeEnvironment.getApplication());
    }

    private void account(String id, String pw) throws InterruptedException {
        ApiRequestsTest.Answer reg = new ApiRequestsTest.Answer();
        ApiRequests.requestRegisterWithEmail("101011", id, pw, id, "", "1", reg);
        reg.await();
    }

    @Test
    public void wishIsListedAndCommentsNeedSignIn() throws Exception {
        account("w@b.cn", "pw");
        Result add = new Result();
        ServerApi.addWish("阿明", "阿红", "白头偕老", "w@b.cn", "阿明", add);
        assertEquals(1, add.await().getCode());
        Result list = new Result();
        ServerApi.loadWishList(0, list);
        JSONArray wishes = new JSONArray(list.await().getContent());
        String wishId = wishes.getJSONObject(0).getString("id");
        assertEquals("白头偕老", wishes.getJSONObject(0).getString("content"));

        Result anonymous = new Result();
        ServerApi.addWishComment(wishId, "w@b.cn", "bad", "祝福", anonymous);
        assertEquals(-59, anonymous.await().getCode());
        Result comment = new Result();
        ServerApi.addWishComment(wishId, "w@b.cn", "pw", "祝福", comment);
        assertEquals(1, comment.await().getCode());
        Result comments = new Result();
        ServerApi.loadWishComments(wishId, comments);
        assertEquals("祝福", new JSONArray(comments.await().getMessage()).getJSONObject(0).getString("text"));
    }

    @Test
    public void savingALotNeedsScore() throws Exception {
        account("q@b.cn", "pw");
        Result poor = new Result();
        ServerApi.saveUserTags("q@b.cn", "pw", "观音灵签", 12, poor);
        assertEquals(-41, poor.await().getCode());
        ApiRequestsTest.Answer score = new ApiRequestsTest.Answer();
        ApiRequests.addScore("q@b.cn", 10, "o-q", score);
        score.await();
        Result saved = new Result();
        ServerApi.saveUserTags("q@b.cn", "pw", "观音灵签", 12, saved);
        assertEquals("ok", saved.await().getMessage());
        Result lots = new Result();
        ServerApi.getTagsList("q@b.cn", "pw", lots);
        assertEquals("12", new JSONArray(lots.await().getContent()).getJSONObject(0).getString("fileId"));
    }

    @Test
    public void badAnswerAndServerDownGiveFailureResults() throws Exception {
        LocalServer gone = LocalServer.start(0);
        ApiConfig.setBaseUrl(gone.baseUrl());
        gone.stop();
        Result down = new Result();
        ServerApi.getUserInfo("x", down);
        assertEquals(HttpError.NETWORK_ERROR, down.await().getCode());
        assertTrue(!down.value.isSuccess());
        assertEquals(-50, ResponseParser.parseResult("<html>502</html>").getStatus());
    }
}
