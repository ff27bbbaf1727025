package oms.mmc.fortunetelling.corelibrary.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.order.OrderStore;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.GuideActivity;
import oms.mmc.fortunetelling.corelibrary.activity.MainActivity;
import oms.mmc.fortunetelling.corelibrary.activity.UIControllerActivity;
import oms.mmc.fortunetelling.corelibrary.activity.WelComeActivity;
import oms.mmc.fortunetelling.corelibrary.core.CoreTestSupport;
import oms.mmc.fortunetelling.corelibrary.core.PluginAppController;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao.app.LingjiCnApplication;
import oms.mmc.order.DatabaseUris;
import oms.mmc.order.OrderMap;
import oms.mmc.util.PackageUtils;

/**
 * The start chain under the manifest's Application: boot, splash with first-run migration,
 * guide, main tabs, notification routing, exit and opening a
 * plug-in by name.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "zh-rCN")
public class StartChainTest {

    /**
     * Server calls of the start (order sync, catalogue, sign-in score) go to the local server. The
     * account store keeps the first context of the process, and Robolectric keeps statics between
     * test classes: the store is made again on this test's application, as in a fresh process.
     */
    @Before
    public void freshProcess() throws Exception {
        CoreTestSupport.connect();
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

    /** Runs the main looper until an activity is started (the splash works on a background task). */
    private static Intent nextStarted(Application app) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void bootMakesTheSingletonsTheServicesHandOut() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof LingjiCnApplication);
        BaseLingJiApplication base = (BaseLingJiApplication) app;
        assertNotNull(AppSettings.getInstance());
        assertSame(LingJiUserManager.getInstance(), base.getUserService());
        assertSame(PluginAppController.getInstance(), base.getPluginService());
        // made by this process's start, not left over from an earlier one
        assertSame(app, org.robolectric.util.ReflectionHelpers.getField(PluginAppController.getInstance(), "appContext"));
    }

    // AppSettings from the app's start (settings_pref, plug-in category)
    @Test
    public void firstRunMigratesThenShowsTheGuideOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // an old order of the DADELINGFU module, saved the way the modules save it, is migrated
        DatabaseUris.closeInstance();
        DatabaseUris.saveOrderMap(app, OrderMap.newInstance("fp1", "DADELINGFU"));
        Activity splash = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        Intent next = nextStarted(app);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("ddfy_fp1", OrderStore.queryByImportType(app, "dadefuyun").get(0).getServiceId());
        // the version is recorded and the plug-in database is built, so the next start skips both
        assertEquals(PackageUtils.getVersionName(app), AppSettings.getInstance().getLastAppVersion());
        assertTrue(PluginAppController.getInstance().isDatabaseUpToDate());

        Robolectric.buildActivity(WelComeActivity.class).setup();
        next = nextStarted(app);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void guideStartButtonOpensTheMainScreen() throws Exception {
        Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.lingji_guide_start).performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void mainScreenOpensOnTheCatalogueAndSwitchesTabs() {
        GenericPrefs.putPreference(RuntimeEnvironment.getApplication(), "lingji_show_first_guide", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v4.view.ViewPager pager = main.findViewById(R.id.view_pager_lingji_mian);
        assertEquals(4, main.tabLayout.getTabCount());
        assertEquals(1, pager.getCurrentItem());
        main.tabLayout.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void openPluginByNameStartsTheModuleEntry() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(PluginAppController.openPluginByName(app, "oms.mmc.fortunetelling.hexagramssign.guanyinlingqian"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("oms.mmc.fortunetelling.hexagramssign.guanyinlingqian.MainActivity",
                next.getComponent().getClassName());
        // a name the catalogue does not hold opens nothing
        assertTrue(!PluginAppController.openPluginByName(app, "no.such.plugin"));
    }

    /** A back key press as the window delivers it: down, then up. */
    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void notificationForAPluginOpensItsEntry() {
        Intent notice = new Intent("oms.mmc.fortunetelling.ACTION_SHOW_PLUGIN_FROM_PACKAGENAME");
        notice.putExtra("package_name", "oms.mmc.fortunetelling.hexagramssign.guanyinlingqian");
        Activity controller = Robolectric.buildActivity(UIControllerActivity.class, notice).setup().get();
        Intent next = shadowOf(controller).getNextStartedActivity();
        assertEquals("oms.mmc.fortunetelling.hexagramssign.guanyinlingqian.MainActivity",
                next.getComponent().getClassName());
        assertTrue(controller.isFinishing());
    }

    @Test
    public void backGoesTabByTabThenExitsOnlyOnASecondPressWithinThreeSeconds() {
        GenericPrefs.putPreference(RuntimeEnvironment.getApplication(), "lingji_show_first_guide", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v4.view.ViewPager pager = main.findViewById(R.id.view_pager_lingji_mian);
        pressBack(main);
        assertEquals(0, pager.getCurrentItem());
        pressBack(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        pressBack(main);
        assertTrue(!main.isFinishing());
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    /** A volume key is left to the system: the tab stays where it is. */
    @Test
    public void volumeKeyLeavesTheTabAsItIs() {
        GenericPrefs.putPreference(RuntimeEnvironment.getApplication(), "lingji_show_first_guide", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v4.view.ViewPager pager = main.findViewById(R.id.view_pager_lingji_mian);
        pager.setCurrentItem(2, false);
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
    }
}
