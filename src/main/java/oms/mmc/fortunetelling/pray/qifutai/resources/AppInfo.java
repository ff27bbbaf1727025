package oms.mmc.fortunetelling.pray.qifutai.resources;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.Calendar;
import java.util.Map;

/**
 * 应用版本、日期拆分和请求日志（调试时打印请求地址和参数）。
 */
public final class AppInfo {

    private static final String TAG = "qifutai";

    /** 毫秒时间拆成 {年, 月, 日} */
    public static String[] splitDate(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        return new String[] { String.valueOf(calendar.get(Calendar.YEAR)),
                String.valueOf(calendar.get(Calendar.MONTH) + 1),
                String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)) };
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static void debugLog(String url, Map<String, ?> params) {
        logRequest(url, params);
    }

    public static void logRequest(String url, Map<String, ?> params) {
        StringBuilder sb = new StringBuilder(url);
        if (params != null) {
            char sep = '?';
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                sb.append(sep).append(entry.getKey()).append('=').append(entry.getValue());
                sep = '&';
            }
        }
        Log.d(TAG, sb.toString());
    }
}
