/*
 * Holds the context and LoginCallback shared by the login handlers and offers the last login step:
 * record the credentials in LingJiUserManager, keep them in an Intent, and fetch the user by id,
 * with BaseLoginCallback finishing the flow.
 */
package oms.mmc.fortunetelling.login.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;

public abstract class BaseLoginHandler {

    /**
     * Null until loginWithCredentials runs; BaseLoginCallback hands it to onLoginResult.
     */
    public Intent intent = null;

    public boolean thirdParty;

    Context context;
    LoginCallback loginCallback;
    protected ApiRequests apiRequests = ApiRequestsHolder.getInstance();

    public BaseLoginHandler(Context context, LoginCallback callback) {
        this.context = context;
        this.loginCallback = callback;
    }

    public final void loginWithCredentials(String userId, String password, boolean thirdParty) {
        LingJiUserManager.getInstance().login(userId, password);
        this.intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("user_name", userId);
        bundle.putString("user_password", password);
        this.intent.putExtras(bundle);
        ApiRequests.requestUserById(userId, new BaseLoginCallback(this, thirdParty));
    }
}
