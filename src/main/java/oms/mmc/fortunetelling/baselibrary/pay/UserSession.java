/*
 * Abstracts a user session: login state, token and identity getters, key-value properties,
 * starting login from an Activity, logout, and broadcast receiver registration. refresh does
 * nothing unless overridden, while refreshUserInfo and getValue simply forward to refresh and
 * getProperty.
 */
package oms.mmc.fortunetelling.baselibrary.pay;

import android.app.Activity;
import android.content.BroadcastReceiver;

import oms.mmc.fortunetelling.baselibrary.model.UserInfo;

public interface UserSession {
    void registerReceiver(BroadcastReceiver receiver);

    void unregisterReceiver(BroadcastReceiver broadcastReceiver);

    String getProperty(String str);

    String getToken();

    boolean isLogin();

    void logout();

    /** 重新取用户资料 */
    default void refresh() {
    }

    /**
     * Forwards to refresh, so implementers override refresh alone to change both.
     */
    default void refreshUserInfo() {
        refresh();
    }

    default String getValue(String key) {
        return getProperty(key);
    }

    void startLogin(Activity activity);

    String getUserId();

    String getNickname();

    void saveValue(String str, String str2);

    UserInfo getUserInfo();
}
