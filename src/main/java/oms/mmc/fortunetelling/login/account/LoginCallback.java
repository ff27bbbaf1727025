/*
 * Lets a login screen hide its loading window, supply its Intent, and receive record and login
 * results.
 */
package oms.mmc.fortunetelling.login.account;

import android.content.Intent;

import oms.mmc.fortunetelling.baselibrary.data.ApiResult;

public interface LoginCallback {

    // 通知操作者隐藏登录状态窗口
    void hideLoading();

    Intent getIntent();

    void onHasRecords();

    // 登录结果回调
    void onLoginResult(Intent intent, ApiResult result, boolean thirdParty);
}
