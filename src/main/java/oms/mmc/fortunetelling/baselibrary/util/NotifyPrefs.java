/*
 * Saves and reads an on/off flag under "notify_setting_yunshi" in the private "settings_pref"
 * file. It defaults to enabled when unset or when the context is null. The SharedPreferences
 * handle is fetched once with double-checked locking and then reused.
 */
package oms.mmc.fortunetelling.baselibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class NotifyPrefs {

	private static final byte[] lock = new byte[0];

	private static SharedPreferences prefs = null;

	public static void setNotifyEnabled(Context context, boolean enabled) {
		if (context != null) {
			initPrefs(context);
			prefs.edit().putBoolean("notify_setting_yunshi", enabled).commit();
		}
	}

	public static boolean isNotifyEnabled(Context context) {
		if (context != null) {
			initPrefs(context);
			return prefs.getBoolean("notify_setting_yunshi", true);
		}
		return true;
	}

	private static void initPrefs(Context context) {
		if (prefs == null) {
			synchronized (lock) {
				if (prefs == null) {
					prefs = context.getSharedPreferences("settings_pref", Context.MODE_PRIVATE);
				}
			}
		}
	}
}
