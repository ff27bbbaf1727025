package oms.mmc.fortunetelling.login.activity;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.login.account.BindResultCallback;
import oms.mmc.util.DeviceUtils;

/**
 * 提示框“确定”：把本机的订单绑定到刚登录的账号
 */
final class LoginClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.tipsDialog.dismiss();
        // 绑定结果由 BindResultCallback 提示, 之后保存订单
        ApiRequests.requestDeviceUser(DeviceUtils.getDeviceId(activity),
                LingJiUserManager.getInstance().getProperty("userid"), new BindResultCallback(activity.loginPresenter));
    }
}
