package oms.mmc.fortunetelling.corelibrary.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.umeng.message.PushAgent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.corelibrary.activity.MainActivity;
import oms.mmc.fortunetelling.corelibrary.activity.WebAppUIActivity;

/**
 * once the app has started, the device is registered for push; a notice is shown as a notification, and
 * tapping a notice whose action is 102 opens its page in the app's web screen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "zh-rCN")
public class PushReceiveTest {

    @Test
    public void noticeIsShownAndItsTapOpensThePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GenericPrefs.putPreference(app, "lingji_show_first_guide", false);
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        PushAgent push = PushAgent.getInstance(app);
        assertTrue(push.isEnabled());
        assertTrue(push.getRegistrationId().length() > 0);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the main screen opened on its own
        }

        JSONObject notice = new JSONObject("{\"display_type\":\"notification\",\"body\":{\"title\":\"今日运势\","
                + "\"text\":\"您的今日运势已更新\",\"after_open\":\"go_custom\"},"
                + "\"extra\":{\"action\":\"102\",\"actioncontent\":\"http://127.0.0.1:1/yunshi\"}}");
        push.deliver(notice);
        Notification shown = shadowOf((NotificationManager) app.getSystemService(app.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals("今日运势", shadowOf(shown).getContentTitle().toString());

        push.click(notice);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals("http://127.0.0.1:1/yunshi", page.getDataString());
        assertEquals(WebAppUIActivity.class.getName(),
                app.getPackageManager().resolveActivity(page, 0).activityInfo.name);
    }
}
