/*
 * On each broadcast it reloads the user info from the activity's manager and redraws the screen.
 * When checkUserInfo() returns true, it also sends a login request with the app channel, the
 * stored userid and password and "381". UserInfoSyncCallback handles the reply.
 */
package oms.mmc.fortunetelling.login.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;

/**
 * 同步用户信息的广播接收器
 */
final class UserInfoSyncReceiver extends BroadcastReceiver {
    final UserInfoActivity activity;

    UserInfoSyncReceiver(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!this.activity.isFinishing()) {
            this.activity.userInfo = this.activity.manager.getUserInfo();
            // A null user info leaves the screen as it was and sends no request.
            if (this.activity.userInfo != null) {
                this.activity.refreshInfo();
                if (this.activity.userInfo.checkUserInfo()) {
                    String channel = AppSettings.getInstance().channel;
                    // These values come from the LingJiUserManager singleton, not from the
                    // activity's manager field.
                    String password = LingJiUserManager.getInstance().getValue("password");
                    ApiRequests.requestLogin(channel,
                            LingJiUserManager.getInstance().getValue("userid"),
                            password,
                            "381", new UserInfoSyncCallback(this));
                }
            }
        }
    }
}
