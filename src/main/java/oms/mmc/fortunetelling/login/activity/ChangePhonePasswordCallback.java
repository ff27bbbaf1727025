package oms.mmc.fortunetelling.login.activity;

import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;

/**
 * 手机找回密码最后一步（提交新密码）的结果
 */
final class ChangePhonePasswordCallback extends PasswordChangeCallback {
    final String phone;
    final String signedPassword;
    final String password;

    ChangePhonePasswordCallback(ChangeUserPwByPhoneActivity activity, String phone, String signedPassword,
                                String password) {
        super(activity, activity.loadingDialog);
        this.phone = phone;
        this.signedPassword = signedPassword;
        this.password = password;
    }

    @Override
    final void saveNewPassword() {
        // 当前登录的就是这个手机号时，本地保存的密码也换成新的
        LingJiUserManager userManager = LingJiUserManager.getInstance();
        if (phone.equals(userManager.getValue("userid"))) {
            userManager.saveValue("password", signedPassword);
        }
    }
}
