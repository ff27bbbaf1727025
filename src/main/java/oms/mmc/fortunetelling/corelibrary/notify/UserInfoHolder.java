/*
 * Takes the logged-in user's UserInfo from LingJiUserManager once, when constructed; if no user is
 * logged in or the lookup throws, userInfo stays null, and the class never updates it afterwards.
 */
package oms.mmc.fortunetelling.corelibrary.notify;

import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;

/**
 * holds the logged-in user's UserInfo, taken from LingJiUserManager.getUserInfo
 */
public final class UserInfoHolder {
    UserInfo userInfo;

    public UserInfoHolder() {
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
