/*
 * Shows onboarding messages to a new user on later days of use and keeps a daily alarm set for the
 * next one. checkNewUserNotices stops at once if WishStore holds any user gods. Otherwise, at most
 * once a minute, it loads a JSON array from the Umeng online config key lingji_new_user_notices
 * into the message table. It then works out a day number from a first-use time kept in
 * GenericPrefs and finds the stored message for that day. It shows that message as an activity or
 * a notification when the clock is inside its time window, and sets a RemindReceiver alarm with
 * request code 103 for the next message's time. Preference keys carry all state between calls.
 */
package oms.mmc.fortunetelling.corelibrary.notify;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.umeng.onlineconfig.OnlineConfigAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import oms.mmc.util.DebugConfig;
import oms.mmc.fortunetelling.baselibrary.dao.Message;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.util.DateUtils;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.NewUserNotifyActivity;
import oms.mmc.fortunetelling.corelibrary.activity.UIControllerActivity;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.text.TextConverter;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 新用户系列通知
 */
public final class NewUserNotifier {
    private Context context;

    private UserInfo userInfo;
    /**
     * Notification id given to RemindNotification; checkNewUserNotices sets it to the fixed value
     * 516889 on every call.
     */
    private int notifyId;

    /**
     * Reads the logged-in user's info once; any exception from the user manager is printed and
     * leaves userInfo null, and checkNewUserNotices reassigns it anyway.
     */
    public NewUserNotifier() {
        try {
            LingJiUserManager userManager = LingJiUserManager.getInstance();
            if (userManager.isLogin()) {
                userInfo = userManager.getUserInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 对时间前面加上今天日期
     */
    private static String prefixWithToday(String time) {
        // Formats in the device's default time zone, so "today" is the local calendar date; e.g. a
        // firedate of "083000" becomes today's yyyyMMdd followed by "083000", which parseDateTime
        // reads as 08:30:00 today.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String today = simpleDateFormat.format(new Date());
        return today + time;
    }

    /**
     * 先清除旧的闹钟，再设置一个每日提醒的闹钟
     *
     * @param context 上下文
     */
    private static void scheduleDailyReminder(Context context, Date dateTime) {
        try {
            // 先清除一个闹钟
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, RemindReceiver.class);
            // Request code 103 with an identical RemindReceiver intent and no flags matches the
            // PendingIntent this method set before, so cancel removes the previous daily alarm;
            // WindowNoticeScheduler uses 102, so the two alarms do not cancel each other.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                    103, intent, 0);
            am.cancel(pendingIntent);

            // 设定一个闹钟
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(
                    Context.ALARM_SERVICE);
            Intent intent2 = new Intent(context, RemindReceiver.class);
            PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context,
                    103, intent2, 0);

            // Fires first at dateTime and then every 86,400,000 ms (24 h); a null dateTime throws
            // here after the cancel, so the old alarm is gone, none replaces it, and the empty
            // catch ends the method quietly.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, dateTime.getTime(),
                    24 * 60 * 60 * 1000, pendingIntent2);
        } catch (Exception e) {
        }
    }

    /**
     * 把字符串时间转换为时间
     *
     * @param time yyyyMMddHHmmss 格式的时间
     * @return 解析失败时为 null
     */
    private static Date parseDateTime(String time) {
        Date fireDate = null;
        try {
            // Input that does not parse as yyyyMMddHHmmss is caught and gives null.
            fireDate = new SimpleDateFormat("yyyyMMddHHmmss").parse(time);
        } catch (Exception e) {
        }
        return fireDate;
    }

    /**
     * 检查新用户系列推送信息
     *
     * @return 始终为 false
     */
    public boolean checkNewUserNotices(final Context context) {
        this.context = context;

        notifyId = 516889;

        // 0
        // 得到我的所有神灵列表，看你是否请过神，如果请了，就不需要这个了 -_-!!
        List<UserGod> godsList = WishStore.getAllUserGods(context);
        // Any user god at all ends the check before fetching or scheduling; a null or empty list
        // lets it continue.
        if (godsList != null && godsList.size() > 0) {
            return false;
        }

        // 1
        // 判断提醒检查的间隔是否大于1分钟，用来做控制，
        long currentTimeMillis = System.currentTimeMillis();
        // With no stored time the default 0 makes the difference the whole epoch time, so the
        // first call fetches; the time is written only after a successful parse, so a failed fetch
        // is retried on the next call instead of a minute later.
        long checkTimeDiff = currentTimeMillis
                - ((Long) GenericPrefs.getPreference(context, "LAST_CHECK_MESSAGE_TIME", 0L));
        boolean isCheckByTimeDiff = checkTimeDiff > (1000 * 60);

        if (!isCheckByTimeDiff) {
        } else {
            // 1.2
            // 从友盟获取推送数据。
            String configParams = OnlineConfigAgent.getInstance().getConfigParams(context,
                    "lingji_new_user_notices");

            if (AppSettings.getInstance().isOverseas()) {
                new TextConverter();
                configParams = TextConverter.convert(configParams);
            }

            // 1.3
            // 把访问服务器的时间记录下来。
            try {
                // 1.3.1
                // 解析远程数据
                JSONArray jsonArray = new JSONArray(configParams);
                // 1.3.2
                // 检测远程数据。
                for (int i = 0; i < jsonArray.length(); i++) {
                    Message noticeMessage = new Message();
                    JSONObject object = jsonArray.getJSONObject(i);
                    // Missing keys fall back to defaults: day 0, type 0, action "0" and empty
                    // strings for actioncontent, alertbody and firedate.
                    noticeMessage.day = object.optLong("day", 0);
                    noticeMessage.type = object.optInt("type", 0);
                    noticeMessage.action = object.optString("action", "0");
                    noticeMessage.actionContent = object.optString("actioncontent", "");
                    noticeMessage.alertBody = object.optString("alertbody", "");
                    noticeMessage.fireDate = object.optString("firedate", "");
                    noticeMessage.fireDateWave = object.optInt("firedatewave", 0);

                    noticeMessage.icon = object.optString("icon");
                    noticeMessage.text1 = object.optString("text1");
                    noticeMessage.text2 = object.optString("text2");
                    noticeMessage.title = object.optString("title");

                    // 图片
                    noticeMessage.img = object.optString("img");

                    // day 不为 0 时写入数据库
                    if (noticeMessage.day != 0) {
                        // Entries with day 0, including those with no day key, are not stored;
                        // they could never match anyway, since a nonzero scheduleDay is at least
                        // 3.
                        LocalDataStore.getInstance().messageDao.insertOrReplace(noticeMessage);
                    }
                }
                // 1.4
                LocalDataStore.getMessages();
                GenericPrefs.putPreference(context, "LAST_CHECK_MESSAGE_TIME", currentTimeMillis);
            } catch (Exception e1) {
                if (DebugConfig.DEBUG) {
                    e1.printStackTrace();
                }
            }
        }
        // 2
        userInfo = LingJiUserManager.getInstance().getUserInfo();
        // No user info falls back to an empty UserInfo with id 0, so userInfo is non-null from
        // here on.
        if (userInfo == null) {
            userInfo = new UserInfo();
            userInfo.setId(0L);
        }

        // 3
        // 与当前时间比较相差几天
        int scheduleDay = 0;
        // 3.1
        // 得到新用户第一天的时间
        long day = (Long) GenericPrefs.getPreference(context, "LINGJI_KEY_NEW_USER_DAY1_DATE", 0L);
        // The first call only records the first-use time; scheduleDay stays 0, so nothing is shown
        // or scheduled on that call.
        if (day == 0) {
            GenericPrefs.putPreference(context, "LINGJI_KEY_NEW_USER_DAY1_DATE",
                    System.currentTimeMillis());
        } else {
            // 3.2
            int nowDay = Integer.valueOf(DateUtils.daysBetween(DateUtils.getToday(),
                    DateUtils.formatDateOnly(new Date(day))));

            // 3.3
            boolean leadDayAdd1 = false;
            // Day 2 reads the LINGJI_KEY_NEW_USER_DAY2 flag and day 3 or later the DAY3 flag; a
            // true flag keeps scheduleDay at 0.
            if (nowDay == 2) {
                leadDayAdd1 = (Boolean) GenericPrefs
                        .getPreference(context, "LINGJI_KEY_NEW_USER_DAY2", false);
            } else if (nowDay >= 3) {
                leadDayAdd1 = (Boolean) GenericPrefs
                        .getPreference(context, "LINGJI_KEY_NEW_USER_DAY3", false);
            }
            // scheduleDay runs one ahead of nowDay and is set only past day 1: nowDay 2 with a
            // false DAY2 flag gives scheduleDay 3, while nowDay 0 or 1 leaves it 0 and the method
            // returns false without more work.
            if (!leadDayAdd1 && nowDay > 1) {
                scheduleDay = nowDay + 1;
            }
        }

        // 7.1
        if (scheduleDay != 0) {
            // 7.1.1
            boolean isTodayNotice = (Boolean) GenericPrefs.getPreference(context,
                    "NEW_USER_IS_TODAY_NOTICE" + scheduleDay, false);

            // 7.1.2
            if (!isTodayNotice) {
                // 7.2
                // 读取远程下载的消息。
                List<Message> onLineMessages = LocalDataStore
                        .getMessages();
                // 7.3
                // 查找第一条对应当天的信息，如果已显示，则标志位isEnd变成true
                boolean isEnd = false;
                // Stays 0 when no stored message has this day, so the fallback branch below
                // schedules the list's first message.
                int sureIndex = 0;
                // 7.3.1
                for (int i = 0; i < onLineMessages.size(); i++) {
                    Message onlineMessage = onLineMessages.get(i);

                    // Only the first message with a matching day is examined; the break after it
                    // runs whether or not that message was shown.
                    if (scheduleDay == onlineMessage.day) {
                        sureIndex = i;
                        // 7.3.1.1
                        // 1.判断是否在波动范围内。 2.开始显示。 3.安排下个提醒
                        Date date = parseDateTime(prefixWithToday(onlineMessage.fireDate));

                        boolean isCurrent = false;
                        if (date != null) {
                            double toSecond = Math
                                    .abs((System.currentTimeMillis() - date.getTime()) / 1000.0);
                            // Compared in seconds with a strict bound on both sides: firedate
                            // "083000" with firedatewave 600 shows strictly between 08:20:00 and
                            // 08:40:00; a wave of 0 never shows, and an unparseable time leaves
                            // isCurrent false.
                            isCurrent = toSecond < onlineMessage.fireDateWave;
                        }

                        if (isCurrent) {
                            // 1.1
                            // 判断类型：Type = 1 ，则展示界面， 其余展示通知
                            if (onlineMessage.type == 1) {
                                Intent intent2 = new Intent(context, NewUserNotifyActivity.class);
                                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// 如果栈中已经有该Activity
                                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 必须加上这句话，否则无法弹出对话框
                                intent2.putExtra("key_of_day", onlineMessage.day);
                                context.startActivity(intent2);
                            } else {

                                RemindNotification remindNotification = new RemindNotification(
                                        context,
                                        R.layout.lingji_qifutai_push);

                                remindNotification.id = notifyId;
                                remindNotification.setIcon(R.drawable.lingji_icon);// 图标
                                remindNotification.setTitleText(onlineMessage.title);// 通知标题

                                remindNotification.setTextById(R.id.push_remindText1,
                                        onlineMessage.alertBody);

                                Intent intent = new Intent(context, UIControllerActivity.class);
                                intent.setAction("oms.mmc.fortunetelling.ACTION_SHOW_NEWUSER_REMIND");

                                intent.putExtra("action", onlineMessage.action);
                                intent.putExtra("actioncontent", onlineMessage.actionContent);
                                intent.putExtra("key_of_day", onlineMessage.day);
                                remindNotification.setClickIntent(intent);// 设置动作
                                remindNotification.show();// 显示
                            }
                            // 1.1.3
                            // 改变标记。
                            isEnd = true;
                        }

                        break;
                    }
                }

                // 7.3.2
                if (isEnd) {
                    // The flag is keyed by day number, not by date: once NEW_USER_IS_TODAY_NOTICE3
                    // is true, the day 3 message is never shown again.
                    GenericPrefs.putPreference(context,
                            "NEW_USER_IS_TODAY_NOTICE" + scheduleDay, true);

                    // 7.3.3
                    // 找到sureIndex之后的下一个index，然后再安排定时任务
                    if (sureIndex < onLineMessages.size() - 1) {
                        // The next message is the next one in getMessages order, not necessarily
                        // day scheduleDay + 1, and its time is put on today's date; if the shown
                        // message is last in the list, no call is made and the earlier alarm
                        // stays.
                        Date date = parseDateTime(prefixWithToday(
                                onLineMessages.get(sureIndex + 1).fireDate));
                        scheduleDailyReminder(context, date);
                    }
                } else {
                    // 7.4
                    // 如果没有显示，则为找到的信息（没找到时为第一条）安排提醒。
                    try {
                        // An empty list makes get(0) throw; the catch absorbs it and the existing
                        // alarm is left as it was.
                        Message message = onLineMessages.get(sureIndex);
                        Date date = parseDateTime(prefixWithToday(message.fireDate));
                        scheduleDailyReminder(context, date);
                    } catch (Exception e) {

                    }
                }
            }
        }
        // Every path that returns gives false, so a caller cannot tell from the result whether
        // anything was shown.
        return false;
    }
}
