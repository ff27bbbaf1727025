package oms.mmc.fortunetelling.login.activity;

import android.widget.Toast;

import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;

/**
 * 修改密码请求的结果：成功后本地登录信息改存新密码（签名后的值），关闭页面
 */
final class ChangeUserPwCallback extends PasswordChangeCallback {
    final String userId;
    final String signedPassword;
    final String password;

    ChangeUserPwCallback(ChangeUserPWActivity activity, String userId, String signedPassword, String password) {
        super(activity, activity.loadingDialog);
        this.userId = userId;
        this.signedPassword = signedPassword;
        this.password = password;
    }

    @Override
    final void saveNewPassword() {
        LingJiUserManager userManager = LingJiUserManager.getInstance();
        userManager.saveValue("password", signedPassword);
        userManager.saveCredentials(userId, signedPassword);
    }

    @Override
    final boolean showOwnRefusal(ApiResult apiResult) {
        if (apiResult.getCode() == -25) {
            Toast.makeText(activity, R.string.lingji_change_pw_old_wrong, Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }
}
