package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.util.DateUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.UserYunShiActivity;
import oms.mmc.fortunetelling.corelibrary.activity.WebActivity;
import oms.mmc.fortunetelling.corelibrary.core.CoreTestSupport;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;

/**
 * today's fortune card (example person when signed out) and its prize entry;
 * the card opens the personal fortune report, which shows the card's overall score.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class FortuneCardTest {

    @Before
    public void freshAccountStore() {
        CoreTestSupport.freshAccountStore();
    }

    static void signIn(JSONObject info) {
        LingJiUserManager.getInstance().saveValue("userid", info.optString("userId"));
        LingJiUserManager.getInstance().saveUserInfo(info.toString());
    }

    private static YunShiViewHolder bind(Activity activity, YunShiAdapter card) {
        YunShiViewHolder holder = (YunShiViewHolder) card.onCreateViewHolder(new FrameLayout(activity));
        card.onBindViewHolder(holder);
        return holder;
    }

    // the bars are HorizontalProgressBarWithNumber
    @Test
    public void exampleCardWithPrizeEntryThatHidesForTheDay() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        long now = System.currentTimeMillis() / 1000;
        String prize = new JSONObject().put("url", "http://127.0.0.1:1/prize").put("iconurl", "")
                .put("starttime", now - 60).put("endtime", now + 3600).toString();
        activity.getSharedPreferences("umeng_online_config", 0).edit().putString("mmc_prize_switch", prize).commit();

        YunShiAdapter card = new YunShiAdapter(activity);
        YunShiViewHolder holder = bind(activity, card);
        assertEquals(activity.getString(R.string.lingji_example_text1), holder.usernameText.getText().toString());
        assertTrue(card.totalTarget > 0 && card.totalTarget <= 100);
        assertEquals(View.VISIBLE, holder.prizeEntry.getVisibility());
        // the rings fill up to the scores
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(card.totalTarget, holder.totalProgress.getProgress());
        assertEquals(card.workTarget, holder.workProgress.getProgress());
        // laid out in the card, a bar draws its reached part and its percentage
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        holder.itemView.layout(0, 0, 480, holder.itemView.getMeasuredHeight());
        android.graphics.Canvas canvas = new android.graphics.Canvas();
        holder.workProgress.draw(canvas);
        org.robolectric.shadows.ShadowLegacyCanvas drawn = org.robolectric.shadow.api.Shadow.extract(canvas);
        assertEquals(1, drawn.getRoundRectPaintHistoryCount());
        assertEquals(card.workTarget + "%", drawn.getDrawnTextEvent(0).text);
        // its white score label is drawn on the bar: the bar is as tall as the letters
        assertTrue(holder.workProgress.reachedBarHeight >= -holder.workProgress.paint.ascent());

        holder.prizeEntry.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/prize", page.getStringExtra("web_url"));
        assertEquals(View.GONE, holder.prizeEntry.getVisibility());
        assertEquals(DateUtils.getToday(), AppSettings.getInstance().prefs.getString("lj_key_newyear_prize_time", ""));
        // clicked today: the next bind keeps it hidden
        assertEquals(View.GONE, bind(activity, card).prizeEntry.getVisibility());

        holder.itemView.performClick();
        assertEquals(UserYunShiActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reportShowsTheCardsScoreForTheSignedInUser() throws Exception {
        signIn(new JSONObject().put("userId", "sh27@b.cn").put("id", 27).put("name", "小明").put("sex", 0)
                .put("year", 1990).put("month", 5).put("day", 20).put("hour", 10).put("birthday", 643168800000L));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        YunShiAdapter card = new YunShiAdapter(activity);
        assertEquals("小明", bind(activity, card).usernameText.getText().toString());

        UserYunShiActivity report = Robolectric.buildActivity(UserYunShiActivity.class).setup().get();
        assertEquals(String.valueOf(card.totalTarget),
                ((TextView) report.findViewById(R.id.lingji_yunshi_score)).getText().toString());
        assertEquals("小明", ((TextView) report.findViewById(R.id.lingji_yunshi_user_name)).getText().toString());
        assertEquals(View.GONE, report.findViewById(R.id.lingji_yuncheng_login).getVisibility());
        // the week chart is laid out with a size and draws this week's seven points: its grid, the
        // line and a dot per point
        oms.mmc.widget.graphics.SimpleAnimView chart = report.findViewById(R.id.lingji_yunshiu_chart);
        assertTrue(chart.getWidth() > 0 && chart.getHeight() > 0);
        for (int i = 0; i < 200 && chart.getDrawManager().getElementCount() < 9; i++) {
            Thread.sleep(10); // the chart starts on the view's draw thread
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals(9, chart.getDrawManager().getElementCount());
        assertEquals(7, ((int[]) chart.getDrawManager().getAttribute("yunshi_piont")).length);
    }

    // the user-data change goes out through BroadcastHelper.sendBroadcast
    @Test
    public void signedOutReportAsksToLogInAndRedrawsForTheUser() throws Exception {
        UserYunShiActivity report = Robolectric.buildActivity(UserYunShiActivity.class).setup().get();
        // the example person's birth date as shown is the one the report is worked out from
        assertTrue(((TextView) report.findViewById(R.id.lingji_yunshi_user_date)).getText().toString().startsWith("1995年8月8日"));
        View login = report.findViewById(R.id.lingji_yuncheng_login);
        assertEquals(View.VISIBLE, login.getVisibility());
        login.performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.lingji_yuncheng_login_btn).performClick();
        Intent next = shadowOf(report).getNextStartedActivity();
        assertEquals("oms.mmc.fortunetelling.login.activity.LoginActivity", next.getComponent().getClassName());
        assertEquals("yunshi", next.getAction());

        // signing in broadcasts the new user data; the open report redraws for the user
        signIn(new JSONObject().put("userId", "sh27b@b.cn").put("id", 31).put("name", "小李").put("sex", 1)
                .put("year", 1988).put("month", 2).put("day", 3).put("hour", 4).put("birthday", 570848400000L));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, login.getVisibility());
        assertEquals("小李", ((TextView) report.findViewById(R.id.lingji_yunshi_user_name)).getText().toString());
    }

    /** A signed-in user who has not given a birth date yet (the score-task card asks for it). */
    @Test
    public void userWithoutBirthDateGetsScoresInRange() throws Exception {
        signIn(new JSONObject().put("userId", "nobirth@b.cn").put("id", 28).put("name", "无生日"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        YunShiAdapter card = new YunShiAdapter(activity);
        bind(activity, card);
        assertTrue(card.totalTarget > 0 && card.totalTarget <= 100);
    }
}
