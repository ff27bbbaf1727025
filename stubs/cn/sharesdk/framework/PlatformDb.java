/*
 * Stand-in for ShareSDK's PlatformDb: the signed-in account of one platform (empty: sign-in is not rebuilt).
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class PlatformDb {

    private final HashMap<String, String> values = new HashMap<String, String>();

    public String getUserId() {
        return values.get("userID");
    }

    public String getToken() {
        return values.get("token");
    }

    public String getTokenSecret() {
        return values.get("secret");
    }

    public String getUserGender() {
        return values.get("gender");
    }

    public boolean isValid() {
        return getToken() != null;
    }

    public void removeAccount() {
        values.clear();
    }
}
