/*
 * Handles the device-info lookup made after a password login. If the server reports existing
 * records for this device, the LoginCallback is told through onHasRecords; if it reports none, the
 * handler saves the order at once.
 */
package oms.mmc.fortunetelling.login.account;

import android.widget.Toast;

import com.velviria.base.http.HttpResponse;
import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.corelibrary.R;

import org.json.JSONException;
import org.json.JSONObject;

final class CheckBindingCallback extends NoopHttpCallback {

    final PasswordLoginHandler handler;

    public CheckBindingCallback(PasswordLoginHandler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public void onError(HttpError error) {
        this.handler.loginCallback.hideLoading();
        Toast.makeText(this.handler.context, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(HttpResponse response) {
    }

    @Override
    public void onSuccess(String response) {
        ApiResult parseResult = ResponseParser.parseResult(response);
        // A result that is not successful is ignored: no toast, no callback and no order save.
        if (parseResult.isSuccess()) {
            try {
                JSONObject jsonCheckResult = new JSONObject(parseResult.getData());
                // count arrives as a string; for example "2" gives 2 and calls onHasRecords, while
                // "0" saves the order.
                int bindCount = Integer.valueOf(jsonCheckResult.getString("count")).intValue();
                if (bindCount > 0) {
                    this.handler.loginCallback.onHasRecords();
                } else {
                    this.handler.saveOrder();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
