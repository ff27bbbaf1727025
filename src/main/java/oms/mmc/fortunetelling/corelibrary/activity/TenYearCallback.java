package oms.mmc.fortunetelling.corelibrary.activity;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;

public final class TenYearCallback extends NoopHttpCallback {
  TenYearCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSuccess(String s) {
    super.onSuccess(s);
    ApiResult data = ResponseParser.parseResult(s);
    // The flag is keyed per user id. It is set on success and also on codes -3 and -2, so those do
    // not retry; only success shows the dialog.
    if (data.isSuccess()) {
      GenericPrefs.putPreference(this.activity, "tenYear_user" + this.activity.userInfo.getId(), true);
      MainActivity.showTenYearDialog(this.activity);
    } else if (data.getCode() == -3 || data.getCode() == -2) {
      GenericPrefs.putPreference(this.activity, "tenYear_user" + this.activity.userInfo.getId(), true);
    }
  }

  final MainActivity activity;
}
