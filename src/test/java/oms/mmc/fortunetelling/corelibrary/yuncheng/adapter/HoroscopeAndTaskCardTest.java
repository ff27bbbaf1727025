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

import oms.mmc.fortunetelling.baselibrary.dao.BaseDataEntity;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.fortunetelling.corelibrary.core.CoreTestSupport;

/**
 * SH-29: the horoscope card shows the user's sign with today's star levels and opens the
 * horoscope plug-in; SH-33: the score-task card shows the tasks still open and leads to them.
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
        FortuneCardTest.signIn(new JSONObject().put("userId", "sh29@b.cn").put("id", 29).put("name", "小红").put("constellation", 5));
        JSONObject day = new JSONObject().put("aqys", 4).put("gzzk", 3).put("nctz", 2).put("zhys", 5)
                .put("xysz", 7).put("stzs", "80%").put("jkzs", "60%").put("zhpg", "顺利");
        BaseDataEntity cached = new BaseDataEntity();
        cached.action = "xingzuo_day";
        cached.actionContent = new JSONObject().put("day", day).put("nexDay", day).toString();
        LocalDataStore.saveBaseData(cached);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConstellationDelegate card = new ConstellationDelegate(activity);
        ConstellationViewHolder holder = (ConstellationViewHolder) card.onCreateViewHolder(new FrameLayout(activity));
        card.onBindViewHolder(holder);
        assertEquals("小红", holder.personText.getText().toString());
        assertEquals(activity.getResources().getStringArray(oms.mmc.lingji.plug.R.array.Lingji_constellation_notime)[5],
                holder.nameText.getText().toString());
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
