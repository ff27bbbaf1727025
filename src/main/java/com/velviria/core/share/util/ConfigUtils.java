/*
 * Reads string settings from the app.properties asset or from the application's manifest
 * meta-data; both methods return null on any failure.
 */
package com.velviria.core.share.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class ConfigUtils {
	/**
	 * 从assets/app.properties中读取配置信息
	 * 
	 * @param context
	 *            Context
	 * @param key
	 *            配置key
	 * @return 配置值
	 */
	public static String readAssetProperty(Context context, String key) {
		try {
			Properties props = new Properties();
			InputStream in = context.getAssets().open("app.properties");
			props.load(in);
			in.close();
			String s = props.getProperty(key);
			// A missing or empty value gives null. Otherwise surrounding whitespace is trimmed, so
			// a value made only of spaces becomes an empty string.
			if (s != null && !"".equals(s)) {
				return s.trim();
			}
		} catch (IOException ignored) {
		}
		return null;
	}

	public static String readMetaData(Context context, String key) {
		String meta = null;
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			// A null metaData bundle throws here and ends as a null result.
			meta = info.metaData.getString(key);
		} catch (Exception ignored) {
		}
		return meta;
	}

}
