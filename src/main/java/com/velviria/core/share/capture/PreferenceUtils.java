package com.velviria.core.share.capture;

import android.content.Context;
import android.preference.PreferenceManager;

public final class PreferenceUtils {

	/**
	 * 保存SharedPreferences flag值
	 * 
	 * @param context
	 *            Context
	 * @param key
	 *            flag Key
	 * @param value
	 *            flag 值
	 */
	public static void saveBoolean(Context context, String key, boolean value) {
		// commit writes synchronously and blocks until the value is on disk.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
	}
}
