/*
 * Login callback that acts only on completed authorization. It builds an Open from the login type
 * and user info, fills its id, token, secret, gender and type from the ShareSDK platform's stored
 * data, and passes it to YiqiwenFragment.sendOpenUserInfo.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;

import oms.mmc.fortunetelling.corelibrary.model.Open;
import oms.mmc.fortunetelling.login.activity.LoginCallback;

final class YiqiwenLoginCallback implements LoginCallback {
    final YiqiwenFragment fragment;

    YiqiwenLoginCallback(YiqiwenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void authStart() {

    }

    @Override
    public final void authComplete(String openType, HashMap<String, Object> userInfo) {
        Open open = Open.parseOpen(openType, userInfo);
        // The platform is looked up with the same openType string used to parse the user info.
        Platform plat = ShareSDK.getPlatform(openType);
        open.openId = plat.getDb().getUserId();
        open.token = plat.getDb().getToken();
        open.secret = plat.getDb().getTokenSecret();
        open.sex = plat.getDb().getUserGender();
        open.openType = openType;

        YiqiwenFragment.sendOpenUserInfo(fragment, open);
    }

    @Override
    public final void authCancel() {

    }
}
