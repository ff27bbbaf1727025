/*
 * Handles the user-info reply that follows a credential login. On a result code of 1 it stores the
 * user info, records whether the handler's login was third-party, and calls ServiceStarter with
 * the application context; the login result is then passed to the LoginCallback whatever the code
 * was. Network errors only show a toast and do not reach onLoginResult.
 */
package oms.mmc.fortunetelling.login.account;

import android.widget.Toast;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.HttpResponse;
import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.corelibrary.util.ServiceStarter;

final class BaseLoginCallback implements HttpCallback {

    final BaseLoginHandler handler;
    /**
     * Passed on unchanged to onLoginResult; the cached third_party property comes from
     * handler.thirdParty instead.
     */
    final boolean isThirdParty;

    BaseLoginCallback(BaseLoginHandler handler, boolean isThirdParty) {
        this.handler = handler;
        this.isThirdParty = isThirdParty;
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
    }

    @Override
    public void onSuccess(Object response) {
        // The response is cast to String, so the HTTP layer must deliver the body as text.
        ApiResult result = ResponseParser.parseResult((String) response);
        if (result.getCode() == 1) {
            new StringBuilder().append("用户获取信息").append(result.getData());
            LingJiUserManager.getInstance().saveUserInfo(result.getData());
            LingJiUserManager instance = LingJiUserManager.getInstance();
            boolean b = this.handler.thirdParty;
            // The settings write is locked on LingJiUserManager.class; other writers of settings should
            // use the same lock.
            synchronized (LingJiUserManager.class) {
                if (b) {
                    instance.dataCache.setProperty("third_party", "true");
                } else {
                    instance.dataCache.setProperty("third_party", "false");
                }
            }
            ServiceStarter.start(handler.context.getApplicationContext());
        }
        handler.loginCallback.onLoginResult(this.handler.intent, result, this.isThirdParty);
    }
}
