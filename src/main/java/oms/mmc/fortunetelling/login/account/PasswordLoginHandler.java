/*
 * Logs a user in by username and password. login signs the password unless told it is already
 * signed, stores both, and sends them with channel, app version and app key to the login URL;
 * PasswordLoginCallback then runs loadDeviceInfo, whose CheckBindingCallback either reports
 * existing records or calls saveOrder. saveOrder finishes through loginWithCredentials and saves
 * the credentials, so it needs login to have set password first.
 */
package oms.mmc.fortunetelling.login.account;

import android.content.Context;
import android.widget.Toast;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpRequest;

import oms.mmc.util.DeviceUtils;
import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.fortunetelling.baselibrary.util.AppUtils;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;

/**
 * 用户名登录请求类
 */
public final class PasswordLoginHandler extends BaseLoginHandler {

    protected ApiRequests requests = ApiRequestsHolder.getInstance();
    /**
     * Read once, when the handler is created.
     */
    protected String channel = AppSettings.getInstance().channel;
    protected String password;
    protected String userName;

    public PasswordLoginHandler(Context context, LoginCallback callback) {
        super(context, callback);
    }

    /**
     * 保存订单
     */
    public final void saveOrder() {

        Toast.makeText(context, "保存订单", Toast.LENGTH_SHORT).show();

        // 保存用户的账号密码
        String userId = LingJiUserManager.getInstance().getProperty("userid");
        // false makes the callback report a non-third-party login; the password is the signed one
        // kept by login.
        loginWithCredentials(userId, password, false);

        LingJiUserManager.getInstance().saveCredentials(userId, password);

        new StringBuilder().append("userName:").append(userId).append("   userPassWord:").append(password);
    }

    public final void login(String userId, String storedPassword) {
        login(userId, storedPassword, false);
    }

    /**
     * @param signed true when the password is already signed (as returned by registration)
     */
    public final void login(String userId, String storedPassword, boolean signed) {
        thirdParty = false;//重置同时，设为false，即普通登陆
        userName = userId;
        // For example login(id, pw) stores buildSign(pw), while login(id, signedPw, true) stores
        // signedPw as is; this stored value is also what saveOrder and PasswordLoginCallback
        // reuse.
        password = signed ? storedPassword : ServerApi.buildSign(storedPassword);
        String currentChannel = this.channel;
        String currentUserId = userName;
        String currentPassword = password;
        HttpCallback callback = new PasswordLoginCallback(this);

        HttpRequest.Builder builder = new HttpRequest.Builder(ApiConfig.loginUrl);
        builder.method = 1;
        builder.contentType = ApiConfig.contentType;
        builder.addParam("channel", currentChannel);
        builder.addParam("app_version", AppUtils.getVersionCode(BaseLingJiApplication.getContext()));
        builder.addParam("userId", currentUserId);
        builder.addParam("userPW", currentPassword);
        builder.addParam("appkey", ApiRequests.getAppKey());
        VolleyHttpClient.getInstance(BaseLingJiApplication.getContext()).execute(builder.build(), callback);
    }

    protected final void loadDeviceInfo() {
        ApiRequests.requestDeviceInfo(DeviceUtils.getDeviceId(context), new CheckBindingCallback(this));
    }
}
