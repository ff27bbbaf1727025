package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import in.srain.cube.views.ptr.PtrFrameLayout;

import oms.mmc.fortunetelling.baselibrary.LingJiPayActivity;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.fragment.score.ScoreChargeFragment;
import oms.mmc.fortunetelling.login.activity.AccountTestSupport;
import oms.mmc.fortunetelling.login.activity.LoginJobsTest;
import server.LocalServer;
import server.ServerTestSupport;

/**
 * My score, the score events list and how to earn score, with a logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoginJobsTest.App.class, qualifiers = "zh-rCN")
public class ScoreJobsTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountTestSupport.connectAccountStore();
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.settle();
        LoginJobsTest.resetSession();
    }

    @Test
    public void myScoreShowsTheBalanceAndBuyingPointsGoesToThePayPage() throws Exception {
        // the account holds a balance, so the page shows the user's own score, not a new account's 0
        oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager.getInstance().saveUserInfo(
                AccountTestSupport.signIn(server, "sh65@b.cn").put("score", 1880).toString());
        UserScoreActivity a = Robolectric.buildActivity(UserScoreActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView score = (TextView) a.findViewById(R.id.lingji_user_score_tv);
        assertEquals("积分：1880", score.getText().toString());
        // the tab's page is on screen: the pager under the tabs is not squeezed to no height
        assertTrue(score.getHeight() > 0);
        a.findViewById(R.id.lingji_score_charge_item2).performClick();
        a.findViewById(R.id.lingji_go_pay_btn).performClick();
        Intent pay = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(LingJiPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("lingji_jifengchongzhi_1880fen", pay.getStringExtra("service_id"));
    }

    /** My score opens and refreshes with nobody signed in as well, the profile task still to do. */
    @Test
    public void myScoreOpensWithNobodySignedIn() throws Exception {
        UserScoreActivity a = Robolectric.buildActivity(UserScoreActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ScoreChargeFragment) {
                ((PtrFrameLayout) ReflectionHelpers.getField(f, "refreshLayout")).autoRefresh();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        ((android.support.v4.view.ViewPager) a.findViewById(R.id.lingji_tab_common_viewpager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0/1", ((TextView) a.findViewById(R.id.qifu_task_desc33)).getText().toString());
    }

    @Test
    public void scoreEventsListTheScoreChanges() throws Exception {
        AccountTestSupport.signIn(server, "sh66@b.cn");
        final boolean[] added = {false};
        ApiRequests.addScore("sh66@b.cn", 30, "order-sh66", new NoopHttpCallback() {
            @Override
            public void onSuccess(String s) {
                added[0] = true;
            }
        });
        ServerTestSupport.await(() -> added[0]);
        ScoreEventActivity a = Robolectric.buildActivity(ScoreEventActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ListView list = (ListView) a.findViewById(R.id.lingji_scoreEvent_listview);
        ServerTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("+30", ((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.lingji_score_event_item_score)).getText().toString());
    }

    @Test
    public void earnScoreTipsExplainTheProfileTaskAndOpenTheProfile() throws Exception {
        AccountTestSupport.signIn(server, "sh67@b.cn");
        ScoreTipsActivity a = Robolectric.buildActivity(ScoreTipsActivity.class,
                new Intent().putExtra("tips_type", 3)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("完善个人资料", ((TextView) a.findViewById(R.id.lingji_score_tips_title)).getText().toString());
        // the page reads title, explanation, then the button (the layout had them the other way round)
        assertTrue(a.findViewById(R.id.lingji_score_tips_title).getBottom() <= a.findViewById(R.id.lingji_score_tips_text1).getTop());
        assertTrue(a.findViewById(R.id.lingji_score_tips_text5).getBottom() <= a.findViewById(R.id.lingji_score_tips_goto_button).getTop());
        a.findViewById(R.id.lingji_score_tips_goto_button).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("oms.mmc.fortunetelling.login.activity.UserInfoActivity", next.getComponent().getClassName());
        assertTrue("score_task".equals(next.getAction()));
    }

    /** The profile task's tips open with nobody signed in as well. */
    @Test
    public void earnScoreTipsOpenWithNobodySignedIn() throws Exception {
        ScoreTipsActivity a = Robolectric.buildActivity(ScoreTipsActivity.class,
                new Intent().putExtra("tips_type", 3)).setup().get();
        assertTrue(a.userInfo == null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("完善个人资料", ((TextView) a.findViewById(R.id.lingji_score_tips_title)).getText().toString());
    }
}
