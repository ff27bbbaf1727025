package oms.mmc.fu.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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

/** LF-26: the host's wake broadcast starts the hourly reminder round; switched off in settings, the round stops itself. */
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
    public void switchedOffTheRoundCancelsItselfAndPushesNothing() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("notify_setting_dade", false).commit();
        new LocalPushReceiver().onReceive(context, new Intent("oms.mmc.ACTION_NOTICE_STEP"));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        assertNull(alarms.getNextScheduledAlarm());
        assertFalse(PushSettings.getInstance(context).getPreferences().contains("ps_lnt"));
    }
}
