package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import oms.mmc.fortunetelling.corelibrary.util.AlmanacUtil;

/** the feed's almanac card shows today's yi/ji from the almanac and opens the almanac. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "zh-rCN")
public class AlmanacCardTest {

    /** Each test has a new application; AlmanacUtil keeps the preferences of the first one it saw. */
    @Before
    public void forgetCachedPrefs() throws Exception {
        java.lang.reflect.Field prefs = AlmanacUtil.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(null, null);
    }

    @Test
    public void showsTodaysYiJiAndOpensTheAlmanac() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlmanacUtil.updateHuangli(activity);

        AlmanacDelegate card = new AlmanacDelegate(activity);
        AlmanacViewHolder holder = (AlmanacViewHolder) card.onCreateViewHolder(new FrameLayout(activity));
        card.onBindViewHolder(holder);

        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)), holder.day1Text.getText().toString());
        assertTrue(holder.yiText.getText().length() > 0);
        assertTrue(holder.jiText.getText().length() > 0);
        assertTrue(holder.dayText.getText().toString().contains(":"));

        holder.itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("oms.mmc.app.almanac.activity.MainActivity", next.getComponent().getClassName());
    }

    @Test
    public void sameDayKeepsTheStoredTexts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlmanacUtil.updateHuangli(activity);
        activity.getSharedPreferences("lingji_huangli_data", Context.MODE_PRIVATE).edit().putString("huangli_yi", "已存").commit();

        AlmanacUtil.updateHuangli(activity);
        assertEquals("已存", AlmanacUtil.getHuangliYi(activity));
    }
}
