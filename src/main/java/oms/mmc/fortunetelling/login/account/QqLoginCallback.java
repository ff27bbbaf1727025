/*
 * Handles the reply to a login made through QQ. On success it records login and
 * new-or-existing-user analytics, shows a success toast, and finishes the login with the userId
 * and password from the reply through loginWithCredentials. The loading window is hidden on every
 * reply and on errors.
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

import org.json.JSONException;
import org.json.JSONObject;

public final class QqLoginCallback extends NoopHttpCallback {

    final ThirdPartyLoginHandler handler;

    public QqLoginCallback(ThirdPartyLoginHandler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public void onError(HttpError error) {
        this.handler.loginCallback.hideLoading();
        Toast.makeText(this.handler.context, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(String response) {
        new StringBuilder().append("QQ登录结果:").append(response.toString());
        ApiResult parseResult = ResponseParser.parseResult(response);
        // A reply that is not successful only hides loading, with no toast.
        if (parseResult.isSuccess()) {
            MobclickAgent.onEvent(this.handler.context, AnalyticsEventKeys.loginKey, AnalyticsEventKeys.labelQqLogin);
            Toast.makeText(this.handler.context, R.string.lingji_login_success, Toast.LENGTH_LONG).show();
            try {
                JSONObject json = new JSONObject(parseResult.getData());
                String nickname = json.getString("userId");
                String password = json.getString("password");
                // is_new defaults to 0 when absent, so a missing flag counts as an existing user.
                if (json.optString("is_new", "0").equals("1"))
                    MobclickAgent.onEvent(this.handler.context, AnalyticsEventKeys.registerKey, AnalyticsEventKeys.labelQqNewUser);
                else
                    MobclickAgent.onEvent(this.handler.context, AnalyticsEventKeys.registerKey, AnalyticsEventKeys.labelQqExistingUser);

                // false here is passed to onLoginResult as the third-party flag; the cached
                // third_party property comes from the handler's thirdParty field.
                this.handler.loginWithCredentials(nickname, password, false);
            } catch (JSONException e) {
                DebugConfig.logError(e.getMessage(), e);
            }
        }
        this.handler.loginCallback.hideLoading();
    }
}
