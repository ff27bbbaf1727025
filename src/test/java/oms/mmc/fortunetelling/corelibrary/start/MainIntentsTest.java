package oms.mmc.fortunetelling.corelibrary.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import com.velviria.core.share.launch.ImageCache;
import com.velviria.core.share.ui.LaunchActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.MainActivity;
import oms.mmc.fortunetelling.corelibrary.activity.WebActivity;
import server.ServerTestSupport;

/**
 * What the main screen does with the intents it is handed: pushed actions and pages, web
 * deep links, and its launch images whose server messages SchemeRouter routes.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainIntentsTest {

    @Before
    public void setUp() throws Exception {
        ApiConfig.setBaseUrl(ServerTestSupport.server().baseUrl());
        GenericPrefs.putPreference(RuntimeEnvironment.getApplication(), "lingji_show_first_guide", false);
    }

    /**
     * The screens' background tasks finish on the main looper (the daily-lot loaders wait for a
     * 2 s main-looper tick): run it on so that no task holds the shared AsyncTask queue.
     */
    @After
    public void drainBackgroundWork() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** The classes of the activities the app started since the last call. */
    private static List<String> started() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            names.add(i.getComponent() == null ? i.getAction() : i.getComponent().getClassName());
        }
        return names;
    }

    private static Intent main(String action) {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).setAction(action);
    }

    // a pushed "open the shop page" action opens it in the web screen over the main screen
    @Test
    public void showLinghitOpensTheWebScreen() {
        Intent in = main("oms.mmc.fortunetelling.SHOW_LINGHIT").putExtra("url", "http://127.0.0.1/shop").putExtra("title", "商城");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, in).setup().get();
        Intent web = shadowOf(main).getNextStartedActivity();
        while (web != null && !WebActivity.class.getName().equals(web.getComponent().getClassName())) {
            web = shadowOf(main).getNextStartedActivity();
        }
        assertEquals("http://127.0.0.1/shop", web.getStringExtra("web_url"));
        assertEquals("商城", web.getStringExtra("web_title"));
    }

    // a web link's query carries base64 JSON; gotoType 0 opens the named plug-in
    @Test
    public void webDeepLinkOpensTheNamedPlugin() {
        String json = "{\"controller\":\"oms.mmc.fortunetelling.hexagramssign.guanyinlingqian\",\"gotoType\":0,\"gotoParams\":{}}";
        String b64 = Base64.encodeToString(json.getBytes(), Base64.NO_WRAP);
        Intent in = main(Intent.ACTION_VIEW).setData(Uri.parse("http://127.0.0.1/open?data=" + b64));
        Robolectric.buildActivity(MainActivity.class, in).setup();
        List<String> started = started();
        assertTrue(started.toString(), started.contains("oms.mmc.fortunetelling.hexagramssign.guanyinlingqian.MainActivity"));
    }

    // with the launch-image switch on, the main screen loads the server's launch data and images
    // and shows the activity image full screen once, at a tab switch after they arrived
    // ShareLaunchManager.loadLaunchDataIfStale, then showLaunchPopup (once) -> LaunchActivity
    @Test
    public void launchPopupShowsTheServersImageOnTabSwitch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).edit().putString("enable_qidongtu", "true").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String img = ServerTestSupport.server().baseUrl() + "/launch/img?id=2";
        ImageCache cache = new ImageCache(app);
        for (int i = 0; i < 600 && !cache.hasBitmap(img); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue("the launch image arrived", cache.hasBitmap(img));
        main.tabLayout.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, launchScreens(app, img));
        // the activity image is shown once only
        main.tabLayout.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, launchScreens(app, img));
    }

    /** How many launch-image screens for the image img were started since the last call. */
    private static int launchScreens(Application app, String img) {
        int found = 0;
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && LaunchActivity.class.getName().equals(i.getComponent().getClassName())
                    && img.equals(i.getStringExtra("img_url"))) {
                found++;
                // the launch screen shows the cached image
                LaunchActivity shown = Robolectric.buildActivity(LaunchActivity.class, i).setup().get();
                assertTrue(((android.widget.ImageView) shown.findViewById(com.velviria.core.launch.R.id.mmc_launch_img_main)).getDrawable() != null);
            }
        }
        return found;
    }

    // the main screen hands launch images SchemeRouter, which routes their server message
    // (action 110, {modulename, data}) to the named module, over the main screen
    // the launch image's tap goes through MessageDispatcher (code 110) to the host's MessageAction
    @Test
    public void launchImageMessageOpensTheNamedModule() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).edit().putString("enable_qidongtu", "true").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        started();
        Intent popup = new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class).putExtra("action", 110)
                .putExtra("actioncontent", "{\"modulename\":\"guanyinlingqian\",\"data\":\"\"}").putExtra("show_time", 3);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, popup).setup().get();
        launch.findViewById(com.velviria.core.launch.R.id.mmc_launch_img_main).performClick();
        List<String> started = started();
        assertTrue(started.toString(), started.containsAll(Arrays.asList(MainActivity.class.getName(),
                "oms.mmc.fortunetelling.hexagramssign.guanyinlingqian.MainActivity")));
        assertTrue(launch.isFinishing());
    }

    // fault: a running main screen (singleTask) takes the page of the intent it is handed, not
    // that of the intent it was first started with
    @Test
    public void aRunningMainScreenSwitchesToTheNewIntentsPage() {
        Intent first = main(null).putExtra("pager_index", MainActivity.PAGE_DRAW_MENU);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, first).setup();
        android.support.v4.view.ViewPager pager = controller.get().findViewById(R.id.view_pager_lingji_mian);
        assertEquals(MainActivity.PAGE_DRAW_MENU, pager.getCurrentItem());
        controller.newIntent(main(null).putExtra("pager_index", MainActivity.PAGE_LINGHIT));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.PAGE_LINGHIT, pager.getCurrentItem());
    }
}
