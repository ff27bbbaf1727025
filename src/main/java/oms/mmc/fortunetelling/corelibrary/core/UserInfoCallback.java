/*
 * Receives the user-info API result. It clears the manager's userInfoRequested flag on every
 * reply, then saves the content only when the status is 1.
 */
package oms.mmc.fortunetelling.corelibrary.core;

import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;

final class UserInfoCallback implements ResultCallback {
    final LingJiUserManager manager;

    UserInfoCallback(LingJiUserManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onResult(Object result) {
        final ApiResult res = (ApiResult) result;
        manager.userInfoRequested = false;
        if (res.getStatus() == 1) {
            manager.saveUserInfo(res.getContent());
        }
    }
}
