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
 * 修改密码请求的结果：成功后本地登录信息改存新密码（签名后的值），关闭页面
 */
final class ChangeUserPwCallback extends NoopHttpCallback {
    final ChangeUserPWActivity activity;
    final String userId;
    final String signedPassword;
    final String password;

    ChangeUserPwCallback(ChangeUserPWActivity activity, String userId, String signedPassword, String password) {
        this.activity = activity;
        this.userId = userId;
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
            UserManager2 userManager = UserManager2.getInstance();
            userManager.saveValue("password", signedPassword);
            userManager.saveCredentials(userId, signedPassword);
            Toast.makeText(activity, R.string.lingji_change_pw_success, Toast.LENGTH_SHORT).show();
            activity.finish();
        } else if (apiResult.getCode() == -25) {
            Toast.makeText(activity, R.string.lingji_change_pw_old_wrong, Toast.LENGTH_LONG).show();
        } else if (!StringUtils.isEmpty(apiResult.getMessage())) {
            Toast.makeText(activity, apiResult.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, R.string.lingji_appversion_unusual, Toast.LENGTH_LONG).show();
        }
    }
}
