package oms.mmc.fortunetelling.login.activity;

import android.app.Activity;
import android.widget.Toast;

import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.corelibrary.R;

/**
 * 提交新密码的结果（改密码页与手机找回密码页共用）：关掉加载框；成功时按页面自己的做法存下新密码，提示成功并关闭页面；
 * 失败时提示页面自己的原因、服务器的说明或版本异常
 */
abstract class PasswordChangeCallback extends NoopHttpCallback {
    final Activity activity;
    final LoadingDialog loadingDialog;

    PasswordChangeCallback(Activity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    /** 新密码已被服务器接受时本地要存的内容 */
    abstract void saveNewPassword();

    /** 服务器拒绝时，页面有自己的提示就给出并返回 true */
    boolean showOwnRefusal(ApiResult apiResult) {
        return false;
    }

    @Override
    public final void onError(HttpError error) {
        loadingDialog.dialog.dismiss();
        Toast.makeText(activity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onSuccess(String result) {
        ApiResult apiResult = ResponseParser.parseResult(result);
        loadingDialog.dialog.dismiss();
        if (apiResult.isSuccess()) {
            saveNewPassword();
            Toast.makeText(activity, R.string.lingji_change_pw_success, Toast.LENGTH_SHORT).show();
            activity.finish();
        } else if (showOwnRefusal(apiResult)) {
            // 页面已给出自己的提示
        } else if (!StringUtils.isEmpty(apiResult.getMessage())) {
            Toast.makeText(activity, apiResult.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, R.string.lingji_appversion_unusual, Toast.LENGTH_LONG).show();
        }
    }
}
