package oms.mmc.fu.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import oms.mmc.fortune.DaDeApplication;
import oms.mmc.fu.module.push.PushSettings;

/** the host's wake broadcast starts the hourly reminder round; switched off in settings, the round stops itself. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaDeApplication.class)
public class LocalPushReceiverTest {

    @Test
    public void theWakeBroadcastStartsAnHourlyRound() {
        Context context = RuntimeEnvironment.getApplication();
        new LocalPushReceiver().onReceive(context, new Intent("oms.mmc.ACTION_NOTICE_WAKE"));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_HOUR, alarm.interval);
        assertEquals("oms.mmc.ACTION_NOTICE_STEP", shadowOf(alarm.operation).getSavedIntent().getAction());
    }

    @Test
    public void theAlarmsOwnStepKeepsTheHourlySchedule() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PushSettings.getInstance(context).getPreferences().edit().putLong("ps_lnt", System.currentTimeMillis()).commit();
        new LocalPushReceiver().onReceive(context, new Intent("oms.mmc.ACTION_NOTICE_WAKE"));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        long firstRun = alarms.peekNextScheduledAlarm().triggerAtTime;
        Thread.sleep(20);
        new LocalPushReceiver().onReceive(context, new Intent("oms.mmc.ACTION_NOTICE_STEP"));
        assertEquals(firstRun, alarms.peekNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void aMorningRunLeavesTheEveningRunOfTheSameDay() {
        Context context = RuntimeEnvironment.getApplication();
        java.util.TimeZone saved = java.util.TimeZone.getDefault();
        long now = System.currentTimeMillis();
        // a zone in which it is now 21 o'clock; the morning run was at 10
        int minutes = (int) ((21 * 60 - now / 60000 % 1440 + 1440) % 1440);
        java.util.TimeZone.setDefault(new java.util.SimpleTimeZone((minutes > 840 ? minutes - 1440 : minutes) * 60000, "evening"));
        try {
            long morning = now - 11 * 3600000L;
            PushSettings.getInstance(context).getPreferences().edit().putLong("ps_lnt", morning).commit();
            new LocalPushReceiver().onReceive(context, new Intent("oms.mmc.ACTION_NOTICE_STEP"));
            assertTrue(PushSettings.getInstance(context).getPreferences().getLong("ps_lnt", 0) >= now);
        } finally {
            java.util.TimeZone.setDefault(saved);
        }
    }

    @Test
    public void switchedOffTheRoundCancelsItselfAndPushesNothing() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("notify_setting_dade", false).commit();
        new LocalPushReceiver().onReceive(context, new Intent("oms.mmc.ACTION_NOTICE_STEP"));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        assertNull(alarms.getNextScheduledAlarm());
        assertFalse(PushSettings.getInstance(context).getPreferences().contains("ps_lnt"));
    }
}
