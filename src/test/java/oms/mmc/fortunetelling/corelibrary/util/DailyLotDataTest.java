package oms.mmc.fortunetelling.corelibrary.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import oms.mmc.fortunetelling.baselibrary.delegate.BaseItemAdapter;
import oms.mmc.fortunetelling.baselibrary.util.DateUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.yuncheng.adapter.GuanyinAdapter;
import oms.mmc.fortunetelling.corelibrary.yuncheng.adapter.HuangdaxianAdapter;
import oms.mmc.lingqian.SignedPackage;

/** the daily lot cards' data: one Huang Daxian and one Guanyin lot a day, read from the lot tables, then announced. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DailyLotDataTest {

    @Test
    public void refreshLoadsTodaysLotsOnceADay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedPackage.sign(app);
        final int[] announced = {0};
        ChannelHelper.registerSuccessReceiver(app, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                announced[0]++;
            }
        });

        // the lowest draw is the first lot, not the lot file's header record
        ChannelHelper.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return 0;
            }
        };
        ChannelHelper.refreshDaily(app);
        String today = DateUtils.formatDate("yyyy-MM-dd", new Date());
        for (int i = 0; i < 200 && announced[0] < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertEquals(2, announced[0]);

        String hdx = ChannelHelper.getContent(app, 1, 0);
        assertTrue(hdx, hdx.length() > 0 && !hdx.equals("null"));
        String title = ChannelHelper.getContent(app, 0, 0);   // 第 + the lot's name: 第四十八签
        assertTrue(title, title.matches("第[一二三四五六七八九十百]+签"));
        String gy = ChannelHelper.getGyContent(app, 1, 0);
        assertTrue(gy, gy.length() > 0 && !gy.equals("null"));
        assertEquals(today, app.getSharedPreferences("lingji_lingqian_data", 0).getString("gy_lingqian_time", ""));
        // the Guanyin card shows today's lot (in the simplified form on this zh-CN device), not its
        // fixed fallback draw, and opens the lot plug-in
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View card = bind(new GuanyinAdapter(activity), activity);
        assertEquals(ChannelHelper.getGyContent(app, 0, 0), text(card, R.id.lingji_yuncheng_lingqian_title));
        assertEquals(ChannelHelper.getGyKeywords(app, 0)[0], text(card, R.id.lingji_yuncheng_lingqian_poemcontent1));
        card.findViewById(R.id.lingji_yuncheng_lingqian_layout).performClick();
        assertEquals("oms.mmc.fortunetelling.hexagramssign.guanyinlingqian.MainActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // the Huang Daxian card shows today's four poem lines, not its fixed fallback draw
        card = bind(new HuangdaxianAdapter(activity), activity);
        String[] poem = ChannelHelper.getKeywords(app, 0);
        assertEquals(4, poem.length);
        assertEquals(ChannelHelper.getContent(app, 0, 0), text(card, R.id.lingji_yuncheng_hdx_lingqian_title));
        assertEquals(poem[3], text(card, R.id.lingji_yuncheng_hdx_lingqian_poemcontent4));

        // same day: nothing is loaded again
        ChannelHelper.refreshDaily(app);
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, announced[0]);
    }

    private static View bind(BaseItemAdapter card, Activity activity) {
        RecyclerView.ViewHolder holder = card.onCreateViewHolder(new FrameLayout(activity));
        card.onBindViewHolder(holder);
        return holder.itemView;
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
