package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDateTime;
import java.time.ZoneId;

import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.fortunetelling.corelibrary.core.CoreTestSupport;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.login.activity.AccountTestSupport;
import server.LocalServer;
import server.ServerTestSupport;

/**
 * the horoscope card shows the user's sign with today's star levels and opens the
 * horoscope plug-in; the score-task card shows the tasks still open and leads to them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class HoroscopeAndTaskCardTest {

    @Before
    public void freshAccountStore() {
        CoreTestSupport.freshAccountStore();
    }

    @Test
    public void horoscopeCardShowsTheUsersSignAndOpensThePlugin() throws Exception {
        // a user born 1988-05-20 (金牛座): the server works the sign out; the plug-in's fetch of that sign's day is kept for the card
        LocalServer server = CoreTestSupport.connect();
        AccountTestSupport.account("sh29@b.cn", "secret1");
        server.store.table("accounts").find(a -> "sh29@b.cn".equals(a.optString("userId"))).get(0)
                .put("birthday", LocalDateTime.of(1988, 5, 20, 12, 0).atZone(ZoneId.systemDefault()).toEpochSecond());
        LingJiUserManager.getInstance().login("sh29@b.cn", ServerApi.buildSign("secret1"));
        LingJiUserManager.getInstance().refresh();
        ServerTestSupport.await(() -> LingJiUserManager.getInstance().getUserInfo() != null);
        Robolectric.buildActivity(oms.mmc.fortunetelling.constellation.yuncheng.MainActivity.class).setup();
        ServerTestSupport.await(() -> LocalDataStore.getString("xingzuo_day") != null);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConstellationDelegate card = new ConstellationDelegate(activity);
        ConstellationViewHolder holder = (ConstellationViewHolder) card.onCreateViewHolder(new FrameLayout(activity));
        card.onBindViewHolder(holder);
        assertEquals("sh29@b.cn", holder.personText.getText().toString());
        assertEquals("金牛座", holder.nameText.getText().toString());
        assertNotNull(holder.overallText.getCompoundDrawables()[2]);

        holder.itemView.performClick();
        assertEquals("oms.mmc.fortunetelling.constellation.yuncheng.MainActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scoreTaskCardShowsOpenTasksAndLeadsToThem() throws Exception {
        // verified e-mail, profile not complete
        FortuneCardTest.signIn(new JSONObject().put("userId", "sh33@b.cn").put("id", 33).put("name", "小刚").put("verifyemail", 1));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScoreTaskDelegate card = new ScoreTaskDelegate(activity);
        ScoreTaskViewHolder holder = (ScoreTaskViewHolder) card.onCreateViewHolder(new FrameLayout(activity));
        card.onBindViewHolder(holder);
        assertEquals(View.VISIBLE, holder.item1.getVisibility());
        assertEquals(View.GONE, holder.item2.getVisibility());

        holder.button1.performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals("oms.mmc.fortunetelling.login.activity.UserInfoActivity", profile.getComponent().getClassName());
        assertEquals("yuncheng", profile.getAction());
        holder.button2.performClick();
        assertEquals("oms.mmc.fortunetelling.login.activity.EmailCheckActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
