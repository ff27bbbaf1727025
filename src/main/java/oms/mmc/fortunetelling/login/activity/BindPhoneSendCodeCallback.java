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
 * 绑定手机时发送验证码的结果：成功后开始 60 秒倒计时
 */
final class BindPhoneSendCodeCallback extends NoopHttpCallback {
    final BindPhoneActivity activity;

    BindPhoneSendCodeCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(HttpError error) {
        activity.canSubmit = true;
        Toast.makeText(activity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onSuccess(String result) {
        ApiResult apiResult = ResponseParser.parseResult(result);
        activity.canSubmit = true;
        if (apiResult.isSuccess()) {
            activity.authCodeButton.setText("60");
            activity.authCodeButton.setClickable(false);
            activity.handler.sendEmptyMessage(528);
            Toast.makeText(activity, R.string.lingji_regis_phone_authcode_send, Toast.LENGTH_LONG).show();
        } else if (apiResult.getCode() == -201 || apiResult.getCode() == -202) {
            activity.alreadyLayout.setVisibility(View.VISIBLE);
        } else if (!StringUtils.isEmpty(apiResult.getMessage())) {
            Toast.makeText(activity, apiResult.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
        }
    }
}
