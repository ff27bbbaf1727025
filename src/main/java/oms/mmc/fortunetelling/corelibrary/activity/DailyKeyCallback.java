/*
 * HTTP callback that caches a daily response: when the body parses to a successful ApiResult, the
 * raw string is stored under the LINGJI_KEY_DAILY preference. Failure, error and start callbacks
 * do nothing, so a failed request leaves any earlier cached value in place.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;

final class DailyKeyCallback implements HttpCallback {

  DailyKeyCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSuccess(Object result) {
    // The result is cast to String, so any other result type throws ClassCastException here.
    String content = (String) result;
    ApiResult data = ResponseParser.parseResult(content);
    if (data.isSuccess()) {
      GenericPrefs.putPreference(this.activity, "LINGJI_KEY_DAILY", content);
    }
  }

  @Override
  public final void onFailure(HttpError e) {

  }

  @Override
  public final void onError(HttpError e) {

  }

  @Override
  public final void onStart() {

  }

  final MainActivity activity;
}
