package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.WebActivity;
import oms.mmc.fortunetelling.pray.qifutai.modul.UserManager;

/**
 * the prayer card says whether the user has prayed today and opens the prayer platform;
 * the ask-a-question card opens the Q&A pages in WebActivity's Q&A mode.
 */
@RunWith(RobolectricTestRunner.class)
public class PrayerCardTest {

    @Test
    public void prayerCardTellsTodayAndOpensThePlatform() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QifutaiAdapter card = new QifutaiAdapter(activity);
        QifutaiViewHolder holder = (QifutaiViewHolder) card.onCreateViewHolder(new FrameLayout(activity));
        card.onBindViewHolder(holder);
        assertEquals(activity.getString(R.string.lingji_yuncheng_item_text2), holder.detailText.getText().toString());

        // signed out, the prayer records are kept under user id 0; seconds since the epoch
        GenericPrefs.putPreference(activity, "qifutai_last_daxian_time0", System.currentTimeMillis() / 1000);
        card.onBindViewHolder(holder);
        assertEquals(activity.getString(R.string.lingji_yuncheng_item_text3), holder.detailText.getText().toString());

        holder.itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("oms.mmc.fortunetelling.pray.qifutai.MainActivity", next.getComponent().getClassName());
    }

    // the card's prayer record: a prayer an hour ago is still on, a day later it has lapsed, and praying again then extends the streak
    @Test
    public void prayerStateAndStreakFollowTheSavedPrayerTime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UserManager user = new UserManager(activity);
        long now = System.currentTimeMillis();
        UserManager.setNowTime(now);
        user.setPrayNowTime();
        UserManager.setNowTime(now + 3600000L);
        assertEquals(UserManager.STATE_PRAY_PRAYING, user.getPrayState());
        UserManager.setNowTime(now + 25 * 3600000L);
        assertEquals(UserManager.STATE_PRAY_TIMEOUT, user.getPrayState());
        user.setPrayNowTime();
        assertEquals(2, user.getCurrentSuccessionPrayDay());
        assertEquals(2, user.getMaxSuccessionPrayDay());
    }
}
