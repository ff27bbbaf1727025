package oms.mmc.fortunetelling.corelibrary.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.json.JSONObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.fortunetelling.baselibrary.util.ScorePrefs;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.MainActivity;
import oms.mmc.fortunetelling.corelibrary.activity.PrizeActivity;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.pray.qifutai.AltarTestApp;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.fortunetelling.corelibrary.core.CoreTestSupport;
import server.LocalServer;

/**
 * What the main screen fetches when it opens: the daily sign-in score and "is added" check,
 * the ten-year prize, the prayer altar's gods and offerings and the daily must-read
 * articles.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainScreenDataTest {
    private LocalServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = CoreTestSupport.connect();
        app = RuntimeEnvironment.getApplication();
        GenericPrefs.putPreference(app, "lingji_show_first_guide", false);
        // the score prefs and the altar and local databases keep the first context of the process: made again, as in a fresh process
        ReflectionHelpers.setStaticField(ScorePrefs.class, "prefs", null);
        AltarTestApp.forgetAltarDatabase();
        ReflectionHelpers.setStaticField(LocalDataStore.class, "daoSession", null);
        ReflectionHelpers.setStaticField(LocalDataStore.class, "daoMaster", null);
    }

    /**
     * Lets the replies of this test's requests arrive here, not in the next test, and runs the main
     * looper on so that no screen task (the daily-lot loaders wait for a 2 s tick) holds the shared
     * AsyncTask queue.
     */
    @After
    public void drain() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** Runs the main looper until done (at most 30 s: the altar's loaders run on their own threads). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("not done within 30 s", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Registers a user on the server and signs in as login does; returns the account. */
    private JSONObject signIn(String id) throws Exception {
        final boolean[] done = {false};
        ApiRequests.requestRegisterWithEmail("101011", id, ServerApi.buildSign("secret1"), id, "", "1", new NoopHttpCallback() {
            @Override
            public void onSuccess(String s) {
                done[0] = true;
            }
        });
        await(() -> done[0]);
        JSONObject account = server.store.table("accounts").find(a -> id.equals(a.optString("userId"))).get(0);
        LingJiUserManager.getInstance().login(id, ServerApi.buildSign("secret1"));
        LingJiUserManager.getInstance().saveUserInfo(account.toString());
        return account;
    }

    // a signed-in user's first start of the day is credited once and told so; "is added" is asked too
    @Test
    public void firstStartOfTheDayCreditsTheSignInScore() throws Exception {
        JSONObject account = signIn("sh13@b.cn");
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> !ScorePrefs.needsSignToday(app));
        assertEquals(5, account.optInt("score"));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("每日登录，积分+5", ((TextView) shown.findViewById(R.id.lingji_newyear_message)).getText().toString());
        assertEquals(0, ScorePrefs.getUserAsoScore(app));
    }

    // back from rating the app (20 s or more on the market page) the ASO score is credited, once
    // ScorePrefs and RatingPrefs (the 20 s rule)
    @Test
    public void ratingTheAppCreditsTheAsoScoreOnce() throws Exception {
        JSONObject account = signIn("sh13aso@b.cn");
        ScorePrefs.markSignedToday(app);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("key_start", System.currentTimeMillis() - 30000).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> ScorePrefs.getUserAsoScore(app) == 1);
        assertEquals(10, account.optInt("score"));
        assertEquals("感谢您的评价，积分已送上！", ShadowToast.getTextOfLatestToast());
        // a second rating visit is refused by the server's rule and credits nothing
        ScorePrefs.setUserAsoScore(app, 0);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("key_start", System.currentTimeMillis() - 30000).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> ScorePrefs.getUserAsoScore(app) == 1);
        assertEquals(10, account.optInt("score"));
    }

    // a user who paid during the ten-year activity is offered the prize once; "go" opens my prizes
    @Test
    public void tenYearPrizeIsOfferedOnceAndOpensMyPrizes() throws Exception {
        JSONObject account = signIn("sh14@b.cn");
        long now = System.currentTimeMillis() / 1000;
        app.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).edit()
                .putString("activity_time", "{\"starttime\":" + (now - 60) + ",\"endtime\":" + (now + 3600) + "}").commit();
        GenericPrefs.putPreference(app, "tenYear_add" + account.optLong("id"), true);
        ScorePrefs.markSignedToday(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.lingji_tenyear_go) != null);
        assertTrue((boolean) GenericPrefs.getPreference(app, "tenYear_user" + account.optLong("id"), false));
        ShadowDialog.getLatestDialog().findViewById(R.id.lingji_tenyear_go).performClick();
        Intent next;
        while ((next = shadowOf(main).getNextStartedActivity()) != null
                && !PrizeActivity.class.getName().equals(next.getComponent().getClassName())) {
        }
        assertEquals(PrizeActivity.class.getName(), next.getComponent().getClassName());
        // my prizes lists the awarded prize with its name
        android.widget.ListView prizes = Robolectric.buildActivity(PrizeActivity.class, next).setup().get()
                .findViewById(R.id.lingji_prize_listview);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        await(() -> prizes.findViewById(R.id.lingji_prize_listview_item_title) != null);
        assertEquals("十年活动奖励", ((TextView) prizes.findViewById(R.id.lingji_prize_listview_item_title)).getText().toString());
    }

    // gods and offerings the altar cached from the server refill the emptied tables at the main screen's start
    @Test
    public void prayerTablesAreRefilledFromTheAltarsCache() throws Exception {
        Robolectric.buildActivity(oms.mmc.fortunetelling.pray.qifutai.MainActivity.class).setup();
        await(() -> LocalDataStore.getData("main_qifutai_base_daxian_data") != null
                && LocalDataStore.getData("main_qifutai_base_gongping_data_902") != null);
        drain();
        WishStore.getSession().getGodDao().deleteAll();
        WishStore.getSession().getGongPingDao().deleteAll();
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> !WishStore.getAllGods(app).isEmpty() && !WishStore.getAllGongPings(app).isEmpty());
    }

    // the must-read articles are cached; a later start sends the cached version and keeps the cache
    @Test
    public void mustReadArticlesAreCachedWithTheirVersion() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> ((String) GenericPrefs.getPreference(app, "LINGJI_KEY_DAILY", "")).contains("1443259252"));
        String cached = (String) GenericPrefs.getPreference(app, "LINGJI_KEY_DAILY", "");
        assertEquals("【姻缘】女人旺夫的秘密", new JSONObject(cached).getJSONObject("content").getJSONArray("data")
                .getJSONObject(0).getString("title"));
    }

    // fault: the version sent is the cached content's, so a cache newer than the server's is kept
    @Test
    public void aCacheNewerThanTheServersIsKept() throws Exception {
        String newer = "{\"status\":1,\"content\":{\"version\":\"1443259300\",\"data\":[{\"id\":\"9\",\"title\":\"新\",\"icon\":\"\",\"url\":\"\"}]}}";
        GenericPrefs.putPreference(app, "LINGJI_KEY_DAILY", newer);
        Robolectric.buildActivity(MainActivity.class).setup();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(newer, GenericPrefs.getPreference(app, "LINGJI_KEY_DAILY", ""));
    }
}
