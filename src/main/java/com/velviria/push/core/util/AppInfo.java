/*
 * Reads app metadata. The version name comes from the package manager. The channel string is
 * looked up first in the assets file app.properties and then in manifest meta-data, both under the
 * same key.
 */
package com.velviria.push.core.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class AppInfo {

    /**
     * 获取app的版本
     */
    public static String getVersionName(Context context) {
        // Returned unchanged if the package lookup throws; a package with no versionName yields
        // null instead.
        String version = "Unknown";

        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);

            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return version;
    }

    /**
     * Returns the trimmed property, or null when the file can't be read or the key is missing or
     * empty. A value made only of spaces passes the empty check and comes back as "".
     */
    private static String readAssetProperty(Context context, String paramName) {
        final String fileName = "app.properties";
        String res = null;
        try {
            Properties props = new Properties();
            InputStream in = context.getAssets().open(fileName);
            props.load(in);
            in.close();
            res = props.getProperty(paramName);

            if (res == null || "".equals(res)) {
                return null;
            }

            return res.trim();
        } catch (IOException _ex) {
            return null;
        }
    }

    public static String getChannel(Context context) {
        String source = readAssetProperty(context, "UMENG_CHANNEL");
        // Falls back to meta-data on null or empty input, so the "" from an all-space property
        // also triggers the fallback.
        if (TextUtils.isEmpty(source)) {
            source = readMetaData(context, "UMENG_CHANNEL");
        }
        // Never returns null; with neither source set, the channel is "".
        if (TextUtils.isEmpty(source)) {
            source = "";
        }
        return source;
    }

    private static String readMetaData(Context context, String paramName) {
        try {
            PackageManager pm = context.getPackageManager();
            // Without GET_META_DATA, metaData is null.
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Any failure, including a missing meta-data bundle, is caught and yields null. A
            // value Android stored as a number is not a String, so getString returns null for it
            // too.
            return appInfo.metaData.getString(paramName);
        } catch (Exception e) {
            return null;
        }
    }
}
