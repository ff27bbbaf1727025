/*
 * Static helpers for reading app configuration and checking connectivity. getConfig looks a key up
 * first in the asset file app.properties and then falls back to the manifest meta-data through
 * getMetaData, trimming whichever non-empty value it finds. isNetworkAvailable reports whether an
 * active network exists and is available.
 */
package oms.mmc.pay.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class AppUtils {

    /**
     * Returns the string meta-data value for metaKey from the application's manifest. It gives
     * null when the meta-data bundle or a string entry under that key is missing, and any
     * exception is also swallowed into null.
     */
    public static String getMetaData(Context context, String metaKey) {
        String result = null;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (null != applicationInfo) {
                Bundle metData = applicationInfo.metaData;
                if (null != metData) {
                    result = metData.getString(metaKey);
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    public static String getConfig(Context context, String key) {
        String result;
        try {
            Properties properties = new Properties();
            AssetManager assetManager = context.getAssets();
            // If app.properties cannot be opened, the IOException jumps to the catch, so the
            // meta-data fallback is skipped and null is returned.
            InputStream stream = assetManager.open("app.properties");
            properties.load(stream);
            stream.close(); // 关掉这个资源
            result = properties.getProperty(key);
            // For example, "  abc " in the file yields "abc". A key that is present but blank
            // falls through to the manifest lookup.
            if (!TextUtils.isEmpty(result)) {
                return result.trim();
            }else {
                result = getMetaData(context, key);
                if (!TextUtils.isEmpty(result)) {
                    return result.trim();
                }
            }
        } catch (IOException e) {
        }
        return null;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isAvailable();
    }

}
