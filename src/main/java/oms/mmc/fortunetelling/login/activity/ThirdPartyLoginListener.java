/*
 * Forwards ShareSDK platform events to the ThirdPartyLogin handler as messages, so the handler's
 * thread processes them. Only ACTION_USER_INFOR events are forwarded. A cancel becomes what 1 with
 * the platform, an error what 2 with the Throwable, and a completion what 3 with an array of the
 * platform name and result map. arg2 carries the action in each.
 */
package oms.mmc.fortunetelling.login.activity;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

final class ThirdPartyLoginListener implements PlatformActionListener {
    final ThirdPartyLogin loginActivity;

    ThirdPartyLoginListener(ThirdPartyLogin thirdPartyLogin) {
        this.loginActivity = thirdPartyLogin;
    }

    // 取消
    @Override
    public final void onCancel(Platform platform, int action) {
        if (action == Platform.ACTION_USER_INFOR) {
            Message msg = new Message();
            msg.what = 1;
            msg.arg2 = action;
            msg.obj = platform;
            this.loginActivity.handler.sendMessage(msg);
        }
    }

    // 成功
    @Override
    public final void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        if (action == Platform.ACTION_USER_INFOR) {
            Message msg = new Message();
            msg.what = 3;
            msg.arg2 = action;
            msg.obj = new Object[]{platform.getName(), result};
            this.loginActivity.handler.sendMessage(msg);
        }
    }

    // 错误
    @Override
    public final void onError(Platform platform, int action, Throwable t) {
        if (action == Platform.ACTION_USER_INFOR) {
            Message msg = new Message();
            msg.what = 2;
            msg.arg2 = action;
            msg.obj = t;
            this.loginActivity.handler.sendMessage(msg);
        }
        // The stack trace is printed for errors of every action, forwarded or not.
        t.printStackTrace();
    }
}
