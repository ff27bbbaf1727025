package oms.mmc.fortunetelling.login.activity;

import android.widget.Toast;

import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.UserManager2;

/**
 * 手机找回密码最后一步（提交新密码）的结果
 */
final class ChangePhonePasswordCallback extends NoopHttpCallback {
    final ChangeUserPwByPhoneActivity activity;
    final String phone;
    final String signedPassword;
    final String password;

    ChangePhonePasswordCallback(ChangeUserPwByPhoneActivity activity, String phone, String signedPassword,
                                String password) {
        this.activity = activity;
        this.phone = phone;
        this.signedPassword = signedPassword;
        this.password = password;
    }

    @Override
    public final void onError(HttpError error) {
        activity.loadingDialog.dialog.dismiss();
        Toast.makeText(activity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onSuccess(String result) {
        ApiResult apiResult = ResponseParser.parseResult(result);
        activity.loadingDialog.dialog.dismiss();
        if (apiResult.isSuccess()) {
            // 当前登录的就是这个手机号时，本地保存的密码也换成新的
            UserManager2 userManager = UserManager2.getInstance();
            if (phone.equals(userManager.getValue("userid"))) {
                userManager.saveValue("password", signedPassword);
            }
            Toast.makeText(activity, R.string.lingji_change_pw_success, Toast.LENGTH_SHORT).show();
            activity.finish();
        } else if (!StringUtils.isEmpty(apiResult.getMessage())) {
            Toast.makeText(activity, apiResult.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, R.string.lingji_appversion_unusual, Toast.LENGTH_LONG).show();
        }
    }
}
