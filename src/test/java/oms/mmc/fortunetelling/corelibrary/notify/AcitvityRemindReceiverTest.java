package oms.mmc.fortunetelling.corelibrary.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import oms.mmc.fortunetelling.baselibrary.bean.HuoDongDaDe;
import oms.mmc.fortunetelling.baselibrary.util.CompactDateUtils;

/**
 * the promo reminder only acts on the promo dates; on any other day it posts nothing and records nothing.
 * A first run early in the month sets its 8-hour, day-10 and day-9 reminders side by side.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AcitvityRemindReceiverTest {

    @Test
    public void outsideThePromoDatesNothingHappens() {
        Context context = RuntimeEnvironment.getApplication();
        new AcitvityRemindReceiver().onReceive(context, new Intent(context, AcitvityRemindReceiver.class));
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).size());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getAll().isEmpty());
    }

    @Test
    public void aFirstRunEarlyInTheMonthKeepsAllThreeReminders() {
        Context context = RuntimeEnvironment.getApplication();
        TimeZone saved = TimeZone.getDefault();
        String savedDates = HuoDongDaDe.HUODONGTIME;
        // a zone in which it is now 10 o'clock on the 5th, a promo date
        long now = System.currentTimeMillis();
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        long offset = Long.MAX_VALUE;
        for (int month = -1; month <= 1; month++) {
            utc.setTimeInMillis(now);
            utc.add(Calendar.MONTH, month);
            utc.set(Calendar.DAY_OF_MONTH, 5);
            utc.set(Calendar.HOUR_OF_DAY, 10);
            utc.set(Calendar.MINUTE, 0);
            if (Math.abs(utc.getTimeInMillis() - now) < Math.abs(offset)) {
                offset = utc.getTimeInMillis() - now;
            }
        }
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "fifth"));
        try {
            HuoDongDaDe.HUODONGTIME = CompactDateUtils.getTodayDate();
            new AcitvityRemindReceiver().onReceive(context, new Intent(context, AcitvityRemindReceiver.class));
            // in 8 hours, on the 10th at 10:30 and on the 9th at 20:30
            assertEquals(3, shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
        } finally {
            HuoDongDaDe.HUODONGTIME = savedDates;
            TimeZone.setDefault(saved);
        }
    }
}
