/*
 * Drives the request for an unbind-phone auth code. onStart shows the loading dialog, and success
 * or error dismisses it and sets requestEnabled back to true. A successful reply sets the send
 * button to 60, makes it unclickable and sends message 528 to start the activity's countdown.
 * Failures show the server message, or the generic network text when that is empty.
 */
package oms.mmc.fortunetelling.login.activity;

import android.widget.Toast;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.HttpResponse;
import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.corelibrary.R;

final class UnBindPhoneAuthCodeCallback implements HttpCallback {
  final UnBindPhoneActivity activity;

  UnBindPhoneAuthCodeCallback(UnBindPhoneActivity unBindPhoneActivity) {
    this.activity = unBindPhoneActivity;
  }

  @Override
  public final void onStart() {
    this.activity.loadingDialog.dialog.show();
  }

  @Override
  public final void onSuccess(Object result) {
    // Parsing runs before the dismiss, so a non-string result throws while the dialog is still
    // showing.
    ApiResult parseResult = ResponseParser.parseResult((String) result);
    this.activity.loadingDialog.dialog.dismiss();
    // The request is over: sending again or submitting the code is allowed again.
    this.activity.requestEnabled = true;
    if (parseResult.isSuccess()) {
      // The countdown handler parses this text as its starting count, so it must be a number.
      this.activity.sendCodeButton.setText("60");
      this.activity.sendCodeButton.setClickable(false);
      this.activity.handler.sendEmptyMessage(528);
      Toast.makeText(this.activity, R.string.lingji_regis_phone_authcode_send, Toast.LENGTH_LONG)
          .show();
    } else if (!StringUtils.isEmpty(parseResult.getMessage())) {
      Toast.makeText(this.activity, parseResult.getMessage(), Toast.LENGTH_LONG).show();
    } else {
      Toast.makeText(this.activity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public final void onError(HttpError error) {
    this.activity.loadingDialog.dialog.dismiss();
    this.activity.requestEnabled = true;
    Toast.makeText(this.activity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
  }

  @Override
  public final void onResponse(HttpResponse httpResponse) {
  }
}
