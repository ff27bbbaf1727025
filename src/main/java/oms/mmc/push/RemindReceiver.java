/*
 * Schedules a repeating wake-up alarm that rebroadcasts to this receiver, and on each delivery
 * starts the push background service. Every broadcast goes through startService, which first
 * checks the manifest for required permissions. The time-set action and the custom update action
 * reschedule the alarm. A connectivity change reschedules it only while no alarm has been set in
 * this process. Any other broadcast, the alarm's own included, builds a service intent carrying
 * the icon resource and adapter class name read from this receiver's meta-data. The static
 * isFirstRemind flag is shared by these paths and turns false after the first remind call.
 */
package oms.mmc.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import oms.mmc.util.DebugConfig;
import oms.mmc.util.RandomHelper;
import oms.mmc.push.adapter.RemindAdapter;

/**
 * 启动推送～
 */
public class RemindReceiver extends BroadcastReceiver {
    public static final int FLAG_PUSH_OPEN = 1;
    public static final int FLAG_PUSH_CLOSE = 0;


    public static final String TAG = "[push] RemindReceiver";
    /**
     * Per-process flag that stays true until remind runs once, so connectivity changes can only
     * schedule the alarm before that.
     */
    private static boolean isFirstRemind = true;
    private static String UIT_BROADCAST_ACTION = "com.velviria.action.ACTION_UPDATE_IN_TIMES";

    /**
     * 检查是否缺少必要权限<br/>
     */
    private static boolean isLackNecessaryPermission(Context context) {

        String[] NECESSARY_PERMISSIONS = new String[]{
                android.Manifest.permission.INTERNET,
                android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.ACCESS_NETWORK_STATE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE};


        // Parallel to NECESSARY_PERMISSIONS: 1 means a missing entry makes the check fail, 0 means
        // it is only logged, so here only INTERNET and WRITE_EXTERNAL_STORAGE are required.
        int[] isNecessary = new int[]{1, 0, 0, 1};

        try {
            PackageInfo permission = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // These are the permissions declared in the manifest, not runtime grants; when the app
            // requests none this array is null, and the loop's exception lands in the catch below,
            // which reports them as missing.
            String[] permissions = permission.requestedPermissions;
            for (int i = 0; i < NECESSARY_PERMISSIONS.length; i++) {
                boolean hasPermission = false;
                for (String per : permissions) {
                    if (NECESSARY_PERMISSIONS[i].equals(per)) {
                        hasPermission = true;
                        break;
                    }
                }
                if (!hasPermission) {
                    if (isNecessary[i] == 1) {
                        DebugConfig.log(TAG, "缺少权限" + NECESSARY_PERMISSIONS[i]);
                        return true;
                    } else if (isNecessary[i] == 0) {
                        DebugConfig.log(TAG, "缺少权限" + NECESSARY_PERMISSIONS[i]);
                    }
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any lookup failure counts as lacking permissions, so startService returns without doing
        // anything.
        return true;
    }

    /**
     * 启动推送
     */
    public static void remind(Context context, Intent i) {
        // An intent without this extra counts as open, which is why callers passing new Intent()
        // always schedule the alarm.
        int isOpen = i.getIntExtra("isOpen", 1);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        i.setClass(context, RemindReceiver.class);
        // The fixed request code 50 plus the receiver class identify the alarm, so a later call
        // with an equal intent replaces or cancels the same one; extras take no part in that
        // match.
        PendingIntent sender = PendingIntent.getBroadcast(context, 50, i, PendingIntent.FLAG_UPDATE_CURRENT);
        // Example: the first fire comes 1,800,000 ms after now, then every 3,600,000 ms plus one
        // offset drawn once here within the -180,000 to 180,000 ms bounds passed in, so the period
        // stays fixed until remind runs again.
        if (isOpen == 1) {
            //延迟30分钟开始运行程序
            am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 30 * 60 * 1000,
                    60 * 60 * 1000 + RandomHelper.randomLong(-3 * 60 * 1000, 3 * 60 * 1000), sender);
        } else {
            // Cancels only if this pending intent matches the scheduled one, meaning the same
            // action, data and receiver class.
            am.cancel(sender);
        }
        isFirstRemind = false;
    }

    /**
     * 启动后台推送服务
     */
    public static void startService(Context context, Intent i) {
        if (isLackNecessaryPermission(context))
            return;

        if (i.getAction() != null) {
            // These actions only reschedule the alarm from the current time and start no service.
            if (i.getAction().equals("android.intent.action.TIME_SET") || i.getAction().equals(UIT_BROADCAST_ACTION)) {
                remind(context, new Intent());
                return;
            } else if (i.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                // Reschedules only while isFirstRemind is still true and a network is available;
                // after that, connectivity changes are ignored.
                if (info != null && info.isAvailable() && isFirstRemind) {
                    remind(context, new Intent());
                }
                return;
            }
        }

        // Reached for the alarm's own broadcast and for any other action, including a null one.
        Intent intent = new Intent();

        // 获取meta中的图标和Adapter，然后放入Intent中
        try {
            ComponentName cn = new ComponentName(context, RemindReceiver.class);
            ActivityInfo info = context.getPackageManager().getReceiverInfo(cn, PackageManager.GET_META_DATA);
            int icon = 0;
            // This default adapter class is used when the meta-data has no pushAdapter entry, and
            // the icon stays 0 when push_icon_res is absent.
            String pushAdapter = "oms.mmc.push.adapter.MyPushAdapter";
            if (info != null && info.metaData != null) {
                icon = info.metaData.getInt("push_icon_res", 0);
                String tmp = info.metaData.getString("pushAdapter");
                if (tmp != null)
                    pushAdapter = tmp;
            }
            intent.putExtra("push_icon_res", icon);
            intent.putExtra("pushAdapter", pushAdapter);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // RemindAdapter.setPostIntent completes the intent before the service start; if the
        // receiver lookup failed, the intent carries no icon or adapter extras.
        RemindAdapter.setPostIntent(context, intent);
        context.startService(intent);
        if (DebugConfig.DEBUG) {
            new StringBuilder("call onReceive isFirstRemind=").append(isFirstRemind);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        StringBuilder sb = new StringBuilder();
        sb.append(TAG).append(" action:");
        if (DebugConfig.DEBUG) {
            if (intent.getAction() != null) {
                sb.append(intent.getAction());
            }
        }

        // 启动后台推送服务
        startService(context, intent);
    }
}
