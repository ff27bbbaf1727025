/*
 * Keeps two daily alarms, near 08:59 and 19:59, that broadcast back to this receiver, and shows a
 * new-year notification when one fires inside the tested year and month. Each onReceive cancels
 * both alarms by request code and sets them again, each with its own random delay under a minute.
 * It then checks the current hour, year, month and minute before building a RemindNotification.
 * sendNewYearBroadcast starts the cycle with an immediate broadcast, which schedules the alarms
 * even when it shows nothing.
 */
package oms.mmc.fortunetelling.corelibrary.notify;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Random;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.UIControllerActivity;

/**
 * 新年通知
 */
public class NewYearReceiver extends BroadcastReceiver {
    /**
     * A direct broadcast, not an alarm: it reaches onReceive now and only notifies if sent during
     * minute 59 of hour 8 or 19.
     */
    public static void sendNewYearBroadcast(Context context) {
        Intent intent = new Intent(context, NewYearReceiver.class);
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        //得到系统闹钟，进行定时提醒
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Request codes that keep the morning and evening alarms as separate PendingIntents, so
        // the cancel and set calls must use the same two.
        int delay8 = 80;
        int delay19 = 81;

        //cancel
        Intent pendingIntent = new Intent(context, NewYearReceiver.class);
        alarm.cancel(PendingIntent.getBroadcast(context, delay8, pendingIntent, 0));
        alarm.cancel(PendingIntent.getBroadcast(context, delay19, pendingIntent, 0));

        Calendar calendar = Calendar.getInstance();
        // The morning alarm always starts tomorrow, even if today's 08:59 has not passed yet.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 00);

        // Adds 0 to 59999 ms, spreading the first morning alarm over about a minute after
        // 08:59:00.
        long randomValue = new Random(System.currentTimeMillis()).nextInt(60 * 1000);
        long timeInMillis = calendar.getTimeInMillis() + randomValue;
        String nextTime = formatNextTime(timeInMillis);

        alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        pendingIntent = new Intent(context, NewYearReceiver.class);  //上面设置好的Intent的意图
        // Repeats daily, but each delivery runs onReceive, which cancels and resets both alarms
        // with a fresh random delay.
        alarm.setRepeating(AlarmManager.RTC_WAKEUP, timeInMillis, AlarmManager.INTERVAL_DAY, PendingIntent.getBroadcast(context, delay8, pendingIntent, 0));

        // Starts from today, so the first 19:59 alarm is today, or tomorrow if that time has passed.
        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 19);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 00);
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        randomValue = new Random(System.currentTimeMillis()).nextInt(60 * 1000);
        timeInMillis = calendar.getTimeInMillis() + randomValue;
        nextTime = formatNextTime(timeInMillis);

        alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarm.setRepeating(AlarmManager.RTC_WAKEUP, timeInMillis, AlarmManager.INTERVAL_DAY, PendingIntent.getBroadcast(context, delay19, pendingIntent, 0));
        //时间判断。
        Calendar cd = Calendar.getInstance();
        int hour = cd.get(Calendar.HOUR_OF_DAY);

        // No notification from 23:00 through 06:59. The alarms are reset above first, so
        // scheduling still happens at any hour.
        if(hour >= 23 || hour <= 6)
            return;

        int year = cd.get(Calendar.YEAR);
        int month = cd.get(Calendar.MONTH);//第一个月从零开始 0-11
        // Outside the one year and month tested here, the method stops after rescheduling.
        if(year != 2016 || month != 1)
            return;

        int minute = cd.get(Calendar.MINUTE);
        // Only a delivery inside minute 59 of hour 8 or 19 notifies, and a broadcast at any other
        // minute only reschedules.
        if( (hour == 8 || hour == 19 )&& minute == 59) {//8:59,19:59
            new NotifyPlaceholderB();
            RemindNotification rn = new RemindNotification(context, R.layout.lingji_user_yunshi_notify_layout);
            rn.id = 22222;
            rn.setIcon(R.drawable.lingji_icon);
            rn.setTitleText( context.getString(R.string.lingji_newyear_notify_text1));
            rn.setTextById(R.id.notify_fev_text, context.getString(R.string.lingji_newyear_notify_text2));
            // A click opens UIControllerActivity with the custom NEWYEAR action.
            Intent intentA = new Intent(context, UIControllerActivity.class);
            intentA.setAction("oms.mmc.fortunetelling.NEWYEAR");

            rn.setClickIntent(intentA);
            rn.show();

            // Logs a Umeng analytics event each time the notification is shown.
            MobclickAgent.onEvent(context, AnalyticsEventKeys.newyearSetAlarm, AnalyticsEventKeys.newyearNotifyLabel);

        }

    }

    /**
     * Builds a next-notice-time label with a 1-based month and no zero padding, so 8:59:05 appears
     * as 8:59:5.
     */
    private static String formatNextTime(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        String str = "下次通知时间:%d-%d-%d %d:%d:%d";
        return String.format(str, year, month, day, hour, minute, second);
    }
}
