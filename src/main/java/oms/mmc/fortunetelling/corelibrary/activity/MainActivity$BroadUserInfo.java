package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velviria.core.log.Logger;
import oms.mmc.fortunetelling.corelibrary.core.UserManager2;

public class MainActivity$BroadUserInfo extends BroadcastReceiver {

    final MainActivity activity;

    public MainActivity$BroadUserInfo(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log("====onReceive in user info center===");
        // The user is re-read on every broadcast. Views update only when a user is present, and a
        // null user leaves them as they were.
        activity.userInfo = UserManager2.getInstance().getUserInfo();
        if(activity.userInfo != null) {
            activity.updateUserViews();
            activity.refreshUserData();
        }
    }
}
