/*
 * Handles the reply to a generic third-party login. On success it records analytics, shows
 * success, picks the new-or-existing-user event from is_new, and finishes through
 * loginWithCredentials with the reply's userId and password; a failed result or a network error
 * shows the network toast. Unlike the QQ and Sina callbacks it never calls hideLoading.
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

public final class ThirdPartyLoginCallback extends NoopHttpCallback {

    final ThirdPartyLoginHandler handler;

    public ThirdPartyLoginCallback(ThirdPartyLoginHandler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public void onError(HttpError error) {
        Toast.makeText(this.handler.context.getApplicationContext(), R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(String response) {
        ApiResult parseResult = ResponseParser.parseResult(response);
        if (parseResult.isSuccess()) {
            MobclickAgent.onEvent(this.handler.context, AnalyticsEventKeys.loginKey, AnalyticsEventKeys.labelThirdPartyLogin);
            try {
                // The success toast comes before parsing, so it shows even if the data cannot be
                // parsed and the login does not finish.
                Toast.makeText(this.handler.context.getApplicationContext(), R.string.lingji_login_success, Toast.LENGTH_LONG).show();
                JSONObject jsonObject = new JSONObject(parseResult.getData());
                String userId = jsonObject.getString("userId");
                String password = jsonObject.getString("password");
                // is_new defaults to 0, so a missing flag counts as an existing user.
                if (jsonObject.optString("is_new", "0").equals("1"))
                    MobclickAgent.onEvent(this.handler.context, AnalyticsEventKeys.registerKey, AnalyticsEventKeys.labelThirdPartyNewUser);
                else
                    MobclickAgent.onEvent(this.handler.context, AnalyticsEventKeys.registerKey, AnalyticsEventKeys.labelThirdPartyExistingUser);
                // false is passed on as onLoginResult's third-party flag.
                this.handler.loginWithCredentials(userId, password, false);
            } catch (JSONException e) {
                DebugConfig.logError(e.getMessage(), e);
            }
        } else {
            Toast.makeText(this.handler.context.getApplicationContext(), R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
        }
    }
}
