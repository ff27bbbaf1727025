package oms.mmc.fortunetelling.login.activity;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.pay.BroadcastHelper;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;

/**
 * 绑定手机号请求的结果：成功后刷新用户资料、通知各页面并关闭
 */
final class BindPhoneCallback extends NoopHttpCallback {
    final BindPhoneActivity activity;

    BindPhoneCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(HttpError error) {
        activity.loadingDialog.dialog.dismiss();
        activity.canSubmit = true;
        Toast.makeText(activity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onSuccess(String result) {
        ApiResult apiResult = ResponseParser.parseResult(result);
        activity.loadingDialog.dialog.dismiss();
        activity.canSubmit = true;
        if (apiResult.isSuccess()) {
            Toast.makeText(activity, R.string.lingji_bind_phone_success, Toast.LENGTH_SHORT).show();
            LingJiUserManager.getInstance().refresh();
            BroadcastHelper.sendBroadcast(activity, "lingji_userdata_change");
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else if (apiResult.getCode() == -138) {
            Toast.makeText(activity, R.string.lingji_regis_phone_authcode_error1, Toast.LENGTH_LONG).show();
        } else if (apiResult.getCode() == -201) {
            activity.alreadyLayout.setVisibility(View.VISIBLE);
        } else if (!StringUtils.isEmpty(apiResult.getMessage())) {
            Toast.makeText(activity, apiResult.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, R.string.lingji_appversion_unusual, Toast.LENGTH_LONG).show();
        }
    }
}
