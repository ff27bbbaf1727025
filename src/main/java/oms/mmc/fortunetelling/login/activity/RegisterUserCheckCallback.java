/*
 * Handles the reply to a request made from the register screen. It shows the new-user points toast
 * only when the parsed code is 1 and the activity is still open. Errors, other codes and the start
 * and response events are ignored.
 */
package oms.mmc.fortunetelling.login.activity;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.HttpResponse;
import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.corelibrary.R;

/**
 * 自动添加用户的积分
 * 自动增加积分的回调
 */
final class RegisterUserCheckCallback implements HttpCallback {
    final RegisterActivity activity;

    RegisterUserCheckCallback(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(Object result) {
        // The result must be the response string; the cast throws otherwise.
        ApiResult apiResult = ResponseParser.parseResult((String) result);
        if (apiResult.getCode() == 1 && !this.activity.isFinishing()) {
            this.activity.showToast(R.string.lingji_addscroce_newuser);
        }
    }

    @Override
    public final void onError(HttpError error) {
    }

    @Override
    public final void onResponse(HttpResponse httpResponse) {
    }
}
