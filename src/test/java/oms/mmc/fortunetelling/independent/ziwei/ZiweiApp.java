package oms.mmc.fortunetelling.independent.ziwei;

import android.app.Activity;
import android.content.BroadcastReceiver;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.pay.ResultListener;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;

/** The base application the modules run on, with no logged-in user, until the host's application compiles. */
public class ZiweiApp extends BaseLingJiApplication {
    @Override
    public ResultListener getPluginService() {
        return null;
    }

    @Override
    public UserSession getUserService() {
        return new UserSession() {
            public void registerReceiver(BroadcastReceiver receiver) { }
            public void unregisterReceiver(BroadcastReceiver receiver) { }
            public String getProperty(String key) { return null; }
            public String getToken() { return null; }
            public boolean isLogin() { return false; }
            public void logout() { }
            public void startLogin(Activity activity) { }
            public String getUserId() { return ""; }
            public String getNickname() { return null; }
            public void saveValue(String key, String value) { }
            public UserInfo getUserInfo() { return null; }
        };
    }
}
