package oms.mmc.lingqian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.hexagramssign.guanyinlingqian.fragment.ResultFragment;
import oms.mmc.fortunetelling.login.activity.AccountTestSupport;
import oms.mmc.fortunetelling.login.activity.LoginJobsTest;
import oms.mmc.lingji.plug.R;
import server.LocalServer;
import server.ServerTestSupport;

/** a signed-in user saves the drawn lot (one point); the prize egg and the recently-used card on the lot page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoginJobsTest.App.class, qualifiers = "zh-rCN")
public class LotResultExtrasTest {
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountTestSupport.connectAccountStore();
        SignedPackage.sign(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        LoginJobsTest.resetSession();
    }

    private FragmentDisplayActivity openLot(int index) throws Exception {
        Bundle lot = new Bundle();
        lot.putInt("qian_index", index);
        Intent intent = FragmentDisplayActivity.createIntent(RuntimeEnvironment.getApplication(), ResultFragment.class, lot);
        FragmentDisplayActivity page = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && page.findViewById(R.id.lingqian_lnl_loading).getVisibility() != View.GONE; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return page;
    }

    /** Registers and signs in a user with the given points, as login does. */
    private JSONObject signIn(String id, int score) throws Exception {
        AccountTestSupport.account(id, "secret1");
        JSONObject account = server.store.table("accounts").find(a -> id.equals(a.optString("userId"))).get(0);
        account.put("score", score);
        LingJiUserManager.getInstance().login(id, ServerApi.buildSign("secret1"));
        LingJiUserManager.getInstance().saveUserInfo(account.toString());
        return account;
    }

    @Test
    public void aSignedInUserSavesTheLotForAPoint() throws Exception {
        String id = "pl4@b.cn";
        JSONObject account = signIn(id, 3);
        FragmentDisplayActivity page = openLot(8);
        TextView save = (TextView) page.findViewById(R.id.lingqian_save_qian);
        save.performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String saved = page.getString(R.string.lingqian_saved_qian);
        ServerTestSupport.await(() -> saved.equals(save.getText().toString()));
        List<JSONObject> lots = server.store.table("sns_lots").find(l -> id.equals(l.optString("userId")));
        assertEquals(1, lots.size());
        assertEquals("8", lots.get(0).optString("fileId"));
        ServerTestSupport.await(() -> account.optInt("score") == 2);
        assertTrue(!save.isClickable());
    }

    @Test
    public void withoutPointsNothingIsSent() throws Exception {
        signIn("pl4-zero@b.cn", 0);
        FragmentDisplayActivity page = openLot(8);
        TextView save = (TextView) page.findViewById(R.id.lingqian_save_qian);
        save.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(page.getString(R.string.lingji_score_shortage), ShadowToast.getTextOfLatestToast());
        assertEquals(page.getString(R.string.lingqian_save_qian), save.getText().toString());
        assertTrue(server.store.table("sns_lots").find(l -> true).isEmpty());
    }

    @Test
    public void aGuestIsSentToLogInAndNothingIsSaved() throws Exception {
        FragmentDisplayActivity page = openLot(3);
        page.findViewById(R.id.lingqian_save_qian).performClick();
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals("oms.mmc.fortunetelling.login.activity.LoginActivity", login.getComponent().getClassName());
        assertTrue(server.store.table("sns_lots").find(l -> true).isEmpty());
    }

    @Test
    public void thePrizeEggShowsInsideItsWindowAndOpensThePrizePage() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        AppSettings.getInstance().prefs.edit().putString("lj_key_newyear_prizejson_url", new JSONObject()
                .put("des", "新春砸金蛋").put("url", "http://prize.example/egg").put("starttime", now - 60)
                .put("endtime", now + 3600).toString()).commit();
        FragmentDisplayActivity page = openLot(5);
        View egg = page.findViewById(R.id.lingqian_prize_entry);
        assertEquals(View.VISIBLE, egg.getVisibility());
        assertTrue(((android.widget.ImageView) egg).getDrawable() != null);
        assertEquals("新春砸金蛋", ((TextView) page.findViewById(R.id.lingji_prize_content)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.lingji_recently_used).getVisibility());
        egg.performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals("oms.mmc.fortunetelling.corelibrary.activity.WebActivity", web.getComponent().getClassName());
        assertEquals("http://prize.example/egg", web.getStringExtra("web_url"));
    }

    @Test
    public void afterItsWindowTheEggIsHiddenButTheRecentCardStays() throws Exception {
        AppSettings.getInstance().prefs.edit().putString("lj_key_newyear_prizejson_url", new JSONObject()
                .put("des", "旧活动").put("url", "http://prize.example/old").put("starttime", 1000).put("endtime", 2000).toString()).commit();
        FragmentDisplayActivity page = openLot(5);
        assertEquals(View.GONE, page.findViewById(R.id.lingqian_prize_entry).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.lingji_prize_root).getVisibility());
        assertTrue(!page.findViewById(R.id.lingji_prize_content).isShown() && !page.findViewById(R.id.lingji_prize_image).isShown());
        assertEquals(View.VISIBLE, page.findViewById(R.id.lingji_recently_used).getVisibility());
    }
}
