/*
 * Runs one push-reminder check on a background thread. onStart reads the start intent and waits a
 * random delay, then, holding the component's monitor, builds the PushAdapter named in the intent,
 * calls remindPush and finishes the component. remindPush takes PushData's file lock and registers
 * the device with the server on first use. It fetches new notice content from the server about
 * once a day between 10:00 and 22:00, and posts a notification once the stored send time has
 * passed that day. The stored action code picks which PushAdapter hook builds the notification's
 * tap target, and all PushData changes are saved before the lock is released.
 */
package oms.mmc.push.adapter;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.SystemClock;
import android.text.format.Time;
import android.widget.RemoteViews;

import java.util.Calendar;
import java.util.List;

import oms.mmc.R;
import oms.mmc.util.DeviceUtils;
import oms.mmc.util.DebugConfig;
import oms.mmc.util.RandomHelper;
import oms.mmc.push.SystemUpdateService;
import oms.mmc.push.TrendsAdapter;
import oms.mmc.push.data.HttpPostData;
import oms.mmc.push.data.PushData;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 接受调用后应该做的事情
 * 
 */
public class RemindAdapter extends TrendsAdapter<SystemUpdateService> {
    
    public static final String TAG = "[push] RemindAdapter";
    /**
     * Set in onStart before remindPush runs; it supplies the plugin id and the action1 to action5
     * hooks that turn a prepared intent into the notification's tap target.
     */
    PushAdapter pushAdapter;
    /**
     * The intent the service was started with; it is read for the adapter class name
     * ("pushAdapter") and the optional icon array ("push_icon_res").
     */
    Intent startIntent;

    /**
     * Posts the custom-layout notification. val holds the ticker string resource, the icon
     * resource, the notification id and the defaults flags, in that order; show holds the two text
     * lines. Since val[2] is the id, posting again with the same id replaces a notification that
     * is still shown.
     */
    private static void getNotification(Context context, int[] val,
            PendingIntent contentIntent, String[] show) {
        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        StringBuffer sb = new StringBuffer(context.getResources().getString(
                val[0]));
        long when = System.currentTimeMillis();
        Notification notification = new Notification(val[1], sb.toString(), when);
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // val[3] comes from getSoundSort: 0 sets no default effects, and 1 equals
        // Notification.DEFAULT_SOUND.
        notification.defaults = val[3];
        notification.contentIntent = contentIntent;
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.oms_mmc_push_remind_info);
        views.setTextViewText(R.id.push_remindText1, show[0]);
        views.setTextViewText(R.id.push_remindText2, show[1]);
        views.setImageViewResource(R.id.push_remindImage, val[1]);
        notification.contentView = views;
        manager.notify(val[2], notification);
    }

    /**
     * Wraps the activity intent in a service intent addressed by
     * PushRedirectAdapter.setPostIntent, with the real target under "enter_intent", so a tap goes
     * through that service first.
     */
    private static void getNotification(Context context, int[] val,
            Intent intent, String[] show) {
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // PendingIntent matching ignores extras, so the notification id, for example "181", is set
        // as the data URI to keep these intents apart.
        if (intent.getData() == null) {
            intent.setData(Uri.parse("" + val[2]));
        }
        Intent intents = new Intent();
        PushRedirectAdapter.setPostIntent(context, intents); 
        intents.putExtra("enter_intent", intent);
        // FLAG_UPDATE_CURRENT swaps the extras of an existing matching PendingIntent, so the
        // newest enter_intent is the one delivered.
        final PendingIntent contentIntent = PendingIntent.getService(context,
                0, intents, PendingIntent.FLAG_UPDATE_CURRENT);

        getNotification(context, val, contentIntent, show);
    }

    /**
     * Builds a launcher-style intent for cls and posts it twice, first through the redirect
     * service, then as a direct activity PendingIntent; both posts use val[2] as the id, so the
     * second one is what stays shown.
     */
    private static void getNotification(Context context, int[] val, Class<?> cls, String[] show) {
        Intent intent = new Intent(context, cls);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        getNotification(context, val, intent, show);
        final PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getNotification(context, val, contentIntent, show);
    }
    
    /**
     * Every PushData access happens between lock() and unlock(), and init() must succeed first
     * because the getters and setters work on the values that init loads.
     */
    final void remindPush(Context context) {
        Time time = new Time();
        long currentTimeMillis = System.currentTimeMillis();//毫秒
        time.setToNow();
        PushData pushData = new PushData(pushAdapter.getPluginId(context));
        // 给予同步锁防止多线程问题
        if (pushData.lock()) {
            try {
                pushData.init();// 开始
            } catch (Exception e) {
                // When init fails, the database is closed and the lock is released before
                // returning, so the next caller is not left waiting.
                e.printStackTrace();
                pushData.close();
                pushData.unlock();
                return;
            }

            // A plugin with no stored row yet starts with its last notification time set to one
            // day ago and with no title or content.
            if (pushData.isFirstUse()) {
                pushData.setLastNotificationTime(currentTimeMillis - 24 * 60 * 60 * 1000);
                pushData.setTitle(null);
                pushData.setNotificationContent(null);
            }

            // The language id decides how getTitle and getNotificationContent decode stored text,
            // so it has to be set before those getters are called.
            pushData.setLanguage(context.getResources().getInteger(
                    R.integer.oms_mmc_push_language));// 读取xml写的语言id

            HttpPostData httpData = new HttpPostData();// Http数据交互类
            final String mobileid = DeviceUtils.getDeviceId(getTrendsComponent());
            // isFirstUse is still true here for a new row. firstUse is cleared only when the reply
            // has status 1; any failure, including a reply that does not parse, is caught and
            // logged, and the run goes on.
            if (pushData.isFirstUse()) {// 首次使用
                try {
                    JSONObject json = new JSONObject();
                    json.put("pluginId", pushAdapter.getPluginId(context));
                    json.put("mobileid", mobileid);
                    String result = httpData.getData(//
                            new BasicNameValuePair("secretKey", "AndroidNotice_addPush"),
                                    new BasicNameValuePair("data", json.toString()), // 如果采用加密，一定要有该字段
                                    new BasicNameValuePair("action", "AndroidNotice_addPush"));
                    JSONObject jobject = new JSONObject(result);
                    if (jobject.getInt("status") == 1) {// 上传成功
                        pushData.setFirstUse(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // 判断是否从网络获取推送内容
            int hour = time.hour;// 小时
            String pluginId = pushAdapter.getPluginId(context);

            if (DebugConfig.DEBUG) {
            }

            // isOverDay is true when more than 24 hours have passed since the last fetch.
            // isHalfDay is true when the stored fetch time is more than 12 hours in the future, as
            // happens after the clock is set back. A new row has 0 stored, so isOverDay is true on
            // its first run.
            boolean isOverDay = currentTimeMillis - pushData.getLastGetDataTime() > 1000 * 60 * 60 * 24;
            boolean isHalfDay = currentTimeMillis - pushData.getLastGetDataTime() < -1000 * 60 * 60 * 12;
            // The hour is local time from Time.setToNow, so fetching happens only from 10:00
            // through 21:59.
            if ((hour >= 10 && hour < 22) && (isOverDay || isHalfDay)) {// 仅在10点到22点之间获取数据
                try {
                    JSONObject json = new JSONObject();
                    json.put("pluginId", pluginId);
                    json.put("mobileid", mobileid);
                    String result = httpData.getData(//
                            new BasicNameValuePair("secretKey", "AndroidNotice_getNotice"),
                                    new BasicNameValuePair("data", json.toString()),// 如果采用加密，一定要有该字段
                                    new BasicNameValuePair("action", "AndroidNotice_getNotice"));
                    JSONObject jobject = new JSONObject(result);
                    // The title is cleared before the reply is checked, so a status other than 1,
                    // or an up-to-date package, leaves nothing to show.
                    pushData.setTitle(null);
                    if (jobject.getInt("status") == 1) {// 获取成功
                        String string = jobject.getString("content");
                        JSONObject jsonObject = new JSONObject(string);

                        // The notice names a package and a versionCode, and its content is kept
                        // only when that package is missing or older. For example, installed 5
                        // with notice 6 is kept, while installed 6 is skipped.
                        String packageName = jsonObject.optString("packageName");
                        int versionCode = jsonObject.optInt("versionCode");
                        PackageInfo packageInfo = null;
                        try {
                            packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);
                        } catch (PackageManager.NameNotFoundException e) {
                        }
                        if (packageInfo == null
                                || packageInfo.versionCode < versionCode) {
                            String title = jsonObject.optString("title", null);
                            String action = jsonObject.optString("action", null);
                            String actionContent = jsonObject.optString(
                                    "actioncontent", null);
                            String alert = jsonObject.optString("alert", null);
                            String sound = jsonObject.optString("sound", null);
                            int id = jsonObject.optInt("", -1);
                            // A missing sendtime gives 0, which later falls back to 18:00 today.
                            long sendTime = jsonObject.optLong("sendtime") * 1000;// 返回的是秒，转为毫秒
                            long receiveTime = pushData.getSendTime();
                            pushData.setTitle(title);
                            pushData.setNotificationContent(alert);
                            pushData.setAction(action);
                            pushData.setActionContent(actionContent);
                            pushData.setSendTime(sendTime);
                            // Any sound value other than "0", including a missing one, becomes 1.
                            pushData.setSoundSort("0".equals(sound) ? 0 : 1); // 全部按照0-1逻辑来弄音效
                            pushData.setPushId(id);
                        }
                    }
                    // The next fetch time is today at 10 o'clock, keeping the current minutes,
                    // plus a random offset with bounds 0 and 12 hours. Since isOverDay needs 24
                    // hours after that, the next fetch lands on a later day. If the request or
                    // parsing throws, this line is skipped and the fetch is tried again on the
                    // next run inside the window.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, 10);
                    pushData.setLastGetDataTime(calendar.getTimeInMillis() + RandomHelper.randomLong(0, 1000 * 60 * 60 * 12));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Calendar cal = Calendar.getInstance();
            // With no send time, the target is today at 18 o'clock with the current minutes;
            // otherwise it is the stored send time.
            if (pushData.getSendTime() == 0) {
                cal.set(Calendar.HOUR_OF_DAY, 18);// 默认为晚上6点
            } else {
                cal.setTimeInMillis(pushData.getSendTime());
            }
            // 删除过期推送
            long nowTime = currentTimeMillis;
            // Drops remembered pushed titles whose sendTime is more than 24 hours ago or more than
            // 12 hours ahead; the plugin's own row is not touched.
            pushData.deletePushedTitle(nowTime - 24 * 60 * 60 * 1000, nowTime + 12 * 60 * 60 * 1000);

            String title = pushData.getTitle();
            // 仅在通知时间之后、当天23:59之前推送
            if (currentTimeMillis > cal.getTimeInMillis() && title != null) {
                cal.set(Calendar.HOUR_OF_DAY, 23);
                cal.set(Calendar.MINUTE, 59);
                if (currentTimeMillis < cal.getTimeInMillis()) {

                    // 推送过的标题不再推送
                    if (!title.equals("null") && !pushData.isPushedTitle()) {
                        pushData.setLastNotificationTime(currentTimeMillis);
                        String[] show = new String[] { title, pushData.getNotificationContent() };
                        int iconRes = R.drawable.oms_mmc_push_icon;
                        // The optional "push_icon_res" extra names a typed-array resource, and a
                        // random entry from it replaces the default icon. A missing resource
                        // leaves the default icon in place.
                        try {
                            int res = startIntent.getIntExtra("push_icon_res", 0);
                            if (res != 0) {
                                TypedArray ta = context.getResources().obtainTypedArray(res);
                                if (ta != null && ta.length() > 0) {
                                    iconRes = ta.getResourceId(RandomHelper.randomInt(ta.length()), iconRes);
                                }
                            }
                        } catch (Resources.NotFoundException e) {
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        int[] val = new int[] { R.string.oms_mmc_push_app_name,
                                iconRes,
                                181,// 通知id
                                pushData.getSoundSort() };
                        Intent intent = new Intent();
                        intent.putExtra("push_title", pushData.getTitle()); // push标识
                        intent.putExtra("action_content", pushData.getActionContent());
                        intent.putExtra("push_id", pushData.getPushId());
                        intent.putExtra("pluginId", pushData.getPluginId());
                        // Action codes "1" to "5" go through the matching pushAdapter hook. Any
                        // other code posts nothing, but the title is still recorded as pushed and
                        // cleared below.
                        if ("1".equals(pushData.getAction())) {
                            // Action 1 opens this app's own launch activity, carrying the push
                            // extras.
                            Intent intent2 = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                            intent2.putExtras(intent);
                            intent2.setAction(Intent.ACTION_MAIN);
                            intent2.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent2.setFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                            getNotification(context, val, pushAdapter.action1(intent2, context), show);
                        } else if ("2".equals(pushData.getAction())) {
                            // Action 2 treats actionContent as a URI to view and pins the intent
                            // to the first activity that can handle it; when none is found, no
                            // package is set.
                            Uri uri = Uri.parse(pushData.getActionContent());
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(uri);
                            List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                            for (ResolveInfo resolveInfo : activities) { // 取第一个可处理的应用
                                intent.setPackage(resolveInfo.activityInfo.packageName);
                                break;
                            }
                            getNotification(context, val, pushAdapter.action2(intent, context), show);
                        } else if ("3".equals(pushData.getAction())) {
                            // Actions 3 to 5 use the notification id as the data URI, so their
                            // PendingIntents differ from intents that carry other data.
                            intent.setData(Uri.parse("" + val[2]));
                            getNotification(context, val, pushAdapter.action3(intent, context), show);
                        } else if ("4".equals(pushData.getAction())) {
                            intent.setData(Uri.parse("" + val[2]));
                            getNotification(context, val, pushAdapter.action4(intent, context), show);
                        } else if ("5".equals(pushData.getAction())) {
                            intent.setData(Uri.parse("" + val[2]));
                            getNotification(context, val,pushAdapter.action5(intent, context), show);
                        }
                        // The title is recorded even when no action branch matched, so it is not
                        // offered again.
                        pushData.addOrUpdatePushTitle();// 都要添加,不然会重复推送
                    }
                    // The cleared title is saved below, so later runs show nothing until a new
                    // fetch stores a fresh title.
                    pushData.setTitle(null);// 必须置空，否则会重复推送

                }
            }
            // The order is save, then close, then unlock: the row has to be written while the
            // database is open and before another process can take the lock.
            pushData.savePushData();// 结束
            pushData.close();
            pushData.unlock();
        } else {
            // Runs when lock() failed; unlock still closes the lock file stream if it was opened.
            pushData.unlock();
        }// 同步锁
    }

    /**
     * Tags the intent with this class name, then lets TrendsAdapter fill in the rest of the
     * service intent.
     */
    public static void setPostIntent(Context context, Intent intent) {
        intent.putExtra("class_name", RemindAdapter.class.getName());
        TrendsAdapter.setPostIntent(context, intent);
    }

    @Override
    public void onStart() {
        // startIntent has to be set before the thread starts, because the thread reads the adapter
        // class name and icon extra from it.
        startIntent = (Intent) getData("intent");
        getTrendsComponent().superOnStart(startIntent, (Integer) getData("startId"));
        new Thread(new Runnable() {
            @SuppressWarnings({"rawtypes", "unchecked", "deprecation"})
            public void run() {
                // 随机睡眠0.1-10.1秒（新启动时随机性延迟） 以免同一瞬间占用资源
                SystemClock.sleep(RandomHelper.randomInt(10 * 1000) + 100);
                // Within this process, remindPush runs one thread at a time because of this
                // monitor; the file lock in PushData covers other processes.
                synchronized (getTrendsComponent()) {// 防止同时两处进行这个动作
                    // ---------------- 开始点！
                    try {
                        // Loads the class named by the "pushAdapter" extra. Any failure, such as a
                        // missing extra, an unknown class, no usable constructor or a wrong type,
                        // falls back to a plain PushAdapter.
                        String classString = startIntent.getStringExtra("pushAdapter");
                        Class clazz = getTrendsComponent().getClassLoader().loadClass(classString);
                        pushAdapter = (PushAdapter)clazz.newInstance();
                    } catch (Exception e) {
                        pushAdapter = new PushAdapter();
                        e.printStackTrace();
                    }
                    remindPush(getTrendsComponent());
                    // ---------------- 结束点，service当然是不需要连接了
                    getTrendsComponent().finish();
                }
            }
        }).start();
    }

}
