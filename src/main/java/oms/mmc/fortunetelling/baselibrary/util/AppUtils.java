package oms.mmc.fortunetelling.baselibrary.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.Locale;
import java.util.UUID;

import oms.mmc.util.DebugConfig;

/**
 * App, device and locale facts the app sends to its server and to web pages.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The Android id of the device, or "" when the system gives none.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * A per-installation id, made once and kept in the app's preferences.
     */
    public static String getUdid(Context context) {
        android.content.SharedPreferences sp = context.getSharedPreferences("lingji_udid", Context.MODE_PRIVATE);
        String udid = sp.getString("udid", null);
        if (TextUtils.isEmpty(udid)) {
            udid = UUID.randomUUID().toString();
            sp.edit().putString("udid", udid).commit();
        }
        return udid;
    }

    /**
     * The device model.
     */
    public static String getModule() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getLanguage(Context context) {
        return locale(context).getLanguage();
    }

    public static String getArea(Context context) {
        return locale(context).getCountry();
    }

    private static Locale locale(Context context) {
        return context.getResources().getConfiguration().locale;
    }

    public static boolean isWechatInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Logs the parts on one line when debugging is on.
     */
    public static void logDebug(String... parts) {
        if (DebugConfig.DEBUG) {
            DebugConfig.log(TextUtils.join(" ", parts));
        }
    }
}
