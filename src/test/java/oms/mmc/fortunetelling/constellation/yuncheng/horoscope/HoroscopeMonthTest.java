package oms.mmc.fortunetelling.constellation.yuncheng.horoscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import oms.mmc.fortunetelling.PluginTestApp;
import oms.mmc.fortunetelling.constellation.yuncheng.MainActivity;
import oms.mmc.lingji.plug.R;

/** the horoscope plug-in's month tab shows the guest's sign (index 4) month fortune (kept under "yuncheng_moth4", then refreshed). */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginTestApp.class, qualifiers = "zh-rCN")
public class HoroscopeMonthTest {
    @Test
    public void monthTabShowsTheCachedMonthFortune() {
        PluginTestApp.values.put("yuncheng_moth4", "{\"yxqx\":\"12月\",\"ztys\":\"本月整体运势平稳。\",\"ztzs\":3}");
        MainActivity page = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = (RadioGroup) page.findViewById(R.id.horoscope_tabs);
        assertEquals(4, tabs.getChildCount());
        tabs.check(4);
        ShadowLooper.idleMainLooper();
        Fragment tabsPage = page.getSupportFragmentManager().findFragmentById(R.id.oms_mmc_base_layout);
        Fragment month = tabsPage.getChildFragmentManager().findFragmentById(R.id.horoscope_content);
        assertTrue(month instanceof XingZuoMonthFragment);
        String overall = ((XingZuoMonthFragment) month).fortune.overallText;
        assertTrue(overall.length() > 0);
        assertEquals(overall, ((TextView) month.getView().findViewById(R.id.xingzuo_tv_week_zhongti)).getText().toString());
        ViewGroup scroll = (ViewGroup) month.getView().findViewById(R.id.horoscope_day_scrollview);
        assertTrue(scroll.getHeight() > 0 && scroll.findViewById(R.id.xingzuo_tv_week_zhongti) != null);
    }
}
