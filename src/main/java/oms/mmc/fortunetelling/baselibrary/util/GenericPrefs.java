/*
 * Writes and reads single values in the private preference file "lingji_new_preferences". The
 * SharedPreferences method used is chosen from the runtime class of the value being written or of
 * the default being read.
 */
package oms.mmc.fortunetelling.baselibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class GenericPrefs {

	public static void putPreference(Context context, String key, Object value) {

		SharedPreferences.Editor editor = context.getSharedPreferences("lingji_new_preferences",
				Context.MODE_PRIVATE).edit();

		// Types other than the five listed are stored as their toString() text, so they can only
		// be read back with a String default.
		if (value instanceof String) {
			editor.putString(key, (String) value);
		} else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		}  else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else {
			editor.putString(key, value.toString());
		}

		// commit writes synchronously, so the caller waits for the disk write.
		editor.commit();
	}

	public static Object getPreference(Context context, String key, Object default_value) {
		SharedPreferences prefs = context.getSharedPreferences("lingji_new_preferences",
				Context.MODE_PRIVATE);

		// The type of the default decides which getter is used. A default of any other type, or a
		// null default, returns null. Reading a key with a different type than it was stored with
		// throws ClassCastException.
		if (default_value instanceof String) {
			return prefs.getString(key, (String) default_value);
		} else if (default_value instanceof Integer) {
			return prefs.getInt(key, (Integer) default_value);
		} else if (default_value instanceof Boolean) {
			return prefs.getBoolean(key, (Boolean) default_value);
		} else if (default_value instanceof Float) {
			return prefs.getFloat(key, (Float) default_value);
		} else if (default_value instanceof Long) {
			return prefs.getLong(key, (Long) default_value);
		}
		return null;
	}
}
