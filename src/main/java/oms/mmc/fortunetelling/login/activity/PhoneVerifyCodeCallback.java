package oms.mmc.fortunetelling.login.activity;

import android.widget.Toast;

import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.corelibrary.R;

/**
 * 验证码校验的结果：通过后接着提交新密码（等待框留到改密码的结果返回）
 */
final class PhoneVerifyCodeCallback extends NoopHttpCallback {
    final ChangeUserPwByPhoneActivity activity;

    PhoneVerifyCodeCallback(ChangeUserPwByPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(HttpError error) {
        activity.loadingDialog.dialog.dismiss();
        Toast.makeText(activity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onSuccess(String result) {
        ApiResult apiResult = ResponseParser.parseResult(result);
        if (apiResult.isSuccess()) {
            activity.resetPassword();
            return;
        }
        activity.loadingDialog.dialog.dismiss();
        if (apiResult.getCode() == -138) {
            Toast.makeText(activity, R.string.lingji_regis_phone_authcode_error1, Toast.LENGTH_LONG).show();
        } else if (!StringUtils.isEmpty(apiResult.getMessage())) {
            Toast.makeText(activity, apiResult.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
        }
    }
}
