package oms.mmc.fortunetelling.login.activity;

import android.view.View;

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
        activity.loginPresenter.saveOrder();
    }
}
