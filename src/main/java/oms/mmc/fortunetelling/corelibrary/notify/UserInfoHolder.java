package oms.mmc.fortunetelling.corelibrary.notify;

import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.corelibrary.core.UserManager2;

/**
 * holds the logged-in user's UserInfo, taken from UserManager2.getUserInfo
 */
public final class UserInfoHolder {
    /**
     * Stays null when no user is logged in or the lookup throws.
     */
    UserInfo userInfo;

    public UserInfoHolder() {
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
