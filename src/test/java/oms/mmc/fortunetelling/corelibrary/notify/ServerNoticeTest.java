package oms.mmc.fortunetelling.corelibrary.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * notices configured on the server ("lingji_notices") are stored; one due now is posted once
 * and opens the app's router with its action; the next future one gets an alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerNoticeTest {

    // the notices are kept in the local greenDAO store (NoticeDao)
    @Test
    public void dueNoticeIsPostedOnceAndTheNextOneIsArmed() {
        Application app = RuntimeEnvironment.getApplication();
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        long now = System.currentTimeMillis();
        String due = f.format(new Date(now));
        long later = (now / 1000 + 2 * 24 * 3600) * 1000;
        String next = f.format(new Date(later));
        String notices = "[{\"action\":\"110\",\"actioncontent\":\"http://127.0.0.1:1/notice\",\"alertbody\":\"今日祈福有礼\",\"firedate\":\"" + due + "\",\"firedatewave\":600},"
                + "{\"action\":\"0\",\"actioncontent\":\"\",\"alertbody\":\"明日运势\",\"firedate\":\"" + next + "\",\"firedatewave\":600}]";
        // what the online parameters service hands the app
        app.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).edit().putString("lingji_notices", notices).commit();

        new BackendNoticeChecker().checkNotices(app);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(nm).getNotification(516890);
        assertNotNull(posted);
        // the notice's layout takes its text, as the status bar applies it
        android.view.View shown = posted.contentView.apply(app, new android.widget.FrameLayout(app));
        android.widget.TextView text = shown.findViewById(oms.mmc.fortunetelling.corelibrary.R.id.push_remindText1);
        assertEquals("今日祈福有礼", text.getText().toString());
        // it is the notification's first line, no empty line of another notice's layout above it
        shown.measure(android.view.View.MeasureSpec.makeMeasureSpec(320, android.view.View.MeasureSpec.EXACTLY), 0);
        shown.layout(0, 0, 320, shown.getMeasuredHeight());
        assertEquals(0, text.getTop());
        Intent open = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals("oms.mmc.fortunetelling.ACTION_SHOW_BACKEND_REMIND", open.getAction());
        assertEquals("110", open.getStringExtra("action"));
        assertEquals("http://127.0.0.1:1/notice", open.getStringExtra("actioncontent"));

        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm armed = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(am).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getRequestCode() == 101) {
                armed = alarm;
            }
        }
        assertEquals(later, armed.getTriggerAtMs());

        // a notice already posted is not posted again
        nm.cancelAll();
        new BackendNoticeChecker().checkNotices(app);
        assertNull(shadowOf(nm).getNotification(516890));
    }
}
