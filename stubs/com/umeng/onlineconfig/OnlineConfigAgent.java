/*
 * Stands in for Umeng online configuration (com.umeng.onlineconfig.OnlineConfigAgent; in the old
 * analytics SDK MobclickAgent.getConfigParams / updateOnlineConfig), which the served analytics
 * jar no longer has. It answers from a local settings file instead of Umeng's server: the asset
 * "online_config.properties", overlaid by the SharedPreferences file "umeng_online_config".
 * A key that is set nowhere answers "", as Umeng did.
 */
package com.umeng.onlineconfig;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class OnlineConfigAgent {

    public static final String ASSET_FILE = "online_config.properties";
    public static final String PREFS_FILE = "umeng_online_config";

    private static OnlineConfigAgent instance;

    private Properties defaults;

    public static synchronized OnlineConfigAgent getInstance() {
        if (instance == null) {
            instance = new OnlineConfigAgent();
        }
        return instance;
    }

    /**
     * Reads the settings file again.
     */
    public synchronized void updateOnlineConfig(Context context) {
        Properties properties = new Properties();
        try {
            InputStream in = context.getAssets().open(ASSET_FILE);
            try {
                properties.load(new InputStreamReader(in, "UTF-8"));
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // no settings file: every key answers ""
        }
        defaults = properties;
    }

    public synchronized String getConfigParams(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String value = prefs.getString(key, null);
        if (value != null) {
            return value;
        }
        if (defaults == null) {
            updateOnlineConfig(context);
        }
        return defaults.getProperty(key, "");
    }
}
