/*
 * Starts a third-party login through ShareSDK for the platform named in platformName and passes
 * the outcome to a LoginCallback. authorize sets up the SDK and turns SSO off. It then asks the
 * platform for the user's profile, with a ThirdPartyLoginListener tied back to this object.
 * Results come back as messages on a handler bound to the main looper, so handleMessage, and with
 * it each LoginCallback call, runs on the UI thread. An empty platformName or an unknown platform
 * makes authorize return without doing anything.
 */
package oms.mmc.fortunetelling.login.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;

/**
 * 第三方登录统一工具
 */
public final class ThirdPartyLogin implements Handler.Callback {

    public LoginCallback listener;

    public String platformName;

    private Context context;

    Handler handler = new Handler(Looper.getMainLooper(), this);


    public final void authorize(Context context) {
        // Only the application context is stored, so this object keeps no activity alive.
        this.context = context.getApplicationContext();
        if (TextUtils.isEmpty(platformName)) {
            return;
        }
        ShareSDK.initSDK(this.context);
        Platform plat = ShareSDK.getPlatform(platformName);
        if (plat == null) {
            return;
        }
        // A still-valid authorization is removed first, so the user goes through login again.
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }
        plat.SSOSetting(false);
        plat.setPlatformActionListener(new ThirdPartyLoginListener(this));
        plat.showUser(null);
    }

    @Override
    public final boolean handleMessage(Message msg) {
        boolean ret = false;
        // Message codes: 1 is a cancel, 2 carries a Throwable, and 3 carries an Object[] holding
        // the action name and the user info map. Other codes are ignored, and the method always
        // returns false.
        switch (msg.what) {
            case 1: {
                if (listener != null) {
                    listener.authCancel();
                }
            }
            break;
            case 2: {
                Throwable t = (Throwable) msg.obj;
                String errorMSg = t.getMessage();
                new StringBuilder("caught error: ").append(errorMSg);
                if (listener != null) {
                    listener.authStart();
                }
                t.printStackTrace();
            }
            break;
            case 3: {
                Object[] res = (Object[]) msg.obj;
                String action = (String) res[0];
                @SuppressWarnings("unchecked") HashMap<String, Object> info = (HashMap<String, Object>) res[1];
                if (listener != null) {
                    listener.authComplete(action, info);
                }
            }
            break;
        }
        return ret;
    }
}
