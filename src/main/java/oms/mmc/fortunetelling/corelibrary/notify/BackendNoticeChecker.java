/*
 * Fetches a JSON array of backend notices from the online config parameter lingji_notices and
 * stores each one whose fire date is not yet in LocalDataStore. The fetch runs only when more than
 * a minute has passed since the last successful fetch. It then walks the stored notices. An unsent
 * notice whose fire time falls within its tolerance window is posted as a notification and flagged
 * as sent. The first unsent notice still in the future gets a daily repeating alarm to
 * RemindReceiver instead.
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

import oms.mmc.fortunetelling.baselibrary.dao.Notice;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.UIControllerActivity;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.text.TextConverter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 后台通知检测与处理工具
 */
public final class BackendNoticeChecker {
    /**
     * Holds the current user; checkNotices replaces it on every call and falls back to a
     * placeholder user with id 0 when none is available.
     */
    private UserInfo userInfo;

    /**
     * Captures the user only when logged in; any exception from the user manager is printed and
     * swallowed, so construction does not throw from this lookup.
     */
    public BackendNoticeChecker() {
        try {
            LingJiUserManager userMgr = LingJiUserManager.getInstance();
            if (userMgr.isLogin()) {
                this.userInfo = userMgr.getUserInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false on every path; JSON and date parse failures are caught and skip only the step
     * they occur in.
     */
    public final boolean checkNotices(Context context) {
        long now = System.currentTimeMillis();
        // Stored in milliseconds, with a default of 0, so the first call on a device always
        // fetches.
        long lastCheckTime = (long) GenericPrefs.getPreference(context, "LAST_CHECK_NOTICE_TIME", 0L);

        // Example: last check at 10:00:00 and now 10:00:45 gives 45000 ms, which is not over
        // 60000, so the fetch is skipped but the stored notices are still processed below.
        if (now - lastCheckTime > 60 * 1000) { // 一分钟检测一次
            String noticeInfoJson = OnlineConfigAgent.getInstance().getConfigParams(context, "lingji_notices");

            AppSettings appSettings = AppSettings.getInstance();
            if (appSettings.isOverseas()) {
                new TextConverter();
                noticeInfoJson = TextConverter.convert(noticeInfoJson);
            }

            try {
                JSONArray noticeArr = new JSONArray(noticeInfoJson);
                for (int i = 0; i < noticeArr.length(); i++) {
                    Notice notice = new Notice();
                    JSONObject obj = noticeArr.getJSONObject(i);
                    notice.action = obj.optString("action", "0");
                    notice.actionContent = obj.optString("actioncontent", "");
                    notice.alertBody = obj.optString("alertbody", "");
                    notice.fireDate = obj.optString("firedate", "");
                    notice.fireDateWave = obj.optInt("firedatewave", 0);
                    // Notices are deduplicated by fire date: when one already exists with that
                    // date, the new entry is dropped and the stored copy keeps its sent flag.
                    Notice exist = LocalDataStore.findByFireDate(notice.fireDate);
                    if (exist == null) {
                        LocalDataStore.save(notice);
                    }
                }
                // The timestamp is only written after the whole array parses; a parse failure
                // leaves it unchanged, so the next call retries the fetch.
                LocalDataStore.getAll();

                //更新通知最后获取时间
                GenericPrefs.putPreference(context, "LAST_CHECK_NOTICE_TIME", now);
            } catch (Exception ignored) {
            }
        }

        this.userInfo = LingJiUserManager.getInstance().getUserInfo();
        if (this.userInfo == null) {
            this.userInfo = new UserInfo();
            this.userInfo.setId(0L);
        }

        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, RemindReceiver.class);
        // Request code 101 keeps this alarm apart from RemindReceiver's own request code 100 for
        // the same receiver; cancelling first leaves at most one backend alarm pending.
        PendingIntent pi = PendingIntent.getBroadcast(context, 101, intent, 0);

        alarm.cancel(pi);

        List<Notice> notices = LocalDataStore.getAll();
        for (Notice notice : notices) {

            //是否已发送的通知
            if (notice.flag == null || !notice.flag) {
                try {
                    // fireDate must be 14 digits of local time with no separators; an empty or
                    // malformed value throws, and the catch below skips that notice.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                    Date d = sdf.parse(notice.fireDate);
                    // The difference is in whole seconds on either side. With firedatewave 600,
                    // the notice is posted when now is under 600 seconds before or after its fire
                    // time. With the default 0, the test can never pass.
                    if (Math.abs((System.currentTimeMillis() - d.getTime()) / 1000) < notice.fireDateWave) {

                        RemindNotification qifuNotifyObj = new RemindNotification(context, R.layout.lingji_qifutai_push);
                        // A fixed id, so a newer backend notice replaces the one still on screen.
                        qifuNotifyObj.id = 516890;
                        qifuNotifyObj.setIcon(R.drawable.lingji_icon);
                        qifuNotifyObj.setTextById(R.id.push_remindText1, notice.alertBody);

                        Intent pushIntent = new Intent(context, UIControllerActivity.class);
                        pushIntent.setAction("oms.mmc.fortunetelling.ACTION_SHOW_BACKEND_REMIND");
                        pushIntent.putExtra("action", notice.action);
                        pushIntent.putExtra("actioncontent", notice.actionContent);
                        qifuNotifyObj.setClickIntent(pushIntent);
                        qifuNotifyObj.show();

                        //设置发送标志
                        notice.flag = true;
                        // Persisting the flag keeps later calls from posting this notice again.
                        LocalDataStore.save(notice);
                    } else {
                        // An unsent notice whose window has already passed is left as is. For a
                        // future one the alarm is set and the method returns, so later notices in
                        // the list are not examined on this call.
                        if (System.currentTimeMillis() < d.getTime()) {
                            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                            Intent i = new Intent(context, RemindReceiver.class);
                            PendingIntent pi2 = PendingIntent.getBroadcast(context, 101, i, 0);
                            am.setRepeating(AlarmManager.RTC_WAKEUP, d.getTime(), 1000 * 60 * 60 * 24,
                                    pi2);
                            return false;
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return false;
    }
}
