package oms.mmc.fortunetelling.corelibrary.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;

/**
 * the new-user series starts counting on the first check and shows nothing that day; on the
 * third day the day's notice, due now, is posted once and opens the app's router, which hands its action to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class NewUserNoticeTest {

    @Test
    public void thirdDayNoticeIsPostedOnce() {
        Application app = RuntimeEnvironment.getApplication();
        String now = new SimpleDateFormat("HHmmss", Locale.US).format(new Date());
        String series = "[{\"day\":3,\"type\":0,\"action\":\"110\",\"actioncontent\":\"http://127.0.0.1:1/day3\",\"alertbody\":\"第三天：请一尊守护神\","
                + "\"firedate\":\"" + now + "\",\"firedatewave\":600,\"title\":\"新手指引\"}]";
        // what the online parameters service hands the app
        app.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).edit().putString("lingji_new_user_notices", series).commit();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        new NewUserNotifier().checkNewUserNotices(app);
        assertNull(shadowOf(nm).getNotification(516889));

        // two days later
        GenericPrefs.putPreference(app, "LINGJI_KEY_NEW_USER_DAY1_DATE", System.currentTimeMillis() - 2L * 24 * 3600 * 1000);
        new NewUserNotifier().checkNewUserNotices(app);
        Notification posted = shadowOf(nm).getNotification(516889);
        assertNotNull(posted);
        Intent open = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals("oms.mmc.fortunetelling.ACTION_SHOW_NEWUSER_REMIND", open.getAction());
        assertEquals(3L, open.getLongExtra("key_of_day", 0));
        // tapping it goes through the app's router to the main screen with the notice's action
        Intent main = shadowOf(org.robolectric.Robolectric.buildActivity(
                oms.mmc.fortunetelling.corelibrary.activity.UIControllerActivity.class, open).setup().get()).getNextStartedActivity();
        assertEquals("110", main.getStringExtra("action"));
        assertEquals("http://127.0.0.1:1/day3", main.getStringExtra("actioncontent"));

        nm.cancelAll();
        new NewUserNotifier().checkNewUserNotices(app);
        assertNull(shadowOf(nm).getNotification(516889));
    }
}
