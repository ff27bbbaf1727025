package oms.mmc.fortunetelling.corelibrary.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.util.ReflectionHelpers;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.CoreTestSupport;
import oms.mmc.fortunetelling.corelibrary.store.AppPlugStore;
import server.ServerTestSupport;

/**
 * the old catalogue page (MingliFragment) and its ranking pages (bangdanFragment). Nothing in
 * the app opens them; here a plain activity shows the page as MainActivity's pager shows
 * MingliCardFragment (the visible page), against the local server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "zh-rCN")
public class OldCatalogueTest {

    @Test
    public void boardsComeFromTheServerAndPullingUpShowsTheRanking() throws Exception {
        ReflectionHelpers.setStaticField(AppPlugStore.class, "instance", null);
        CoreTestSupport.connect();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MingliFragment page = new MingliFragment();
        page.setUserVisibleHint(true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        final View root = page.getView();
        final TextView recommend = (TextView) root.findViewById(R.id.lingji_mingli_tuijian_tv1);
        ServerTestSupport.await(() -> "八字合婚，看两人婚配吉凶".equals(recommend.getText().toString()));
        layOut(host);

        // the newest board's big image opens its first entry
        View newest = root.findViewById(R.id.view_cesuan_main_zuixin);
        newest.findViewById(R.id.iv_zui_xinre_big_img).performClick();
        assertEquals("oms.mmc.fortunetelling.independent.ziwei.MainActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // at the end of the page a pull up opens the ranking, fetched then
        ScrollView front = (ScrollView) ((ViewGroup) root.findViewById(R.id.lingji_mingli_slideDetailsLayout)).getChildAt(0);
        front.scrollTo(0, 100000);
        pull(root.findViewById(R.id.lingji_mingli_slideDetailsLayout), 700, 300);
        View ranking = root.findViewById(R.id.view_cesuan_main_bangdan);
        final ListView rows = (ListView) ranking.findViewById(R.id.lingji_bangdan_list);
        ServerTestSupport.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 5);
        ViewGroup tabs = (ViewGroup) ranking.findViewById(R.id.lingji_bangdan_tab);
        assertEquals("热门榜", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("新品榜", ((TextView) tabs.getChildAt(1)).getText().toString());
        View row = rows.getAdapter().getView(3, null, rows);
        assertEquals("塔罗牌占卜", ((TextView) row.findViewById(R.id.tv_cesuan_sub_item_title)).getText().toString());
        assertEquals("三角牌阵，占卜感情与事业", ((TextView) row.findViewById(R.id.tv_cesuan_sub_item_desc)).getText().toString());
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        assertEquals("oms.mmc.fortunetelling.independent.ziwei.MainActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // the ranking pager's first page (bangdanFragment) lists its category's apps
        layOut(host);
        bangdanFragment first = null;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof bangdanFragment && f.getUserVisibleHint()) {
                first = (bangdanFragment) f;
            }
        }
        ListView firstRows = (ListView) first.getView().findViewById(R.id.lingji_bangdan_list);
        assertEquals(3, firstRows.getAdapter().getCount());
        assertEquals("观音灵签", ((TextView) firstRows.getAdapter().getView(2, null, firstRows)
                .findViewById(R.id.tv_cesuan_sub_item_title)).getText().toString());
    }

    private static void layOut(FragmentActivity host) {
        View decor = host.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pull(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 240, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 240, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 240, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 240, toY, 0));
    }
}
