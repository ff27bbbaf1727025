package oms.mmc.fortunetelling.corelibrary.notify;

import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.corelibrary.core.UserManager2;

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
            UserManager2 userManager2 = UserManager2.getInstance();
            if (userManager2.isLogin()) {
                userInfo = userManager2.getUserInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
