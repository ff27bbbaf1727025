package oms.mmc.fortunetelling.fate.shengxiaoyuncheng.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.MainActivity;
import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.data.ShengXiaoDataLoader;
import oms.mmc.lingji.plug.R;

/** Under the manifest's Application: the master's introduction, the rat's overall fortune, the blessing-lamp button opens the lamp plug-in, "more readings". */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class ShengXiaoPagesTest {

    /** Taps a view on the zodiac entry page and opens the page it asks for. */
    private static FragmentDisplayActivity tapOnEntry(int id) {
        MainActivity entry = Robolectric.buildActivity(MainActivity.class).setup().get();
        entry.findViewById(id).performClick();
        Intent next = shadowOf(entry).getNextStartedActivity();
        return Robolectric.buildActivity(FragmentDisplayActivity.class, next).setup().get();
    }

    private static ShengXiaoZhengtiFragment2017 find(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof ShengXiaoZhengtiFragment2017) return (ShengXiaoZhengtiFragment2017) f;
            ShengXiaoZhengtiFragment2017 inner = f == null || f.getHost() == null ? null : find(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void theMasterEntryOpensTheIntroduction() {
        FragmentDisplayActivity master = tapOnEntry(R.id.master);
        assertTrue(master.getSupportFragmentManager().findFragmentById(R.id.oms_mmc_base_layout) instanceof ShengXiaoMasterFragment2017);
        assertEquals(master.getString(R.string.sxyc_2017_master_intro), ((TextView) master.findViewById(R.id.sxyc_master_intro)).getText().toString());
    }

    @Test
    public void theLampButtonOpensTheLampPlugin() throws Exception {
        FragmentDisplayActivity result = tapOnEntry(R.id.layout_mouse);
        // the page offers a 2016 and a 2017 tab, each with its word
        assertTrue(((TextView) result.findViewById(R.id.textView_2016)).getText().length() > 0);
        assertTrue(((TextView) result.findViewById(R.id.textView_2017)).getText().length() > 0);
        ShengXiaoZhengtiFragment2017 overall = null;
        for (int i = 0; i < 100 && (overall == null || overall.adapter == null || overall.listView.getAdapter() == null); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
            overall = find(result.getSupportFragmentManager());
        }
        assertNotNull(overall.listView.getAdapter());
        // the list lays out with its first section open, the pinned title taking that section's name
        overall.listView.expandGroup(0);
        overall.listView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        overall.listView.layout(0, 0, 480, 800);
        View child = overall.adapter.getChildView(0, 0, true, null, overall.listView);
        // the rat's 2017 overall fortune is what the first section shows
        String zhengti = ShengXiaoDataLoader.getShengXiaoData(result, 1, 9).getZhengti();
        String shown = ((TextView) child.findViewById(R.id.sxyc_list_tv_showResult)).getText().toString();
        assertTrue(shown, shown.startsWith(zhengti.substring(0, 20)));
        child.findViewById(R.id.sxyc_list_btn_diandeng).performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent lamp = shadowOf(app).getNextStartedActivity();
        assertEquals("oms.mmc.fortunetelling.qifumingdeng.QiFuMainActivity", lamp.getComponent().getClassName());
    }

    @Test
    public void moreReadingsOpensTheShopPageForThisChannel() {
        FragmentDisplayActivity result = tapOnEntry(R.id.layout_tiger);
        result.findViewById(R.id.more_cesu).performClick();
        Intent web = shadowOf(result).getNextStartedActivity();
        assertEquals("oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.WebActivity", web.getComponent().getClassName());
        assertTrue(web.getDataString(), web.getDataString().contains("/special/single2015/1611.html?channel=android_"));
        assertEquals(result.getString(R.string.sxyc_2017_mlcs), web.getStringExtra("Title"));
    }
}
