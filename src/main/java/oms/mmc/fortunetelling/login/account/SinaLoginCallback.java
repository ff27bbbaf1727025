/*
 * Handles the reply to a Sina login the same way as QqLoginCallback: on success it records
 * analytics, shows success and finishes through loginWithCredentials with the userId and password
 * from the reply. The loading window is hidden on every reply, successful or not, and on network
 * errors.
 */
package oms.mmc.fortunetelling.login.account;

import android.widget.Toast;

import com.velviria.base.http.error.HttpError;
import com.umeng.analytics.MobclickAgent;

import oms.mmc.util.DebugConfig;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.corelibrary.R;

import org.json.JSONObject;

public final class SinaLoginCallback extends NoopHttpCallback {

    final ThirdPartyLoginHandler handler;

    public SinaLoginCallback(ThirdPartyLoginHandler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public void onError(HttpError error) {
        new StringBuilder().append("jdoe 新浪登录结果onError:").append(error).append(";")
                .append(error.toString());
        this.handler.loginCallback.hideLoading();
        Toast.makeText(this.handler.context, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(String response) {
        ApiResult parseResult = ResponseParser.parseResult(response);

        String str = "jdoe 新浪登录结果onSuccess:";
        new StringBuilder().append(str).append(response.toString());

        // A reply that is not successful shows no toast and only hides loading.
        if (parseResult.isSuccess()) {
            MobclickAgent.onEvent(this.handler.context, AnalyticsEventKeys.loginKey, AnalyticsEventKeys.labelSinaLogin);

            Toast.makeText(this.handler.context, R.string.lingji_login_success, Toast.LENGTH_LONG).show();
            try {
                JSONObject jsonObject = new JSONObject(parseResult.getData());

                str = "jdoe json:";
                new StringBuilder().append(str).append(parseResult.getData());

                String userId = jsonObject.getString("userId");
                String password = jsonObject.getString("password");

                // is_new of 1 marks a new user; any other value, or none, counts as existing.
                if (jsonObject.optString("is_new", "0").equals("1")) {
                    MobclickAgent.onEvent(this.handler.context, AnalyticsEventKeys.registerKey, AnalyticsEventKeys.labelSinaNewUser);
                } else {
                    MobclickAgent.onEvent(this.handler.context, AnalyticsEventKeys.registerKey, AnalyticsEventKeys.labelSinaExistingUser);
                }

                // false is passed on as the third-party flag of onLoginResult.
                this.handler.loginWithCredentials(userId, password, false);
            } catch (Exception e) {
                DebugConfig.logError(e.getMessage(), e);
            }
        }
        this.handler.loginCallback.hideLoading();
    }
}
