/*
 * Reports the outcome of a binding request with a toast, then saves the order through the handler
 * whether the request succeeded, failed or errored.
 */
package oms.mmc.fortunetelling.login.account;

import android.widget.Toast;

import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.corelibrary.R;

public final class BindResultCallback extends NoopHttpCallback {

    final PasswordLoginHandler handler;

    public BindResultCallback(PasswordLoginHandler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public void onError(HttpError error) {
        Toast.makeText(this.handler.context, R.string.lingji_login_tip_text3, Toast.LENGTH_LONG).show();
        this.handler.saveOrder();
    }

    @Override
    public void onSuccess(String response) {
        ApiResult parseResult = ResponseParser.parseResult(response);
        // Success needs both a successful result and the word success in the data; anything else,
        // such as a successful result whose data lacks it, shows the failure toast.
        if (parseResult.isSuccess() && parseResult.getData().contains("success")) {
            Toast.makeText(this.handler.context, R.string.lingji_login_tip_text2, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.handler.context, R.string.lingji_login_tip_text3, Toast.LENGTH_LONG).show();
        }
        this.handler.saveOrder();
    }
}
