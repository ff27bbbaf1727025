/*
 * Sends the device-user request with the device id and the logged-in user id, handing the reply to
 * UserOrderSyncCallback. It dismisses the login tips dialog without waiting for that reply.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.util.DeviceUtils;

final class UserOrderSyncClickListener implements View.OnClickListener {

    final UserOrderAcitvity activity;

    UserOrderSyncClickListener(UserOrderAcitvity acitvity) {
        activity = acitvity;
    }

    @Override
    public final void onClick(View v) {
        ApiRequests.requestDeviceUser(DeviceUtils.getDeviceId(activity),
                LingJiUserManager.getInstance().getValue("userid"), new UserOrderSyncCallback(activity));
        activity.loginTipsDialog.dismiss();
    }
}
