package oms.mmc.fortunetelling.login.activity;

import android.widget.Toast;

import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.corelibrary.R;

final class UnBindEmailResultListener extends NoopHttpCallback {
  final UnBindEmailActivity activity;

  public UnBindEmailResultListener(UnBindEmailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onError(HttpError error) {
    // The request button is enabled again on network error or a failed result; on success it stays as it was.
    this.activity.requestButton.setClickable(true);
    this.activity.loadingDialog.dialog.dismiss();
    Toast.makeText(this.activity.getApplication(), R.string.lingji_netword_unusual, Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void onSuccess(String str) {
    new StringBuilder("\u90ae\u7bb1\u89e3\u7ed1\u7ed3\u679c:").append(str.toString());
    ApiResult parseResult = ResponseParser.parseResult(str);
    this.activity.loadingDialog.dialog.dismiss();
    // Success is handed to the activity's showUnbindTipsDialog method; failure prefers the server message
    // over the generic text.
    if (parseResult.isSuccess()) {
      this.activity.showUnbindTipsDialog();
    } else if (!StringUtils.isEmpty(parseResult.getMessage())) {
      this.activity.requestButton.setClickable(true);
      Toast.makeText(this.activity, parseResult.getMessage(), Toast.LENGTH_LONG).show();
    } else {
      this.activity.requestButton.setClickable(true);
      // An empty server message falls back to the version error string, not the network one.
      Toast.makeText(this.activity, R.string.lingji_appversion_unusual, Toast.LENGTH_LONG).show();
    }
  }
}
