/*
 * Handles the server reply to a registration request sent from the register screen. Codes 1 and 2
 * count as success. Both record analytics, show a toast, call sendAuthCode, return the user name
 * and signed password as RESULT_OK extras and finish the activity; code 2 also sends a broadcast
 * before finishing. Codes -11, -12, -138 and -201 update the form instead. Any other code only
 * closes the dialog.
 */
package oms.mmc.fortunetelling.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.velviria.base.http.error.HttpError;
import com.umeng.analytics.MobclickAgent;

import oms.mmc.util.DebugConfig;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.pay.BroadcastHelper;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.fortunetelling.corelibrary.R;

final class RegisterResultListener extends NoopHttpCallback {
    final RegisterActivity registerActivity;
    /**
     * Holds the output of ServerApi.buildSign, not the password as typed; this signed value is
     * what sendAuthCode and the result extras receive.
     */
    String password;
    String userName;

    public RegisterResultListener(RegisterActivity activity, String userName, String password) {
        registerActivity = activity;
        this.userName = userName;
        this.password = ServerApi.buildSign(password);
    }

    @Override
    public void onError(HttpError error) {
        Toast.makeText(registerActivity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
        registerActivity.progressDialog.dialog.dismiss();
    }

    @Override
    public void onSuccess(String result) {
        ApiResult apiResult = ResponseParser.parseResult(result);
        if (DebugConfig.DEBUG) {
            new StringBuilder("==========result======").append(result.toString());
        }
        // When the activity is already finishing, the reply only raises a toast and returns, so
        // the progress dialog is not dismissed and no result is set.
        if (registerActivity.isFinishing()) {
            Toast.makeText(registerActivity, "\u7ed3\u675f\u4e86", Toast.LENGTH_LONG).show();
            return;
        }
        registerActivity.progressDialog.dialog.dismiss();
        if (apiResult.getCode() == 1) {
            // savedText is overwritten with the launching intent's action; only the action
            // "yunshi" adds the extra MobclickAgent event.
            registerActivity.savedText = registerActivity.getIntent().getAction();
            if (registerActivity.savedText != null && registerActivity.savedText
                    .equals("yunshi")) {
                MobclickAgent.onEvent(registerActivity, "fortunetelling_myfortune", "\u70b9\u51fb\u540e\u6210\u529f\u6ce8\u518c\u4eba\u6570");
            }

            // registerType picks the analytics label: 1 and 2 each have their own, and any other
            // value records no register event.
            if (registerActivity.registerType == 1) {
                MobclickAgent.onEvent(registerActivity, AnalyticsEventKeys.registerLabel,
                        AnalyticsEventKeys.registerTypeOneLabel);
            } else if (registerActivity.registerType == 2) {
                MobclickAgent.onEvent(registerActivity, AnalyticsEventKeys.registerLabel,
                        AnalyticsEventKeys.registerTypeTwoLabel);
            }
            registerActivity.showToast(R.string.lingji_regis_success);
            // sendAuthCode receives the signed password from the constructor, not the raw one.
            registerActivity.sendAuthCode(userName, password);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("user_name", userName);
            bundle.putString("user_password", password);
            intent.putExtras(bundle);
            // The caller that started this screen for a result reads the user_name and
            // user_password extras from this intent.
            registerActivity.setResult(Activity.RESULT_OK, intent);
            registerActivity.finish();
        } else if (apiResult.getCode() == -11) {
            registerActivity.showToast(R.string.lingji_regis_is_exist);
            registerActivity.alreadyEmailText.setVisibility(View.VISIBLE);
        } else if (apiResult.getCode() == -12) {
            registerActivity.alreadyEmailText.setVisibility(View.VISIBLE);
        } else if (apiResult.getCode() == 2) {
            registerActivity.savedText = registerActivity.getIntent().getAction();
            if (registerActivity.savedText != null && registerActivity.savedText
                    .equals("yunshi")) {
                MobclickAgent.onEvent(registerActivity, "fortunetelling_myfortune", "\u70b9\u51fb\u540e\u6210\u529f\u6ce8\u518c\u4eba\u6570");
            }
            registerActivity.showToast(R.string.lingji_regis_success);
            registerActivity.sendAuthCode(userName, password);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("user_name", userName);
            bundle.putString("user_password", password);
            intent.putExtras(bundle);
            registerActivity.setResult(Activity.RESULT_OK, intent);
            //注册成功发送广播
            BroadcastHelper.sendBroadcast(registerActivity, "lj_new_action_tecent_login");
            registerActivity.finish();
        } else if (apiResult.getCode() == -138) {
            registerActivity.showToast(R.string.lingji_regis_phone_authcode_error1);
        } else if (apiResult.getCode() == -201) {
            registerActivity.showToast(R.string.lingji_regis_phone_is_exist);
            registerActivity.alreadyPhoneText.setVisibility(View.VISIBLE);
        }
    }
}
