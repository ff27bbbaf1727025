package oms.mmc.fortunetelling.corelibrary.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.SettingActivity;

/**
 * the settings screen's reminder switch cancels the daily reminder round and turns it
 * back on; turned on, the round is set to repeat daily from a random time between 06:00 and 09:00
 * tomorrow.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DailyReminderTest {

    /** Each test has a new application; NotifyPrefs keeps the preferences of the first one it saw. */
    @Before
    public void forgetCachedPrefs() throws Exception {
        java.lang.reflect.Field prefs = oms.mmc.fortunetelling.baselibrary.util.NotifyPrefs.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(null, null);
        oms.mmc.lingqian.SignedPackage.sign(RuntimeEnvironment.getApplication());
    }

    private static List<ShadowAlarmManager.ScheduledAlarm> remindAlarms(Application app) {
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        List<ShadowAlarmManager.ScheduledAlarm> found = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(am).getScheduledAlarms()) {
            Intent saved = shadowOf(alarm.operation).getSavedIntent();
            if (saved.getComponent() != null && saved.getComponent().getClassName().equals(RemindReceiver.class.getName())
                    && shadowOf(alarm.operation).getRequestCode() == 100) {
                found.add(alarm);
            }
        }
        return found;
    }

    @Test
    public void switchCancelsAndRestartsTheDailyRound() {
        Application app = RuntimeEnvironment.getApplication();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        settings.findViewById(R.id.lingji_setting_notifi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppSettings.getInstance().isYunshiNotifyEnabled());
        assertTrue(remindAlarms(app).isEmpty());

        settings.findViewById(R.id.lingji_setting_notifi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppSettings.getInstance().isYunshiNotifyEnabled());
        List<ShadowAlarmManager.ScheduledAlarm> alarms = remindAlarms(app);
        assertEquals(1, alarms.size());
        ShadowAlarmManager.ScheduledAlarm round = alarms.get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, round.getType());
        assertEquals(24L * 60 * 60 * 1000, round.getIntervalMs());
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(round.getTriggerAtMs());
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), first.get(Calendar.DAY_OF_YEAR));
        int hour = first.get(Calendar.HOUR_OF_DAY);
        assertTrue("first round at " + hour, hour >= 6 && hour <= 8);
    }
}
