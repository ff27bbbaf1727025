package oms.mmc.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import oms.mmc.link.SystemHelper;

/** App config from assets/app.properties, store and share openers, and the stable device id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "zh-rCN")
public class AppConfigTest {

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
}
