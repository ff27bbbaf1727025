package oms.mmc.fortunetelling.login.activity;

import android.view.View;
import android.widget.Toast;

import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.corelibrary.R;

/**
 * 手机找回密码时发送验证码的结果：成功后开始 60 秒倒计时；手机号没有绑定账号时显示提示
 */
final class PhoneSendCodeCallback extends NoopHttpCallback {
    final ChangeUserPwByPhoneActivity activity;

    PhoneSendCodeCallback(ChangeUserPwByPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(HttpError error) {
        Toast.makeText(activity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onSuccess(String result) {
        ApiResult apiResult = ResponseParser.parseResult(result);
        if (apiResult.isSuccess()) {
            activity.authCodeButton.setText("60");
            activity.authCodeButton.setClickable(false);
            activity.handler.sendEmptyMessage(528);
            Toast.makeText(activity, R.string.lingji_regis_phone_authcode_send, Toast.LENGTH_LONG).show();
            return;
        }
        if (apiResult.getCode() == -24) {
            activity.findPwLink.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(apiResult.getMessage())) {
            Toast.makeText(activity, apiResult.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
        }
    }
}
