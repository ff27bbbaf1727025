package oms.mmc.fortunetelling.constellation.yuncheng.horoscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.dao.BaseDataEntity;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.fortunetelling.constellation.yuncheng.MainActivity;
import oms.mmc.lingji.plug.R;
import server.ServerTestSupport;

/** Under the manifest's Application and the local server: tomorrow's and this week's horoscope of the guest's sign and of another sign, a recommended app opens its plug-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class HoroscopeTomorrowWeekTest {
    private MainActivity page;

    @Before
    public void setUp() throws Exception {
        ApiConfig.setBaseUrl(ServerTestSupport.server().baseUrl());
        String item = "{\"actiont_ype\":2,\"target\":\"oms.mmc.fortunetelling.tools.zeri\",\"title\":\"择日\"}";
        String group = "{\"title\":\"推荐\",\"data\":[" + item + "," + item + "," + item + "]}";
        LocalDataStore.save(new BaseDataEntity(null, "main_app_tuijian", "{\"version\":2,\"data\":[" + group + "," + group + "]}", false, null));
        page = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Fragment openTab(int tab, int textId, String expected) throws Exception {
        ((RadioGroup) page.findViewById(R.id.horoscope_tabs)).check(tab);
        ShadowLooper.idleMainLooper();
        Fragment tabs = page.getSupportFragmentManager().findFragmentById(R.id.oms_mmc_base_layout);
        Fragment shown = tabs.getChildFragmentManager().findFragmentById(R.id.horoscope_content);
        TextView text = (TextView) shown.getView().findViewById(textId);
        for (int i = 0; i < 200 && !expected.equals(text.getText().toString()); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertEquals(expected, text.getText().toString());
        return shown;
    }

    // lazy LoadFragment shown by its tab; recommended apps (AppRecommendManager, AppTuiJianAdapter)
    @Test
    public void tomorrowShowsTheNextDayAndARecommendedAppOpensItsPlugin() throws Exception {
        Fragment tomorrow = openTab(2, R.id.xingzuo_tv_day_suggest, "运势向好，可把握机会。");
        assertEquals(4, ((XingZuoTomorrowFragment) tomorrow).constellation);
        assertEquals("机会留给有准备的人。", ((TextView) tomorrow.getView().findViewById(R.id.xingzuo_tv_day_zhenyan)).getText().toString());
        GridView apps = (GridView) tomorrow.getView().findViewById(R.id.grid_view_recent_main);
        // two apps from each cached group, each with its title, in a grid the user sees
        assertEquals(4, apps.getAdapter().getCount());
        assertTrue(apps.isShown() && apps.getHeight() > 0);
        android.view.View first = apps.getAdapter().getView(0, null, apps);
        assertEquals("择日", ((TextView) first.findViewById(R.id.recent_title)).getText().toString());
        apps.performItemClick(first, 0, 0);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("oms.mmc.fortunetelling.tools.zeri.MainActivity", opened.getComponent().getClassName());
    }

    @Test
    public void thisWeekShowsTheWeekAndKeepsIt() throws Exception {
        Fragment week = openTab(3, R.id.xingzuo_tv_week_zhongti, "整体运势不错。");
        assertTrue(((TextView) week.getView().findViewById(R.id.xingzuo_tv_week_redday)).getText().toString().endsWith("周五诸事顺利。"));
        String kept = ((XingZuoWeekFragment) week).cache.store.getProperty("yuncheng_week4");
        assertEquals("整体运势不错。", new org.json.JSONObject(kept).getString("ztys"));
        // another sign's week is that sign's own reading
        week.getView().findViewById(R.id.xingzuo_change_btn).performClick();
        ((android.widget.ListView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.listView1)).performItemClick(null, 7, 7);
        openTab(3, R.id.xingzuo_tv_week_zhongti, "本周宜低调，厚积薄发。");
    }
}
