/*
 * Handles replies to profile update requests from the user info screen. Code 1 refreshes the
 * activity's manager; any other code, or a network error, shows a short toast.
 */
package oms.mmc.fortunetelling.login.activity;

import android.widget.Toast;

import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.corelibrary.R;

import com.velviria.core.log.Logger;

/**
 * 修改用户信息请求的回调
 */
public final class UserInfoUpdateListener extends NoopHttpCallback {
  final UserInfoActivity activity;

  public UserInfoUpdateListener(UserInfoActivity userInfoActivity) {
    this.activity = userInfoActivity;
  }

  @Override
  public final void onError(HttpError error) {
    Toast.makeText(this.activity, R.string.lingji_netword_unusual, Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void onSuccess(String str) {
    // Every reply is logged raw, before parsing.
    Logger.info("\u4fee\u6539\u6210\u529f:" + str);
    if (ResponseParser.parseResult(str).getCode() == 1) {
      // No toast is shown on success; only the manager is refreshed.
      this.activity.manager.refresh();
    } else {
      Toast.makeText(this.activity, R.string.lingji_appversion_unusual, Toast.LENGTH_SHORT).show();
    }
  }
}
