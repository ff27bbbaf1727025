/*
 * Handles the reply to the register screen's request for a phone auth code. Both outcomes first
 * dismiss the progress dialog. On success the code button is set to 60 and made unclickable, and
 * message 528 is sent to the activity's handler to start the countdown. Failures end in a toast.
 */
package oms.mmc.fortunetelling.login.activity;

import android.view.View;
import android.widget.Toast;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.HttpResponse;
import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.corelibrary.R;

final class RegisterAuthCodeCallback implements HttpCallback {
  final RegisterActivity activity;

  RegisterAuthCodeCallback(RegisterActivity registerActivity) {
    this.activity = registerActivity;
  }

  @Override
  public final void onStart() {
  }

  @Override
  public final void onError(HttpError error) {
    this.activity.progressDialog.dialog.dismiss();
    Toast.makeText(this.activity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
  }

  @Override
  public final void onSuccess(Object result) {
    // The result is cast to the raw response string; any other type throws ClassCastException
    // here, before the dialog is dismissed.
    ApiResult apiResult = ResponseParser.parseResult((String) result);
    this.activity.progressDialog.dialog.dismiss();
    if (apiResult.isSuccess()) {
      this.activity.authCodeButton.setText("60");
      this.activity.authCodeButton.setClickable(false);
      this.activity.handler.sendEmptyMessage(528);
      Toast.makeText(this.activity, R.string.lingji_regis_phone_authcode_send, Toast.LENGTH_LONG)
              .show();
      return;
    } else if (apiResult.getCode() == -202) {
      Toast.makeText(this.activity, "\u624b\u673a\u53f7\u7801\u5df2\u6ce8\u518c", Toast.LENGTH_SHORT).show();
      this.activity.alreadyPhoneText.setVisibility(View.VISIBLE);
      return;
    } else if (!StringUtils.isEmpty(apiResult.getMessage())) {
      Toast.makeText(this.activity, apiResult.getMessage(), Toast.LENGTH_LONG).show();
      return;
    } else {
      Toast.makeText(this.activity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
      return;
    }
  }

  @Override
  public final void onResponse(HttpResponse httpResponse) {
  }
}
