/*
 * Runs each time RemindReceiver is broadcast, either directly or from an alarm. It refreshes
 * online config and runs the new-user, backend and window notice checks. It then cancels its daily
 * alarm and, if fortune reminders are enabled, reschedules it for the next morning. If that is on
 * and the hour is 6 to 9, it also shows the daily reminder unless one was already shown today. The
 * daily reminder first tries a lunar-day screen or prayer notice and a special-day notice. Only if
 * neither fires does it try a fortune notice, or an almanac notice after it. The
 * last_show_notify_time preference links onReceive and showRemindNotification, keeping the daily
 * reminder to once per calendar day.
 */
package oms.mmc.fortunetelling.corelibrary.notify;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.umeng.onlineconfig.OnlineConfigAgent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.Random;

import oms.mmc.util.StringUtils;
import oms.mmc.app.almanac.AlmanacCalculator;
import oms.mmc.app.almanac.AlmanacDetail;
import oms.mmc.app.almanac.AlmanacTextUtils;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.util.DateUtils;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.MainActivity;
import oms.mmc.fortunetelling.corelibrary.activity.QifutaiNotifyActivity;
import oms.mmc.fortunetelling.corelibrary.activity.UIControllerActivity;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.corelibrary.data.DailyProverb;
import oms.mmc.fortunetelling.corelibrary.data.YunShiData;
import oms.mmc.fortunetelling.corelibrary.data.YunShiDataHolder;
import oms.mmc.fortunetelling.corelibrary.data.YunShiScorer;
import oms.mmc.fortunetelling.corelibrary.util.FortuneDataHelper;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.numerology.Lunar;

public class RemindReceiver extends BroadcastReceiver {
    /**
     * Pending intents differ by request code, so this daily alarm and the backend notice alarm
     * (101) target the same receiver without cancelling each other.
     */
    private static final int REMIND_REQUEST_CODE = 100;

    /**
     * Runs onReceive once, right away, without touching any alarm.
     */
    public static void sendRemindBroadcast(Context context) {
        context.sendBroadcast(new Intent(context, RemindReceiver.class));
    }

    /**
     * Only the alarm with request code 100 is matched, so a pending backend notice alarm survives.
     */
    public static void cancelRemindAlarm(Context context) {
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, RemindReceiver.class);
        PendingIntent pi = PendingIntent.getBroadcast(context, REMIND_REQUEST_CODE, intent, 0);

        alarm.cancel(pi);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Asks the agent to refresh the parameters that BackendNoticeChecker reads.
        OnlineConfigAgent.getInstance().updateOnlineConfig(context);

        NewUserNotifier newUserNotifier = new NewUserNotifier();
        newUserNotifier.checkNewUserNotices(context);

        final BackendNoticeChecker backendNoticeChecker = new BackendNoticeChecker();
        backendNoticeChecker.checkNotices(context);

        final WindowNoticeScheduler windowNoticeScheduler = new WindowNoticeScheduler();
        windowNoticeScheduler.checkWindowNotices(context);

        // Cancel-then-set keeps a single daily alarm. When fortune reminders are off, the alarm is
        // cancelled and not set again, which ends the daily chain.
        cancelRemindAlarm(context);

        // 判断云视提醒是否打开，没打开的话直接退出
        AppSettings appSettings = AppSettings.getInstance();
        if (appSettings.isYunshiNotifyEnabled()) {

            // 次日6点起，随机推迟0 ~ 3小时执行本地通知
            Calendar nextTime = Calendar.getInstance();
            // Example: a receipt at 22:30 schedules the next day at 06:00:00. Milliseconds are not
            // reset, so the current millisecond carries over.
            nextTime.add(Calendar.DAY_OF_MONTH, 1);
            nextTime.set(Calendar.HOUR_OF_DAY, 6);
            nextTime.set(Calendar.MINUTE, 0);
            nextTime.set(Calendar.SECOND, 0);
            long firstTime = nextTime.getTimeInMillis();
            // The offset bound is 180 * 60 * 1000 = 10,800,000 ms. With it, the first fire lands
            // between 06:00 and just before 09:00.
            firstTime = firstTime + (new Random(System.currentTimeMillis()).nextInt(180 * 60 * 1000));

            nextTime.setTimeInMillis(firstTime);

            String format = String.format(
                    "下次通知时间:%d-%d-%d %d:%d:%d",
                    nextTime.get(Calendar.YEAR),
                    nextTime.get(Calendar.MONTH) + 1,
                    nextTime.get(Calendar.DATE),
                    nextTime.get(Calendar.HOUR_OF_DAY),
                    nextTime.get(Calendar.MINUTE),
                    nextTime.get(Calendar.SECOND));


            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent i = new Intent(context, RemindReceiver.class);
            // Request code 100 must match cancelRemindAlarm so the next receipt can cancel this
            // alarm.
            PendingIntent pi = PendingIntent.getBroadcast(context, REMIND_REQUEST_CODE, i, 0);
            // 一秒钟 * 60 * 60 * 24 为一天，每天重复
            am.setRepeating(AlarmManager.RTC_WAKEUP, firstTime, 1000 * 60 * 60 * 24,
                    pi);

            nextTime = Calendar.getInstance();
            int hour = nextTime.get(Calendar.HOUR_OF_DAY);
            // Hours 6 through 9 inclusive cover 06:00 to 09:59, which includes the whole random
            // alarm window; a receipt at 10:00 or later shows nothing.
            if (hour >= 6 && hour <= 9) {
                // -1 means the reminder has never been shown.
                long showNotifyTime = appSettings.prefs.getLong("last_show_notify_time", -1L);
                if (showNotifyTime == -1) {
                    showRemindNotification(context);
                } else {
                    int thisYear = nextTime.get(Calendar.YEAR);
                    int thisMonth = nextTime.get(Calendar.MONTH);
                    int thisDate = nextTime.get(Calendar.DATE);
                    nextTime.setTimeInMillis(showNotifyTime);
                    int someYear = nextTime.get(Calendar.YEAR);
                    int someMonth = nextTime.get(Calendar.MONTH);
                    int someDate = nextTime.get(Calendar.DATE);
                    // Compares local calendar dates. Example: shown at 07:10 on the previous day
                    // and now 06:30 means the dates differ, so the reminder shows. Shown earlier
                    // the same day means it is skipped.
                    if (thisYear != someYear || someMonth != thisMonth || thisDate != someDate) {
                        showRemindNotification(context);
                    }
                }
            }
        }
    }


    /**
     * 显示提醒通知
     * <pre> 包含以下通知
     * <li/>1、满月/初一提醒（农历）
     * <li/>2、特殊日通知
     * <li/>3、云视通知
     * <li/>4、黄历宜忌通知
     */
    private static void showRemindNotification(Context context) {
        // The time is committed before anything is built, so even if a later step throws, today
        // counts as shown.
        long now = Calendar.getInstance().getTimeInMillis();
        // 写入当前时间，已通知
        AppSettings appSettings = AppSettings.getInstance();
        appSettings.prefs.edit().putLong("last_show_notify_time", now).commit();

        UserInfoHolder userHolder = new UserInfoHolder();
        boolean notified = false;

        /* ===== 1、满月/初一提醒（农历） ===== */
        int lunarDay = Lunar.getInstance().getLunarDay();
        // On lunar day 1 or 15 an activity is opened directly rather than a notification; NEW_TASK
        // is needed because the start comes from a receiver context.
        if (lunarDay == 1 || lunarDay == 15) {
            Intent qIntent = new Intent(context, QifutaiNotifyActivity.class);
            qIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            qIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            qIntent.putExtra(QifutaiNotifyActivity.extraLunarDay, lunarDay);
            context.startActivity(qIntent);

            notified = true;
        } else {
            // The prayer notices need WishStore to return at least one entry for this context.
            if (WishStore.getAllUserGods(context).size() != 0) {
                userHolder.userInfo = LingJiUserManager.getInstance().getUserInfo();
                if (userHolder.userInfo == null) {
                    userHolder.userInfo = new UserInfo();
                    userHolder.userInfo.setId(0L);
                }

                // The key ends with the user id (0 for the placeholder), so each user keeps a
                // separate time. The stored value is in seconds, hence the multiplication by 1000.
                long lastDxTime = (long) GenericPrefs.getPreference(context,
                        "qifutai_last_daxian_time" + userHolder.userInfo.getId(), 0L);
                String current = DateUtils.getToday();
                String dxTime = DateUtils.formatDateOnly(new Date(lastDxTime * 1000));

                // A value of 3 or more selects the reminder layout; anything lower selects the
                // daily notice layout.
                Integer day = Integer.valueOf(DateUtils.daysBetween(current, dxTime));
                if (day >= 3) {
                    RemindNotification qifuNotifyObj = new RemindNotification(context, R.layout.lingji_qifutai_push);
                    qifuNotifyObj.id = 516889;
                    qifuNotifyObj.setIcon(R.drawable.lingji_icon);
                    qifuNotifyObj.setTitleText(context.getString(R.string.lingji_qifutai_push_notify_title));
                    // A stored 0 means no time was ever recorded and is checked before the day
                    // ranges. The ranges are then 3–7, 8–15, 16–364, and 365 or more.
                    if (lastDxTime == 0) {
                        qifuNotifyObj.setTextById(R.id.push_remindText1, context.getString(R.string.lingji_qifutai_push_notify_title10));
                    } else if (day >= 3 && day < 8) {
                        // The format argument is day - 1; for example, day 5 passes 4.
                        qifuNotifyObj.setTextById(R.id.push_remindText1, context.getString(R.string.lingji_qifutai_push_notify_title6, day - 1));
                    } else if (day >= 8 && day < 16) {
                        qifuNotifyObj.setTextById(R.id.push_remindText1, context.getString(R.string.lingji_qifutai_push_notify_title7, day - 1));
                    } else if (day >= 16 && day < 365) {
                        qifuNotifyObj.setTextById(R.id.push_remindText1, context.getString(R.string.lingji_qifutai_push_notify_title8, day - 1));
                    } else {
                        qifuNotifyObj.setTextById(R.id.push_remindText1, context.getString(R.string.lingji_qifutai_push_notify_title9));
                    }

                    Intent pushIntent = new Intent(context, UIControllerActivity.class);
                    pushIntent.setAction("oms.mmc.fortunetelling.ACTION_SHOW_QIFUTAI_REMIND");
                    qifuNotifyObj.setClickIntent(pushIntent);
                    qifuNotifyObj.show();
                } else {
                    RemindNotification qifuNotifyObj = new RemindNotification(context, R.layout.lingji_qifutai_notice);
                    qifuNotifyObj.id = 516889;
                    qifuNotifyObj.setIcon(R.drawable.lingji_icon);
                    qifuNotifyObj.setTitleText(context.getString(R.string.lingji_qifutai_push_notify_title));
                    qifuNotifyObj.setTextById(R.id.push_remindText1, context.getString(R.string.lingji_qifutai_push_notify_title1));

                    // 推送通知，显示每日运势及箴言，如果没有，显示箴言
                    boolean hasYunshi = userHolder.userInfo.getId() != 0;
                    if (hasYunshi) {
                        final FortuneDataHelper dataHelper = new FortuneDataHelper(context);

                        dataHelper.setUserInfo(userHolder.userInfo);
                        final YunShiData yunShiData = dataHelper.getYunShiData();
                        // A null result from the helper makes requireNonNull throw, and nothing
                        // after this point runs.
                        final YunShiScorer yunShiScorer = new YunShiScorer(Objects.requireNonNull(yunShiData));
                        int sex = userHolder.userInfo.getSex();
                        String content = String.format(context.getString(R.string.lingji_yunshi_notify_title),
                                yunShiScorer.getOverallScore(sex));
                        qifuNotifyObj.setTextById(R.id.push_remindText2, content);
                        qifuNotifyObj.setTextById(R.id.push_remindText3, DailyProverb.getDailyProverb(context));
                    } else {
                        qifuNotifyObj.setTextById(R.id.push_remindText2, DailyProverb.getDailyProverb(context));
                        qifuNotifyObj.setTextById(R.id.push_remindText3, "");
                    }

                    Intent pushIntent = new Intent(context, UIControllerActivity.class);
                    pushIntent.setAction("oms.mmc.fortunetelling.ACTION_SHOW_QIFUTAI_QINGXIAN");
                    qifuNotifyObj.setClickIntent(pushIntent);
                    qifuNotifyObj.show();
                }
                // Both prayer layouts count as notified, which suppresses the fortune and almanac
                // notices below.
                notified = true;
            }
        }

        /* ===== 2、特殊日通知 ===== */
        if (appSettings.prefs.getBoolean("notify_setting_special", true)) {
            // This runs whatever the lunar or prayer outcome was, gated by the
            // notify_setting_special preference, which defaults to true.
            SpecialDateNotifier dateNotifier = new SpecialDateNotifier();
            dateNotifier.specialDateIndex = SpecialDateNotifier.findSpecialDateIndex(context);
            if (dateNotifier.specialDateIndex != -1) {
                int dateIndex = dateNotifier.specialDateIndex;
                if (dateIndex != -1) {
                    FortuneDataHelper dataHelper = new FortuneDataHelper(context);
                    String title;
                    // With a user on the notifier, the title is the display name plus the overall
                    // score; otherwise it is today's date and lunar date.
                    if (dateNotifier.userInfo != null) {
                        String name = dateNotifier.userInfo.getName();
                        int sex = dateNotifier.userInfo.getSex();
                        String displayName = StringUtils.isEmpty(name)
                                ? context.getString(R.string.lingji_community_defuat_username) : name;
                        dataHelper.setUserInfo(dateNotifier.userInfo);
                        YunShiData yunShiData = dataHelper.getYunShiData();
                        new YunShiDataHolder(Objects.requireNonNull(yunShiData));
                        YunShiScorer yunShiScorer = new YunShiScorer(Objects.requireNonNull(yunShiData));
                        title = displayName + "，" + String.format(context.getString(R.string.lingji_yunshi_notify_title),
                                yunShiScorer.getOverallScore(sex));
                        yunShiData.getAlmanacPair();
                    } else {
                        String dateFormat = context.getString(R.string.lingji_yunshi_date_format);
                        title = new SimpleDateFormat(dateFormat).format(dataHelper.calendar.getTime()) + " "
                                + Lunar.getLunarDateString(dataHelper.context, dataHelper.lunar);
                        Calendar today = Calendar.getInstance();
                        AlmanacCalculator calculator = new AlmanacCalculator(context);
                        calculator.calcType = 0;
                        calculator.calcYiJi = true;
                        calculator.useCache = true;
                        AlmanacDetail detail = calculator.getDayDetail(today);
                        String[] yiJiData = {detail.yiStr, detail.jiStr};
                    }

                    // 内容格式：#标题#内容#动作代码#动作数据
                    String[] contents = context.getResources().getStringArray(R.array.lingji_special_date_content)[dateIndex]
                            .split("#");
                    // Each array entry has the form #title#content#actionCode#actionData. Because
                    // it starts with '#', split puts an empty string at index 0. Example:
                    // "#A#B#C#D" gives ["", "A", "B", "C", "D"].
                    RemindNotification specialNotify = new RemindNotification(context, R.layout.lingji_specialdate_notify_layout);
                    // Shares id 516888 with the fortune and almanac notices. Those run only when
                    // nothing has been notified, so one call shows at most one of them.
                    specialNotify.id = 516888;
                    specialNotify.setIcon(R.drawable.lingji_icon);
                    specialNotify.setTitleText(title);
                    specialNotify.setTextById(R.id.push_title, contents[1]);
                    specialNotify.setTextById(R.id.notify_content, contents[2]);
                    // split drops trailing empty strings, so "#A#B#C#" gives length 4 and
                    // actionData becomes null.
                    String actionData = contents.length >= 5 && !StringUtils.isEmpty(contents[4]) ? contents[4] : null;
                    String actionCode = contents[3];

                    Intent pushIntent = new Intent(context, UIControllerActivity.class);
                    pushIntent.setAction("oms.mmc.fortunetelling.ACTION_UI_VIEW");
                    pushIntent.putExtra("action_code", actionCode);
                    pushIntent.putExtra("action_data", actionData);
                    specialNotify.setClickIntent(pushIntent);
                    specialNotify.show();
                }
                // Set whenever a special day was found, which skips the fortune and almanac
                // notices.
                notified = true;
            }
        }

        // The fortune and almanac notices are fallbacks used only when neither section above
        // fired.
        if (!notified) {
            /* ===== 3、云视通知 ===== */
            if (appSettings.isYunshiNotifyEnabled()) {
                // A fortune notice is built only when the cache holds a user; the return after it
                // keeps the almanac notice from also showing.
                UserInfoCache userCache = new UserInfoCache();
                boolean hasCache = userCache.userInfo != null;
                if (hasCache) {
                    FortuneDataHelper dataHelper = new FortuneDataHelper(context);
                    dataHelper.setUserInfo(userCache.userInfo);
                    YunShiData yunShiData = dataHelper.getYunShiData();
                    YunShiScorer yunShiScoreCalculator = new YunShiScorer(Objects.requireNonNull(yunShiData));

                    String name = userCache.userInfo.getName();
                    int sex = userCache.userInfo.getSex();
                    String key = StringUtils.isEmpty(name) ? context.getString(R.string.lingji_community_defuat_username) : name;
                    String title = key + "，"
                            + String.format(context.getString(R.string.lingji_yunshi_notify_title),
                            yunShiScoreCalculator.getOverallScore(sex));
                    // Index 0 fills the yi text and index 1 the ji text.
                    String[] yiJiData = yunShiData.getAlmanacPair();

                    RemindNotification notify = new RemindNotification(context, R.layout.almanac_notify_layout);
                    notify.id = 516888;
                    notify.setIcon(R.drawable.lingji_icon);
                    notify.setTitleText(title);
                    notify.setTextById(R.id.notify_yi_text, AlmanacTextUtils.cleanText(yiJiData[0]));
                    notify.setTextById(R.id.notify_ji_text, AlmanacTextUtils.cleanText(yiJiData[1]));
                    notify.setTextById(R.id.notify_fev_text, DailyProverb.getDailyProverb(context));

                    Intent pushIntent = new Intent(context, UIControllerActivity.class);
                    pushIntent.setAction("oms.mmc.fortunetelling.ACTION_SHOW_YUNSHI");
                    notify.setClickIntent(pushIntent);
                    notify.show();

                    return;
                }
            }

            /* ===== 4、黄历宜忌通知 ===== */
            if (appSettings.prefs.getBoolean("notify_setting_huangli", true)) {

                new NotifyPlaceholderA();
                // The almanac notice is gated by the notify_setting_huangli preference, which
                // defaults to true, and computes today's details with solar terms and festivals
                // enabled.
                Calendar now2 = Calendar.getInstance();

                AlmanacCalculator calculator = new AlmanacCalculator(context);
                calculator.init();
                calculator.setJieQiEnabled(true);
                calculator.setFestivalEnabled(true);
                calculator.useCache = true;

                AlmanacDetail alDetail = calculator.getDayDetail(now2);
                // The details are already held in alDetail, so clearing the calculator's cache
                // does not affect the values used below.
                AlmanacCalculator.clearCache();

                StringBuilder sb = new StringBuilder();
                sb.append(context.getString(R.string.almanac_huangli_yi_title)).append(" ").append(
                        AlmanacTextUtils.cleanText(alDetail.yiStr)).append("\n");
                sb.append(context.getString(R.string.almanac_huangli_ji_title)).append(" ").append(
                        AlmanacTextUtils.cleanText(alDetail.jiStr));

                String format = context.getString(R.string.lingji_yunshi_date_format);
                SimpleDateFormat f = new SimpleDateFormat(format);
                String date = f.format(now2.getTime()) + ' ' + Lunar.getLunarDateString(context, alDetail.lunar);

                RemindNotification notifyObj2 = new RemindNotification(context, R.layout.almanac_notify_layout);
                notifyObj2.id = 516888;
                notifyObj2.setIcon(R.drawable.lingji_icon);
                notifyObj2.setTitleText(date);
                notifyObj2.setTextById(R.id.notify_yi_text, AlmanacTextUtils.cleanText(alDetail.yiStr));
                notifyObj2.setTextById(R.id.notify_ji_text, AlmanacTextUtils.cleanText(alDetail.jiStr));

                // The third line prefers today's solar term, then the first festival, and falls
                // back to the daily proverb.
                if (alDetail.indexJieQi != -1) {
                    String sb2 = Lunar.getJieQiString(context, alDetail.indexJieQi);
                    String content = context.getString(R.string.almanac_notify_festival) + sb2;
                    notifyObj2.setTextById(R.id.notify_fev_text, content);
                } else if (alDetail.festivals.size() > 0) {
                    String content = context.getString(R.string.almanac_notify_festival) + alDetail.festivals.get(0).name;
                    notifyObj2.setTextById(R.id.notify_fev_text, content);
                } else {
                    notifyObj2.setTextById(R.id.notify_fev_text, DailyProverb.getDailyProverb(context));
                }

                // Unlike the other notices, a tap here opens MainActivity instead of
                // UIControllerActivity.
                Intent pushIntent = new Intent(context, MainActivity.class);
                pushIntent.setAction("oms.mmc.fortunetelling.SHOW_HUANGLI");
                pushIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                notifyObj2.setClickIntent(pushIntent);

                notifyObj2.show();
            }
        }
    }
}
