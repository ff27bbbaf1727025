package oms.mmc.fortunetelling.baselibrary.application;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

import oms.mmc.util.ChannelUtils;

/**
 * the base application's start under the manifest's Application. On a device whose locale is neither
 * mainland, Hong Kong nor Taiwan Chinese, the app switches its resources to traditional Chinese (zh-HK).
 */
@RunWith(RobolectricTestRunner.class)
public class AppBootstrapTest {

    // an English device gets the app in zh-HK
    @Test
    @Config(qualifiers = "en-rUS")
    public void englishDeviceStartsTheAppInHongKongChinese() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(new Locale("zh", "HK"), app.getResources().getConfiguration().locale);
        assertEquals(1, ChannelUtils.getLocaleType(app));
    }
}
