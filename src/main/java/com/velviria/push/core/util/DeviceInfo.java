/*
 * Collects device facts for the push layer: OS version, model, locale country and language, and a
 * device identifier. On API 23 and above the identifier comes from getOrCreateDeviceId, which
 * picks IMEI, then ANDROID_ID, then a random UUID. It caches that choice in the default shared
 * preferences. Older releases use DeviceIdHelper instead.
 */
package com.velviria.push.core.util;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.velviria.core.log.Logger;
import com.velviria.core.utdid.DeviceIdHelper;

import java.util.UUID;

public class DeviceInfo {
    protected static final String TAG = DeviceInfo.class.getName();

    /**
     * 获取操作系统版本
     */
    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获取国家
     */
    public static String getCountry(Context context) {
        // Uses the locale of the current resource configuration, e.g. "CN"; the result is empty
        // when the locale has no country.
        return context.getResources().getConfiguration().locale.getCountry();
    }

    /**
     * 获取设备型号
     */
    public static String getModel() {
        return android.os.Build.MODEL;
    }

    /**
     * 获取语言
     */
    public static String getLanguage(Context context) {
        // Returns the locale's language code, such as "zh".
        String language = context.getResources().getConfiguration().locale.getLanguage();

        return language;
    }

    /**
     * 返回设备的标识
     */
    public static String getDeviceIdentifier(Context context) {
        String deviceId = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            deviceId = getOrCreateDeviceId(context);
        } else {
            deviceId = DeviceIdHelper.getUtdid(context);
        }

        return deviceId;
    }

    /**
     * Returns the cached "device_id" when one is present. After the first call the id therefore
     * stays fixed, even if IMEI or ANDROID_ID later change or become readable.
     */
    public static String getOrCreateDeviceId(Context context) {
        SharedPreferences defaultSharedPreferences
                = PreferenceManager.getDefaultSharedPreferences(context);

        String deviceId = defaultSharedPreferences.getString("device_id", null);

        if (TextUtils.isEmpty(deviceId)) {
            String imei = getImei(context);
            if (TextUtils.isEmpty(imei)) {
                deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } else {
                deviceId = imei;
            }

            if (TextUtils.isEmpty(deviceId)) {
                // Reached only when both IMEI and ANDROID_ID are null or empty.
                deviceId = UUID.randomUUID().toString();
                Logger.warn("push", "没有获取到IMEI和ANDROID_ID使用UUID：" + deviceId);
            }

            // commit writes synchronously, so the id is stored before this method returns, and the
            // stored value is never empty.
            defaultSharedPreferences.edit().putString("device_id", deviceId).commit();
        }

        return deviceId;
    }

    /**
     * Returns null unless READ_PHONE_STATE is granted and the telephony service reports an id. Any
     * exception while reading is logged and also yields null.
     */
    private static String getImei(Context context) {
        String imei = null;

        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        if (tm == null) {
            Logger.info("push", "NO IMEI");
        }

        try {

            PackageManager pm = context.getPackageManager();

            int hasPerm = pm.checkPermission(
                    Manifest.permission.READ_PHONE_STATE,
                    context.getPackageName());
            if (hasPerm == PackageManager.PERMISSION_GRANTED) {
                imei = tm.getDeviceId();
            }
        } catch (Exception e) {
            Logger.error("push", "No IMEI.", e);
        }

        return imei;
    }
}
