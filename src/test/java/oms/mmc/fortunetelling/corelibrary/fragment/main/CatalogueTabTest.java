package oms.mmc.fortunetelling.corelibrary.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.util.ReflectionHelpers;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.LingHitOnLineMeaActivity;
import oms.mmc.fortunetelling.corelibrary.activity.MainActivity;
import oms.mmc.fortunetelling.corelibrary.activity.MingLiWallActivity;
import oms.mmc.fortunetelling.corelibrary.adapter.MingliCardAdapter;
import oms.mmc.fortunetelling.corelibrary.core.PluginAppController;
import oms.mmc.fortunetelling.corelibrary.store.AppPlugStore;
import oms.mmc.web.WebIntentParams;
import oms.mmc.fortunetelling.corelibrary.core.CoreTestSupport;
import server.LocalServer;
import server.ServerTestSupport;

/**
 * The catalogue tab (MingliCardFragment, the main screen's start page) against the local server:
 * refresh from the server, banner, function grid, card columns,
 * online reading, usage upload, hover button.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "zh-rCN")
public class CatalogueTabTest {

    private LocalServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        ReflectionHelpers.setStaticField(AppPlugStore.class, "instance", null);
        server = CoreTestSupport.connect();
        app = RuntimeEnvironment.getApplication();
        GenericPrefs.putPreference(app, "lingji_show_first_guide", false);
    }

    private org.robolectric.android.controller.ActivityController<MainActivity> mainScreen;

    private MingliCardFragment openCatalogue() {
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        shadowOf(Looper.getMainLooper()).idle();
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MingliCardFragment) {
                return (MingliCardFragment) f;
            }
        }
        throw new AssertionError("no catalogue tab");
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private void forgetStarted() {
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the main screen opened on its own
        }
    }

    // the banner is LingJiNewsView (title, dots, tap opens the link)
    @Test
    public void catalogueComesFromTheServerAndItsEntriesOpen() throws Exception {
        long before = System.currentTimeMillis();
        final MingliCardFragment tab = openCatalogue();
        final GridView grid = (GridView) ((View) ReflectionHelpers.getField(tab, "headView")).findViewById(R.id.grid_view_cesuan_main);
        final MingliCardAdapter cards = ReflectionHelpers.getField(tab, "mingliCardAdapter");
        final View banner = ReflectionHelpers.getField(tab, "newsView");
        ServerTestSupport.await(() -> grid.getAdapter().getCount() == 8 && cards.getItemCount() == 4
                && ((ViewGroup) banner.findViewById(R.id.news_points_container)).getChildCount() == 2);
        // the banner shows the title of the page on screen
        android.widget.TextView title = (android.widget.TextView) banner.findViewById(R.id.news_title);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertTrue("八字精批".equals(title.getText().toString()) || "灵机商城".equals(title.getText().toString()));
        // the banner's pages show their pictures (the default one for an empty picurl)
        ViewGroup pages = (ViewGroup) ((ViewGroup) banner).getChildAt(1);
        ServerTestSupport.await(() -> pages.getChildCount() > 0
                && ((android.widget.ImageView) pages.getChildAt(0)).getDrawable() != null);
        assertTrue(pages.getHeight() > 0);
        // refreshed now; the next refresh waits two hours
        assertTrue(AppSettings.getInstance().getMainUiDataTime() >= before);
        forgetStarted();

        // a tap on the banner opens its link in the web tab
        View pager = ((ViewGroup) banner).getChildAt(1);
        long t = SystemClock.uptimeMillis();
        pager.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pager.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent link = nextStarted();
        assertEquals("oms.mmc.fortunetelling.SHOW_LINGHIT", link.getAction());
        assertEquals("http://shop.example/shop/product/1359.html?channel=andriod_lingjimiaosuan_chanpin", link.getStringExtra("url"));
        mainScreen.newIntent(link);
        Intent page = nextStarted();
        assertEquals(oms.mmc.fortunetelling.corelibrary.activity.WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://shop.example/shop/product/1359.html?channel=andriod_lingjimiaosuan_chanpin", page.getStringExtra("web_url"));

        // a button shows its title (in simplified characters on this zh-CN device) and
        // opens its plug-in, the eighth the feature wall
        assertEquals("八字排盘", ((android.widget.TextView) grid.getAdapter().getView(0, null, grid)
                .findViewById(R.id.tv_cesuan_item_title)).getText().toString());
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        assertEquals("oms.mmc.fortunetelling.independent.ziwei.MainActivity", nextStarted().getComponent().getClassName());
        grid.performItemClick(grid.getAdapter().getView(7, null, grid), 7, 7);
        assertEquals(MingLiWallActivity.class.getName(), nextStarted().getComponent().getClassName());

        // a card column's big image opens its first entry; the "yuncheng" entry
        // of the recommended column opens the online reading
        RecyclerView list = tab.getView().findViewById(R.id.cesuan_rclv);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 6000);
        // the header's banner and function grid are laid out with a size (drawn, not 0x0)
        assertTrue(banner.getWidth() > 0 && banner.getHeight() > 0 && grid.getHeight() > 0);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_zui_xinre_big_img).performClick();
        assertEquals("oms.mmc.fortunetelling.loverspair.bazihehun.MainActivity", nextStarted().getComponent().getClassName());
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_zui_xinre_big_img).performClick();
        Intent reading = nextStarted();
        assertEquals(LingHitOnLineMeaActivity.class.getName(), reading.getComponent().getClassName());
        WebIntentParams params = reading.getParcelableExtra("com_velviria_web_intent_params");
        assertEquals(ApiConfig.lingjiMiaosuanUrl, params.url);
    }

    @Test
    public void pluginUsageIsUploaded() throws Exception {
        PluginAppController.openPluginByName(app, "oms.mmc.fortunetelling.independent.ziwei");
        String id = String.valueOf(PluginAppController.getInstance().getPlugin("oms.mmc.fortunetelling.independent.ziwei").id);
        openCatalogue();
        ServerTestSupport.await(() -> server.store.table("plugin_usage").size() == 1
                && (Integer) GenericPrefs.getPreference(app, "uploadPlugData_nexttime", 1) == 7);
        JSONObject record = server.store.table("plugin_usage").find(r -> true).get(0);
        JSONArray counts = new JSONArray(new String(android.util.Base64.decode(record.getString("data"), 0), "UTF-8"));
        assertEquals(id, counts.getJSONObject(0).getString("modelId"));
        assertEquals(1, counts.getJSONObject(0).getInt("nums"));
    }

    /** After the 14-day wait the next upload is due four weeks after the base time, not at once. */
    @Test
    public void theFourWeekWaitHoldsTheUploadBack() throws Exception {
        PluginAppController.openPluginByName(app, "oms.mmc.fortunetelling.independent.ziwei");
        GenericPrefs.putPreference(app, "uploadPlugData_time", System.currentTimeMillis() - 20L * 24 * 60 * 60 * 1000);
        GenericPrefs.putPreference(app, "uploadPlugData_nexttime", 28);
        final MingliCardFragment tab = openCatalogue();
        final MingliCardAdapter cards = ReflectionHelpers.getField(tab, "mingliCardAdapter");
        ServerTestSupport.await(() -> cards.getItemCount() == 4);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, server.store.table("plugin_usage").size());
    }

    @Test
    public void hoverButtonShowsInItsWindowAndOpensItsLink() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        String window = new JSONObject().put("starttime", now - 60).put("endtime", now + 3600).toString();
        app.getSharedPreferences("umeng_online_config", 0).edit().putString("activity_time", window).commit();
        server.data.file("app.json").put("hover", new JSONArray().put(new JSONObject().put("startTime", now - 60)
                .put("endTime", now + 3600).put("iconUrl", "").put("action", "102").put("actioncontent", "http://shop.example/tenyear")));
        final MingliCardFragment tab = openCatalogue();
        ServerTestSupport.await(() -> tab.hoverView.getVisibility() == View.VISIBLE);
        forgetStarted();
        tab.hoverView.performClick();
        Intent link = nextStarted();
        assertEquals("oms.mmc.fortunetelling.SHOW_LINGHIT", link.getAction());
        assertEquals("http://shop.example/tenyear", link.getStringExtra("url"));
    }
}
