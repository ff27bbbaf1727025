package oms.mmc.fortunetelling.login.activity;

import android.view.View;

import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;

/**
 * 提示框“取消”：不绑定本机订单，只完成登录
 */
final class CancelLoginClickListener implements View.OnClickListener {

    final LoginActivity activity;

    CancelLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.tipsDialog.dismiss();
        LingJiUserManager manager = LingJiUserManager.getInstance();
        activity.loginPresenter.loginWithCredentials(manager.getProperty("userid"), manager.getProperty("password"), false);
    }
}
