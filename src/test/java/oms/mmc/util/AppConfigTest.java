package oms.mmc.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;

import oms.mmc.link.SystemHelper;

/** App config from assets/app.properties, store and share openers, and the stable device id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "zh-rCN")
public class AppConfigTest {

    // app key and channel from app.properties, locale type and stat header
    @Test
    public void appPropertiesGiveKeyAndChannel() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("lingji_local_appkey", SystemHelper.getAppKey(app));
        assertEquals("lingji", SystemHelper.getChannel(app));
        assertEquals(null, ChannelUtils.readAppProperty(app, "NO_SUCH_KEY"));
        assertEquals(0, ChannelUtils.getLocaleType(app));
        String stat = ChannelUtils.buildStatString(app, "2.0", false, null);
        assertTrue(stat, stat.startsWith("linghit 2.0 cn/") && stat.endsWith(" {lang/0}"));
    }

    @Test
    public void rateAndShareStartTheSystemActivities() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChannelUtils.setPinFenFlag(activity);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());

        assertTrue(ChannelUtils.shareText(activity, "标题", "分享到", "内容"));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("内容", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void deviceIdIsKeptOnceMade() {
        Application app = RuntimeEnvironment.getApplication();
        String id = DeviceUtils.getDeviceId(app);
        assertTrue(id.length() >= 10);
        assertEquals(id, DeviceUtils.getDeviceId(app));
    }

    private static void install(Context context, String pkg, String action, String category, String scheme) {
        ComponentName cn = new ComponentName(pkg, pkg + ".Main");
        ShadowPackageManager pm = shadowOf(context.getPackageManager());
        pm.addActivityIfNotPresent(cn);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        pm.addIntentFilterForActivity(cn, filter);
    }

    // the store opens only through Google Play, links go to the stock browser or else the first app that
    // opens them, WeChat only when installed
    @Test
    public void storeBrowserAndWeChatOpenOnlyInstalledApps() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).checkActivities(true);
        assertFalse(ChannelUtils.rateCurrentApp(activity));
        assertFalse(ChannelUtils.isWeChatInstalled(activity));
        assertFalse(ChannelUtils.openWeChat(activity, "weixin://dl/chat"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        install(activity, "com.android.vending", Intent.ACTION_VIEW, Intent.CATEGORY_BROWSABLE, "market");
        assertTrue(ChannelUtils.rateCurrentApp(activity));
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.vending", play.getPackage());
        assertEquals("market://details?id=" + activity.getPackageName(), play.getDataString());

        // no stock browser: the first app that takes http links, here the app's own web page
        assertTrue(ChannelUtils.openBrowser(activity, "http://127.0.0.1/a.html"));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getPackageName(), web.getPackage());
        assertEquals("http://127.0.0.1/a.html", web.getDataString());
    }

    // a shared bitmap is saved under the share folder and that file goes to the chooser
    @Test
    public void sharedBitmapIsSavedAndHandedToTheChooser() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        assertTrue(ChannelUtils.shareBitmap(activity, bitmap, Bitmap.CompressFormat.PNG, "标题", "分享到", "内容"));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        File file = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals(new File(StoragePaths.shareDir), file.getParentFile());
        assertTrue(file.getName().endsWith(".png") && file.length() > 0);
    }

    // the phone's IMEI is kept once read; a short one is replaced by a made-up 16-character id
    @Test
    public void imeiIsKeptAndAShortOneReplaced() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, "android.permission.READ_PRIVILEGED_PHONE_STATE");
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setDeviceId("861234567890123");
        assertEquals("861234567890123", DeviceIdHelper.getImei(app));
        shadowOf(tm).setDeviceId("869999999999999");
        assertEquals("861234567890123", DeviceIdHelper.getImei(app));

        app.getSharedPreferences("Mobile", Context.MODE_PRIVATE).edit().clear().commit();
        shadowOf(tm).setDeviceId("123");
        String made = DeviceIdHelper.getImei(app);
        assertTrue(made, made.matches("t\\d{15}"));
    }

    // launchApp starts only an installed app, installApk hands the file to the installer, no network is
    // reported as unavailable
    @Test
    public void packageAndNetworkHelpers() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(PackageUtils.launchApp(app, "oms.mmc.app.almanac_inland"));
        install(app, "oms.mmc.app.almanac_inland", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER, null);
        assertTrue(PackageUtils.launchApp(app, "oms.mmc.app.almanac_inland"));
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals("oms.mmc.app.almanac_inland.Main", launch.getComponent().getClassName());
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        PackageUtils.installApk(app, new File("/sdcard/pushNotification/app/a.apk"));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("/sdcard/pushNotification/app/a.apk", install.getData().getPath());

        assertTrue(NetworkUtil.isNetworkAvailable(app));
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(NetworkUtil.isNetworkAvailable(app));
    }
}
