package oms.mmc.fortunetelling.corelibrary.fragment.prize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.PrizeActivity;
import oms.mmc.fortunetelling.corelibrary.activity.ScoreEventActivity;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.login.activity.AccountTestSupport;
import oms.mmc.fortunetelling.login.activity.LoginJobsTest;
import server.LocalServer;
import server.ServerTestSupport;

/**
 * My prizes and coupons: the list from the server, using an unused coupon, going to earn more; a coupon
 * used at payment cannot be used twice; the server down shows the reload panel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoginJobsTest.App.class, qualifiers = "zh-rCN")
public class PrizeJobsTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountTestSupport.connectAccountStore();
        JSONObject account = new JSONObject().put("userId", "sh64@b.cn").put("password", "x").put("id", 6464);
        LingJiUserManager.getInstance().login("sh64@b.cn", "x");
        LingJiUserManager.getInstance().saveUserInfo(account.toString());
    }

    @After
    public void tearDown() throws Exception {
        LoginJobsTest.resetSession();
    }

    private static JSONObject prize(String id, String rule, int status) throws Exception {
        return new JSONObject().put("userId", "6464").put("prizeid", id).put("prizeruleid", rule)
                .put("prizename", "八字排盘优惠券").put("prizestatus", status).put("overtime", "1900000000");
    }

    private PrizeFragment open() {
        PrizeActivity a = Robolectric.buildActivity(PrizeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return (PrizeFragment) a.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void anUnusedCouponOpensItsModuleAndGoEarnOpensTheScoreEvents() throws Exception {
        server.store.table("prizes").add(prize("P1", "0701001", 0));
        server.store.table("prizes").add(prize("P2", "0701001", 1));
        PrizeFragment page = open();
        ServerTestSupport.await(() -> page.adapter.getCount() == 2);
        page.listView.performItemClick(null, 1, 1);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        page.listView.performItemClick(null, 0, 0);
        Intent use = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("oms.mmc.fortunetelling.tradition_fate.eightcharacters.MainActivity", use.getComponent().getClassName());
        page.getView().findViewById(R.id.lingji_prize_goto_event).performClick();
        assertEquals(ScoreEventActivity.class.getName(),
                shadowOf(page.getActivity()).getNextStartedActivity().getComponent().getClassName());

        // paying with the coupon uses it up: a second use is refused
        String[] answers = new String[2];
        for (int i = 0; i < 2; i++) {
            final int n = i;
            ApiRequests.requestPrizeExchange("6464", "P1", new NoopHttpCallback() {
                @Override
                public void onSuccess(String s) {
                    answers[n] = s;
                }
            });
            ServerTestSupport.await(() -> answers[n] != null);
        }
        assertEquals(1, new JSONObject(answers[0]).getInt("status"));
        assertEquals(-2, new JSONObject(answers[1]).getInt("status"));
    }

    @Test
    public void aPrizeWithoutExpiryIsListedWithNoDate() throws Exception {
        LingJiUserManager.getInstance().saveUserInfo(new JSONObject().put("userId", "sh64b@b.cn").put("id", 6465).toString());
        server.store.table("prizes").add(prize("P3", "0701001", 0).put("userId", "6465").put("overtime", null));
        PrizeFragment page = open();
        ServerTestSupport.await(() -> page.listView.findViewById(R.id.lingji_prize_listview_item_date) != null);
        assertEquals("", ((TextView) page.listView.findViewById(R.id.lingji_prize_listview_item_date)).getText().toString());
    }

    @Test
    public void serverDownShowsTheReloadPanel() throws Exception {
        LocalServer gone = LocalServer.start(0);
        ApiConfig.setBaseUrl(gone.baseUrl());
        gone.stop();
        PrizeFragment page = open();
        ServerTestSupport.await(() -> page.getView().findViewById(R.id.lingji_reload_lay).getVisibility() == View.VISIBLE);
        assertEquals("网络异常，请检查网络后重试", ShadowToast.getTextOfLatestToast());
    }
}
