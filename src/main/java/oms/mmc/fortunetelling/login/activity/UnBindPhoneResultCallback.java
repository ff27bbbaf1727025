/*
 * Handles the reply to the unbind-phone submission. onStart shows the loading dialog, and both
 * success and error dismiss it and set requestEnabled to true again. On a successful result the
 * user manager is refreshed, lingji_userdata_change is broadcast and the screen finishes. Other
 * results show the server message or, when that is empty, the app-version text.
 */
package oms.mmc.fortunetelling.login.activity;

import android.widget.Toast;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.HttpResponse;
import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.pay.BroadcastHelper;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;

final class UnBindPhoneResultCallback implements HttpCallback {
  final UnBindPhoneActivity activity;

  UnBindPhoneResultCallback(UnBindPhoneActivity unBindPhoneActivity) {
    this.activity = unBindPhoneActivity;
  }

  @Override
  public final void onStart() {
    // onStart runs before each request starts; on this screen that happens before the loading
    // dialog is dismissed.
    this.activity.loadingDialog.dialog.show();
  }

  @Override
  public final void onError(HttpError error) {
    // requestEnabled is reset so the user can submit again after a network error.
    this.activity.requestEnabled = true;
    this.activity.loadingDialog.dialog.dismiss();
    Toast.makeText(this.activity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
  }

  @Override
  public final void onSuccess(Object result) {
    // The result must be the response string; any other type throws ClassCastException before the
    // dialog is dismissed.
    String str = (String) result;
    new StringBuilder("\u7ed1\u5b9a\u7ed3\u679c:").append(str.toString());
    ApiResult parseResult = ResponseParser.parseResult(str);
    this.activity.loadingDialog.dialog.dismiss();
    this.activity.requestEnabled = true;
    // Refresh and broadcast run before finish(), which only schedules the close.
    if (parseResult.isSuccess()) {
      LingJiUserManager.getInstance().refresh();
      BroadcastHelper.sendBroadcast(this.activity, "lingji_userdata_change");
      this.activity.finish();
    } else if (!StringUtils.isEmpty(parseResult.getMessage())) {
      Toast.makeText(this.activity, parseResult.getMessage(), Toast.LENGTH_LONG).show();
    } else {
      Toast.makeText(this.activity, R.string.lingji_appversion_unusual, Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public final void onResponse(HttpResponse httpResponse) {
  }
}
