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
 * 找回密码请求的结果：成功时提示查收邮件并关闭页面，失败时在输入框下显示原因
 */
final class FindPassWordCallback extends NoopHttpCallback {
    final FindPassWordActivity activity;

    FindPassWordCallback(FindPassWordActivity activity) {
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
        activity.loadingDialog.dialog.dismiss();
        if (apiResult.isSuccess()) {
            Toast.makeText(activity, R.string.lingji_findpw_send_success, Toast.LENGTH_LONG).show();
            activity.finish();
            return;
        }
        String message = apiResult.getMessage();
        if (StringUtils.isEmpty(message)) {
            message = activity.getString(R.string.lingji_netword_unusual);
        }
        activity.alreadyFindPwText.setText(message);
        activity.alreadyFindPwText.setVisibility(View.VISIBLE);
    }
}
