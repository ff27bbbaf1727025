package oms.mmc.fortunetelling.corelibrary.yuncheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.yuncheng.adapter.PingjiaAdapter;

/** the rate-the-app card sends the user to the market page of this app and starts the 20 s rating clock. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PingjiaCardTest {

    @Test
    public void tapOpensMarketAndStartsTheClock() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PingjiaAdapter card = new PingjiaAdapter(activity);
        RecyclerView.ViewHolder holder = card.onCreateViewHolder(new FrameLayout(activity));
        card.onBindViewHolder(holder);

        ((Button) holder.itemView.findViewById(R.id.lingji_pingjia_btn)).performClick();

        Intent market = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());
        long start = PreferenceManager.getDefaultSharedPreferences(activity).getLong("key_start", -1);
        assertNotEquals(-1, start);
        assertTrue(start <= System.currentTimeMillis());
    }
}
