package oms.mmc.fortunetelling.login.activity;

import android.widget.Toast;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import oms.mmc.fortunetelling.baselibrary.R;
import oms.mmc.fortunetelling.corelibrary.model.Open;

/**
 * 第三方平台授权的结果：授权成功后用平台的 openid/token 登录灵机账号
 */
final class ThirdPartyLoginCallback implements LoginCallback {

    final LoginActivity activity;
    final String platformName;

    ThirdPartyLoginCallback(LoginActivity activity, String platformName) {
        this.activity = activity;
        this.platformName = platformName;
    }

    @Override
    public final void authComplete(String action, HashMap<String, Object> info) {
        Platform plat = ShareSDK.getPlatform(platformName);
        if (plat == null) {
            return;
        }
        Open open = Open.parseOpen(platformName, info);
        open.openId = plat.getDb().getUserId();
        open.token = plat.getDb().getToken();
        open.secret = plat.getDb().getTokenSecret();
        open.openType = platformName;
        LoginActivity.loginOpen(activity, open);
    }

    @Override
    public final void authStart() {
        // 授权出错：登录没有开始，等待框也要收起
        activity.hideLoading();
        Toast.makeText(activity, R.string.lingji_netword_unusual, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void authCancel() {
        activity.hideLoading();
    }
}
