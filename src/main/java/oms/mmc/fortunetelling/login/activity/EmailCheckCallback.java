package oms.mmc.fortunetelling.login.activity;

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
 * 绑定邮箱请求的结果：成功后显示已绑定区域并刷新用户资料
 */
final class EmailCheckCallback extends NoopHttpCallback {
    final EmailCheckActivity activity;

    EmailCheckCallback(EmailCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(HttpError error) {
        activity.loadingDialog.dialog.dismiss();
        activity.requestButton.setClickable(true);
        Toast.makeText(activity, R.string.lingji_netword_unusual, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(String result) {
        ApiResult apiResult = ResponseParser.parseResult(result);
        activity.loadingDialog.dialog.dismiss();
        if (apiResult.isSuccess()) {
            activity.hasSentRequest = true;
            activity.alreadyLayout.setVisibility(View.VISIBLE);
            Toast.makeText(activity, R.string.lingji_email_check_send, Toast.LENGTH_LONG).show();
            LingJiUserManager.getInstance().refresh();
            BroadcastHelper.sendBroadcast(activity, "lingji_userdata_change");
        } else {
            activity.requestButton.setClickable(true);
            if (!StringUtils.isEmpty(apiResult.getMessage())) {
                Toast.makeText(activity, apiResult.getMessage(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity, R.string.lingji_appversion_unusual, Toast.LENGTH_LONG).show();
            }
        }
    }
}
