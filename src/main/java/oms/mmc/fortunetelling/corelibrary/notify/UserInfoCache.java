/*
 * Captures the logged-in user's UserInfo once, at construction, from LingJiUserManager; the field
 * stays null when nobody is logged in or the lookup throws, and nothing in the class changes it
 * afterwards.
 */
package oms.mmc.fortunetelling.corelibrary.notify;

import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;

/**
 * holds the logged-in user's UserInfo
 */
public final class UserInfoCache {

    UserInfo userInfo;

    public UserInfoCache() {
        try {
            LingJiUserManager userManager = LingJiUserManager.getInstance();
            if (userManager.isLogin()) {
                userInfo = userManager.getUserInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
