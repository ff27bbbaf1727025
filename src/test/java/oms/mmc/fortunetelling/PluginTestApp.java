package oms.mmc.fortunetelling;

import android.app.Activity;
import android.content.BroadcastReceiver;

import java.util.HashMap;
import java.util.Map;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.pay.ResultListener;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;

/** The plug-ins' base application with no plug-in service and a guest (not logged-in) user whose values are kept. */
public class PluginTestApp extends BaseLingJiApplication {
    public static final Map<String, String> values = new HashMap<String, String>();

    @Override
    public void onCreate() {
        super.onCreate();
        AppSettings.init(this);
    }

    @Override
    public ResultListener getPluginService() {
        return null;
    }

    @Override
    public UserSession getUserService() {
        return new UserSession() {
            public void registerReceiver(BroadcastReceiver receiver) { }
            public void unregisterReceiver(BroadcastReceiver receiver) { }
            public String getProperty(String key) { return values.get(key); }
            public String getToken() { return null; }
            public boolean isLogin() { return false; }
            public void logout() { }
            public void startLogin(Activity activity) { }
            public String getUserId() { return ""; }
            public String getNickname() { return null; }
            public void saveValue(String key, String value) { values.put(key, value); }
            public UserInfo getUserInfo() { return null; }
        };
    }
}
