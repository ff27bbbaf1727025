/*
 * Static accessors for this module's values in the app's default SharedPreferences.
 */
package oms.mmc.fortunetelling.qifumingdeng.lamp;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 点灯模块的配置集合
 */
public final class LampPrefs {

    public static String getDbVersion(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns the text "0" when no version has been stored yet.
        return sp.getString("lamp_db_version", "0");
    }

    /**
     * 是否推送通知
     */
    public static void setNotifyEnabled(Context context, boolean enabled) {
        // apply() writes asynchronously, so the value is visible in memory at once but may reach
        // disk later.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_show_notify", enabled).apply();
    }


}
