/*
 * Reads and writes app settings. The default person id lives in the private "dade_data" file,
 * while the generic put/get helpers and the page counter use the default SharedPreferences. Every
 * write goes through EditorCommitter, so it may be saved asynchronously.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

public final class PrefsHelper {
    /**
     * 获取默认人的id
     *
     * @param ctx 上下文
     * @return 人的id
     */
    public static String getDefaultPersonId(Context ctx) {
        SharedPreferences pres = ctx.getSharedPreferences("dade_data", Context.MODE_PRIVATE);
        // Null when no default person has been stored yet.
        return pres.getString("default_person_id", null);
    }

    /**
     * 设置默认人的id
     *
     * @param ctx      上下文
     * @param personId 人的ID
     */
    public static void setDefaultPersonId(Context ctx, String personId) {
        SharedPreferences pres = ctx.getSharedPreferences("dade_data", Context.MODE_PRIVATE);
        Editor editor = pres.edit();
        editor.putString("default_person_id", personId);
        EditorCommitter.applyEditor(editor);
    }

    /**
     * 写入默认SharedPreferences
     *
     * @param ctx   上下文
     * @param name  key
     * @param value 值
     */
    public static void putPreference(Context ctx, String name, Object value) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        // The runtime type of value picks the typed put, so the same key must later be read with a
        // default of the same type.
        if (value instanceof String) {
            editor.putString(name, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(name, ((Integer) value).intValue());
        } else if (value instanceof Boolean) {
            editor.putBoolean(name, ((Boolean) value).booleanValue());
        } else if (value instanceof Float) {
            editor.putFloat(name, ((Float) value).floatValue());
        } else if (value instanceof Long) {
            editor.putLong(name, ((Long) value).longValue());
        } else {
            // Other types are stored as their toString text; for example, a Double 1.5 is saved as
            // the String "1.5" and must be read back with a String default.
            editor.putString(name, value.toString());
        }
        EditorCommitter.applyEditor(editor);
    }

    /**
     * 从默认SharedPreferences读取值
     *
     * @param ctx   上下文
     * @param name  key
     * @param value 默认值
     * @return 读取的值，类型不支持时为null
     */
    public static Object getPreference(Context ctx, String name, Object value) {
        SharedPreferences pres = PreferenceManager.getDefaultSharedPreferences(ctx);
        // The type of the default decides which getter runs; SharedPreferences throws
        // ClassCastException if the key holds another type, for example when an int-stored key is
        // read with a String default.
        if (value instanceof String) {
            return pres.getString(name, (String) value);
        } else if (value instanceof Integer) {
            return Integer.valueOf(pres.getInt(name, ((Integer) value).intValue()));
        } else if (value instanceof Boolean) {
            return Boolean.valueOf(pres.getBoolean(name, ((Boolean) value).booleanValue()));
        } else if (value instanceof Float) {
            return Float.valueOf(pres.getFloat(name, ((Float) value).floatValue()));
        } else if (value instanceof Long) {
            return Long.valueOf(pres.getLong(name, ((Long) value).longValue()));
        }
        // A null default, or a default of any other type, returns null without reading.
        return null;
    }

    /**
     * 增加watch_xingge_pages计数
     */
    public static void incrementWatchPageCount(Context context) {
        SharedPreferences defaultSp = PreferenceManager.getDefaultSharedPreferences(context);
        String key = "watch_xingge_pages";
        // A missing key starts from 0, so the first call stores 1.
        int saved = defaultSp.getInt(key, 0);
        SharedPreferences.Editor editor = defaultSp.edit();
        editor.putInt(key, saved + 1);
        EditorCommitter.applyEditor(editor);
    }

}
