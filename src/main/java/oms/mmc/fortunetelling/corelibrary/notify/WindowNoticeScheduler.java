/*
 * Shows timed pop-up windows whose definitions come from the Umeng online config key
 * lingji_window_notices, and keeps a daily alarm set for one that is still ahead.
 * checkWindowNotices refreshes the stored windows at most once a minute, gated by
 * LAST_CHECK_NOTICE_WINDOW_TIME, and saves only entries whose firedate is not stored yet. It then
 * cancels the RemindReceiver alarm with request code 102 and walks all stored windows. Any unshown
 * window whose full timestamp lies within its tolerance of now opens WindowNotifyActivity and is
 * marked shown. The first future window in list order gets a new daily alarm. Every path that
 * returns gives false.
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

import oms.mmc.fortunetelling.baselibrary.dao.Window;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.fortunetelling.corelibrary.activity.WindowNotifyActivity;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.text.TextConverter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 窗口提示
 */
public final class WindowNoticeScheduler {

    /**
     * Filled by the constructor when a user is logged in, and reassigned in checkWindowNotices
     * with a fallback to an empty UserInfo with id 0.
     */
    private UserInfo userInfo;

    public WindowNoticeScheduler() {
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
     * 检查窗口弹出消息
     */
    public boolean checkWindowNotices(final Context context) {

        // 1
        // 判断提醒检查的间隔是否大于1分钟，用来做控制，
        long currentTimeMillis = System.currentTimeMillis();
        // The default 0 makes the first call fetch; the time is written only after a successful
        // parse, so a failed fetch is retried on the next call instead of a minute later.
        long checkTimeDiff = currentTimeMillis
                - ((Long) GenericPrefs.getPreference(context, "LAST_CHECK_NOTICE_WINDOW_TIME", 0L));
        boolean isCheckByTimeDiff = checkTimeDiff > (1000 * 60);
        if (!isCheckByTimeDiff) {

        } else {
            // 1.2
            // 从友盟获取推送数据。
            String configParams = OnlineConfigAgent.getInstance().getConfigParams(context,
                    "lingji_window_notices");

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
                    Window message2 = new Window();
                    JSONObject object = jsonArray.getJSONObject(i);
                    message2.action = object.optString("action", "0");
                    message2.actionContent = object.optString("actioncontent", "");
                    message2.alertBody = object.optString("alertbody", "");
                    message2.fireDate = object.optString("firedate", "");
                    message2.fireDateWave = object.optInt("firedatewave", 0);

                    message2.icon = object.optString("icon");
                    message2.text1 = object.optString("text1");
                    message2.text2 = object.optString("text2");
                    message2.title = object.optString("title");

                    // 图片
                    message2.img = object.optString("img");

                    // 是否存在？不存在则插入
                    Window winAdv = LocalDataStore.findWindowByFireDate(message2.fireDate);

                    // 不存在则写入数据库
                    if (winAdv == null) {
                        LocalDataStore.saveWindow(message2);
                    }
                }
                // 1.4
                LocalDataStore.getWindows();
                GenericPrefs.putPreference(context, "LAST_CHECK_NOTICE_WINDOW_TIME", currentTimeMillis);
            } catch (Exception e1) {
            }
        }
        // 2
        userInfo = LingJiUserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            userInfo = new UserInfo();
            userInfo.setId(0L);
        }

        // 3
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(
                Context.ALARM_SERVICE);
        // Request code 102 differs from the 103 used for new-user reminders, so cancelling here
        // removes only this scheduler's alarm; if no stored window lies in the future, none is set
        // again.
        Intent intent2 = new Intent(context, RemindReceiver.class);
        PendingIntent pendingIntent2 = PendingIntent
                .getBroadcast(context,
                        102,
                        intent2, 0);
        alarmManager.cancel(pendingIntent2);

        // 3.1
        // 从数据库中读取数据
        List<Window> window2List = LocalDataStore.getWindows();
        // Unlike new-user messages, window firedate values are full yyyyMMddHHmmss timestamps, not
        // times of day, so each window belongs to a single date.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        for (Window message2 : window2List) {
            // A null flag counts as not yet shown.
            if (message2.flag == null || !message2.flag) {
                try {
                    Date date = dateFormat.parse(message2.fireDate);
                    double toSecond = Math
                            .abs((System.currentTimeMillis() - date.getTime()) / 1000.0);
                    // Strict bound in seconds: a firedate at 12:00:00 with firedatewave 300 shows
                    // strictly between 11:55:00 and 12:05:00, and a wave of 0 never shows.
                    if (toSecond < message2.fireDateWave) {
                        Intent intent = new Intent(context, WindowNotifyActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// 如果栈中已经有该Activity
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 必须加上这句话，否则无法弹出对话框
                        intent.putExtra("firedate", message2.fireDate);
                        context.startActivity(intent);
                        // Saving the flag makes later calls skip this window, even while still
                        // inside its time window.
                        message2.flag = true;
                        LocalDataStore.saveWindow(message2);
                    }
                    // 只为尚未到时的消息安排下一个周期提醒
                    if (System.currentTimeMillis() < date.getTime()) {
                        alarmManager = (AlarmManager) context.getSystemService(
                                Context.ALARM_SERVICE);
                        intent2 = new Intent(context, RemindReceiver.class);
                        pendingIntent2 = PendingIntent
                                .getBroadcast(context,
                                        102,
                                        intent2, 0);
                        // Fires at that window's exact time and then every 24 hours while the
                        // alarm stays set.
                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                                date.getTime(), 24 * 60 * 60 * 1000, pendingIntent2);
                        break;
                    }
                } catch (Exception e) {
                }
            }
        }
        return false;
    }

}
