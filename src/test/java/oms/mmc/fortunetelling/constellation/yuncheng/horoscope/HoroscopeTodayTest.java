package oms.mmc.fortunetelling.constellation.yuncheng.horoscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import oms.mmc.fortunetelling.PluginTestApp;
import oms.mmc.fortunetelling.baselibrary.util.FortuneFormatUtils;
import oms.mmc.fortunetelling.constellation.yuncheng.MainActivity;
import oms.mmc.lingji.plug.R;

/** the plug-in opens on today's horoscope of the guest's sign; picking another sign in the dialog shows that sign's day. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginTestApp.class, qualifiers = "zh-rCN")
public class HoroscopeTodayTest {
    private static final String DAY = "{\"spxz\":\"%s\",\"jkzs\":\"80\",\"xysz\":7,\"stzs\":\"80\",\"zhpg\":\"平稳\",\"zhys\":4}";

    // opens the plug-in on the guest's sign (4), with days kept for signs 4 and 7, and gives its today page
    private static XingZuoTodayFragment openToday() {
        PluginTestApp.values.put("yuncheng_today4", "{\"day\":" + String.format(DAY, "巨蟹座") + ",\"nexDay\":" + String.format(DAY, "金牛座") + "}");
        PluginTestApp.values.put("yuncheng_today7", "{\"day\":" + String.format(DAY, "双鱼座") + ",\"nexDay\":" + String.format(DAY, "白羊座") + "}");
        MainActivity page = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment tabs = page.getSupportFragmentManager().findFragmentById(R.id.oms_mmc_base_layout);
        return (XingZuoTodayFragment) tabs.getChildFragmentManager().findFragmentById(R.id.horoscope_content);
    }

    @Test
    public void todayOpensAndChangingTheSignShowsItsDay() {
        XingZuoTodayFragment today = openToday();
        MainActivity page = (MainActivity) today.getActivity();
        assertEquals(4, today.constellation);
        // the guest's sign's day is shown (kept under "yuncheng_today4", or as refreshed)
        assertEquals(FortuneFormatUtils.getConstellationName(page, 4), ((TextView) today.getView().findViewById(R.id.lingji_xingzuo_name)).getText().toString());
        assertEquals(today.dailyHoroscope.spxz, ((TextView) today.getView().findViewById(R.id.xingzuo_tv_guiren)).getText().toString());
        // the day's texts sit in the page's scroll view, which has room on the page
        ViewGroup scroll = (ViewGroup) today.getView().findViewById(R.id.horoscope_day_scrollview);
        assertTrue(scroll.getHeight() > 0 && scroll.findViewById(R.id.xingzuo_tv_guiren) != null);
        // each value stands beside its word (the match sign beside 速配星座)
        TextView guiren = (TextView) today.getView().findViewById(R.id.xingzuo_tv_guiren);
        assertEquals("速配星座", ((TextView) ((ViewGroup) guiren.getParent()).getChildAt(0)).getText().toString());
        today.getView().findViewById(R.id.xingzuo_change_btn).performClick();
        ListView signs = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView1);
        signs.performItemClick(null, 7, 7);
        ShadowLooper.idleMainLooper();
        assertEquals(7, today.constellation);
        assertEquals(FortuneFormatUtils.getConstellationName(page, 7), ((TextView) today.getView().findViewById(R.id.lingji_xingzuo_name)).getText().toString());
        assertEquals(today.dailyHoroscope.spxz, ((TextView) today.getView().findViewById(R.id.xingzuo_tv_guiren)).getText().toString());
    }

    // a reply that arrives after another sign was picked is kept under the sign it was asked for and not shown
    @Test
    public void aLateReplyStaysWithTheSignItWasAskedFor() {
        XingZuoTodayFragment today = openToday();
        TodayLoadCallback lateReply = new TodayLoadCallback(today);
        today.getView().findViewById(R.id.xingzuo_change_btn).performClick();
        ListView signs = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView1);
        signs.performItemClick(null, 7, 7);
        ShadowLooper.idleMainLooper();
        String shown = today.dailyHoroscope.spxz;
        String late = "{\"day\":" + String.format(DAY, "迟到") + ",\"nexDay\":" + String.format(DAY, "迟到") + "}";
        lateReply.onSuccess("{\"status\":1,\"content\":" + org.json.JSONObject.quote(late) + "}");
        assertEquals(shown, today.dailyHoroscope.spxz);
        assertEquals(late, today.cache.getToday(4));
        assertTrue(!today.cache.getToday(7).contains("迟到"));
    }
}
