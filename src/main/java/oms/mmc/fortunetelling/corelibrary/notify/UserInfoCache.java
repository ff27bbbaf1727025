package oms.mmc.fortunetelling.corelibrary.notify;

import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;

/**
 * holds the logged-in user's UserInfo
 */
public final class UserInfoCache {

    /**
     * Null when not logged in or when the lookup throws.
     */
    UserInfo userInfo;

    public UserInfoCache() {
        try {
            LingJiUserManager userManager2 = LingJiUserManager.getInstance();
            if (userManager2.isLogin()) {
                userInfo = userManager2.getUserInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
