/*
 * Reads and writes two values in the app's default SharedPreferences.
 */
package oms.mmc.fortunetelling.pray.qifutai.resources;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Preferences调取数据的帮助类
 */
public final class PreferenceHelper {

    /**
     * 获取显示的祈福灯列表Id
     */
    public static String getLampListId(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns the empty string when the key has never been set.
        return preferences.getString("show_lamp_list_id", "");
    }

    /**
     * 设置超值礼包是否成功
     */
    public static void setBiggiftSuccess(Context context, boolean flag) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // apply updates the in-memory value at once but writes to disk in the background, so a
        // read right afterwards sees the new flag.
        preferences.edit().putBoolean("show_biggift_success", flag).apply();
    }
}
