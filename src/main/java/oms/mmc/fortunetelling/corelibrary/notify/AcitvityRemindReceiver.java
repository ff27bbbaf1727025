/*
 * Schedules and shows promotion reminder notifications while today falls inside
 * HuoDongDaDe.HUODONGTIME. Each alarm set through scheduleReminder broadcasts back to onReceive,
 * which reads two preference keys: the first-seen time and the last day handled. On the first call
 * it stores the time and sets an alarm eight hours later, unless today is one of three fixed
 * dates; up to day 10 it also either notifies at once or sets alarms for day 10 and day 9 of the
 * month. Later calls pick one of three texts from the lingji_huodong_notify array. Notifications
 * open the home activity through buildHomeIntent, and cancelReminder clears the three request
 * codes.
 */
package oms.mmc.fortunetelling.corelibrary.notify;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import java.util.Calendar;

import oms.mmc.fortunetelling.baselibrary.bean.HuoDongDaDe;
import oms.mmc.fortunetelling.baselibrary.util.CompactDateUtils;
import oms.mmc.fortunetelling.corelibrary.R;

public class AcitvityRemindReceiver extends BroadcastReceiver {
    /**
     * Default shared preferences, assigned inside the promotion branch of onReceive and null until
     * then.
     */
    SharedPreferences preferences;

    /**
     * Targets the home activity by class name string, and NEW_TASK is needed because a receiver
     * Context is not an Activity. The ext_data extra carries 2 for the day-9 and day-10 texts and
     * 5 for the same-day text.
     */
    private static Intent buildHomeIntent(Context context, int pager_click) {
        Intent intent = new Intent();
        intent.setClassName(context, "oms.mmc.fortune.HomeActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ext_data", pager_click);
        return intent;
    }

    /**
     * A bare Intent is enough here because PendingIntent matching ignores extras.
     */
    public static void cancelReminder(Context c) {
        AlarmManager alarman = (AlarmManager) c.getSystemService(Context.ALARM_SERVICE);
        // Must use the request codes 100 to 102 and the same component as scheduleReminder, or the
        // alarms would not match and would stay set.
        for (int requestCode = 100; requestCode <= 102; requestCode++) {
            PendingIntent piWakeup = PendingIntent.getBroadcast(c, requestCode, new Intent(c, AcitvityRemindReceiver.class), 0);
            alarman.cancel(piWakeup);
        }
    }

    /**
     * One reminder is pending per request code: a later set with the same code replaces the
     * earlier alarm.
     */
    private static void scheduleReminder(Context context, int requestCode, long mTime) {
        new StringBuilder("下次提醒时间：").append(CompactDateUtils.formatDate(mTime));
        // The broadcast targets this receiver, so when the alarm goes off onReceive runs again and
        // decides what to show.
        Intent wakeupIntent = new Intent(context, AcitvityRemindReceiver.class);
        AlarmManager alarman = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingWakeupIntent = PendingIntent.getBroadcast(context, requestCode, wakeupIntent, 0);
        // RTC_WAKEUP uses wall-clock time and wakes the device, and an mTime already in the past
        // is delivered right away.
        alarman.set(AlarmManager.RTC_WAKEUP, mTime, pendingWakeupIntent);
    }

    private static void showNotification(Context context, Intent intent, String notifyText) {
        Notification notification = new Notification();
        notification.contentView = new RemoteViews(context.getPackageName(), R.layout.lingji_huodong_notify_layout);
        RemoteViews remote = notification.contentView;
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.icon = R.drawable.lingji_push_icon;
        notification.tickerText = context.getString(R.string.oms_mmc_push_app_name);
        remote.setTextViewText(R.id.lingji_huodong_push_text, notifyText);
        // The same id serves as notification id and PendingIntent request code, so a newer
        // notification replaces the one still shown. FLAG_UPDATE_CURRENT swaps in the new intent's
        // extras.
        int iNotificationId = 10087;
        notification.contentIntent = PendingIntent.getActivity(context,
                iNotificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(iNotificationId, notification);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Outside the promotion period the method returns without touching preferences, alarms or
        // notifications.
        String todayTime = CompactDateUtils.getTodayDate();
        if (HuoDongDaDe.HUODONGTIME.contains(todayTime)) {//大促时间内
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
            // -1 means no first-seen time is stored yet, which sends control to the first-time
            // branch.
            long activity_Fisrt_Time = preferences.getLong("activity_Fisrt_Time", -1);
            String lastReceiverDate = preferences.getString("lingjimiaosuan_receiver_last_time", null);
            // The last date is written only by the not-first branch below, so this guard never
            // stops the first-time branch.
            if (CompactDateUtils.getTodayDate().equals(lastReceiverDate)) {//如果今天已经响过一次则不再执行
                return;
            }
            // Needs at least three entries: index 0 for the same-day reminder, 1 for day 10 and 2
            // for day 9.
            String[] notifyStr = context.getResources().getStringArray(R.array.lingji_huodong_notify);
            Calendar calendar = Calendar.getInstance();
            // Read once, so the day and hour checks below all see the same moment.
            long mTimeInMillis = calendar.getTimeInMillis();
            int mNowDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            int mNowHourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
            if (activity_Fisrt_Time == -1) {//第一次
                // On any of these three dates nothing is stored or scheduled here, so the next
                // receive still counts as the first.
                if (CompactDateUtils.formatDate(mTimeInMillis).equals("20151124")
                        || CompactDateUtils.formatDate(mTimeInMillis).equals("20151125")
                        || CompactDateUtils.formatDate(mTimeInMillis).equals("20151126")) {
                } else {//记录第一次，8小时后执行响铃服务
                    preferences.edit().putLong("activity_Fisrt_Time", calendar.getTimeInMillis()).commit();
                    calendar = Calendar.getInstance();
                    // If first seen at 09:00, the alarm fires at 17:00 the same day, matches the
                    // first-seen date and shows text 0. If first seen at 18:00, it fires at 02:00
                    // the next day, which does not match.
                    calendar.add(Calendar.HOUR, 8);
                    scheduleReminder(context, 100, calendar.getTimeInMillis());
                }
                // The 8-hour, day-10 and day-9 reminders each have their own request code, so
                // none replaces another.
                if (mNowDayOfMonth <= 10) {
                    if (mNowDayOfMonth <= 10) {
                        // On day 10 it notifies at once at any hour. On days 1 to 9 it sets an
                        // alarm for 10:30 on day 10 instead, which is still ahead.
                        if (mNowDayOfMonth == 10) {
                            Intent mIntent = buildHomeIntent(context, 2);
                            showNotification(context, mIntent, notifyStr[1]);
                        } else {
                            calendar = Calendar.getInstance();
                            // Only day, hour and minute are set, so seconds and milliseconds carry
                            // over. For example, day 3 at 14:05:17 gives an alarm on day 10 at
                            // 10:30:17 of the same month.
                            calendar.set(Calendar.DAY_OF_MONTH, 10);
                            calendar.set(Calendar.HOUR_OF_DAY, 10);
                            calendar.set(Calendar.MINUTE, 30);
                            scheduleReminder(context, 101, calendar.getTimeInMillis());
                        }
                    }
                    if (mNowDayOfMonth <= 9) {
                        // From 20:00 on day 9 the notification is shown now; otherwise a
                        // reminder is set for 20:30 on day 9.
                        if (mNowDayOfMonth == 9 && mNowHourOfDay >= 20) {
                            Intent mIntent = buildHomeIntent(context, 2);
                            showNotification(context, mIntent, notifyStr[2]);
                        } else {
                            calendar = Calendar.getInstance();
                            // Seconds carry over here too, and on day 9 before 20:00 this time is
                            // still later today.
                            calendar.set(Calendar.DAY_OF_MONTH, 9);
                            calendar.set(Calendar.HOUR_OF_DAY, 20);
                            calendar.set(Calendar.MINUTE, 30);
                            scheduleReminder(context, 102, calendar.getTimeInMillis());
                        }
                    }
                }
            } else {//不是第一次
                // A same calendar date as the stored first-seen time sends ext_data 5 with text 0.
                // This check comes first, so on a day 9 or 10 that is also the first-seen date,
                // text 0 wins.
                if (CompactDateUtils.formatDate(mTimeInMillis).equals(CompactDateUtils.formatDate(activity_Fisrt_Time))) {
                    Intent mIntent = buildHomeIntent(context, 5);
                    showNotification(context, mIntent, notifyStr[0]);
                } else if (mNowDayOfMonth == 9) {//9号
                    Intent mIntent = buildHomeIntent(context, 2);
                    showNotification(context, mIntent, notifyStr[2]);
                } else if (mNowDayOfMonth == 10) {//10号
                    Intent mIntent = buildHomeIntent(context, 2);
                    showNotification(context, mIntent, notifyStr[1]);
                }
                // Recorded even when no branch above notified, so every later broadcast that day
                // returns at the date guard.
                preferences.edit().putString("lingjimiaosuan_receiver_last_time", CompactDateUtils.getTodayDate()).commit();
            }
        }
    }
}
