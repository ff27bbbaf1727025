/*
 * Handles the reply to a username and password login. A result code of 1 logs analytics, shows
 * success, logs the user in locally with the server's userId and the handler's signed password,
 * then starts the device check through loadDeviceInfo; other codes show an error toast. The
 * loading window is hidden on every reply and on network errors.
 */
package oms.mmc.fortunetelling.login.account;

import android.widget.Toast;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.HttpResponse;
import com.velviria.base.http.error.HttpError;
import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;

import org.json.JSONException;
import org.json.JSONObject;

final class PasswordLoginCallback implements HttpCallback {

    final PasswordLoginHandler handler;

    PasswordLoginCallback(PasswordLoginHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResponse(HttpResponse response) {

    }

    @Override
    public void onError(HttpError error) {
        Toast.makeText(this.handler.context, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
        this.handler.loginCallback.hideLoading();
    }

    @Override
    public void onSuccess(Object response) {
        String responseStr = (String) response;

        new StringBuilder().append("用户登录结果:").append(responseStr.toString());

        ApiResult parseResult = ResponseParser.parseResult(responseStr);
        if (parseResult.getCode() == 1) {
            MobclickAgent.onEvent(this.handler.context, AnalyticsEventKeys.loginKey, AnalyticsEventKeys.labelAccountLogin);

            // getIntent must not return null here; the intent's action only picks an extra
            // analytics event, sent when it equals yunshi.
            String action = this.handler.loginCallback.getIntent().getAction();
            if (action != null && action.equals("yunshi")) {
                MobclickAgent.onEvent(this.handler.context, "fortunetelling_myfortune", "点击后成功登录人数");
            }

            Toast.makeText(this.handler.context, R.string.lingji_login_success, Toast.LENGTH_LONG).show();
            try {
                JSONObject jsonObject = new JSONObject(parseResult.getData());
                String userId = jsonObject.getString("userId");
                // The userId comes from the reply, not from what the user typed, and
                // handler.password is the signed form built in PasswordLoginHandler.login.
                LingJiUserManager.getInstance().login(userId, handler.password);
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs even if the JSON parse above failed, so the device check always follows a code
            // of 1.
            this.handler.loadDeviceInfo();
        }
        else {
            // A server message takes priority over the code; only without one do codes -25 and -24
            // pick their own text, and any other code shows the network error.
            if (!StringUtils.isEmpty(parseResult.getMessage())) {
                Toast.makeText(this.handler.context, parseResult.getMessage(), Toast.LENGTH_LONG).show();
            }
            else if (parseResult.getCode() == -25) {
                //用户名、密码错误
                Toast.makeText(this.handler.context, R.string.lingji_login_error_password_wrong, Toast.LENGTH_LONG).show();
            }
            else if (parseResult.getCode() == -24) {
                //用户名不存在
                Toast.makeText(this.handler.context, R.string.lingji_login_error_user_not_exist, Toast.LENGTH_LONG).show();
            }
            else {
                Toast.makeText(this.handler.context, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
            }
        }
        this.handler.loginCallback.hideLoading();
    }
}
