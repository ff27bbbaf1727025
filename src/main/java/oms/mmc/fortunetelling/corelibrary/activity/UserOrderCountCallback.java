/*
 * Reads the order count from the reply. A positive count shows the login tips dialog, and zero or
 * less shows the no-orders-to-sync toast. A network error shows the network toast. A failed
 * status, bad JSON or a non-numeric count shows nothing.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.widget.Toast;

import com.velviria.base.http.error.HttpError;

import org.json.JSONException;
import org.json.JSONObject;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.corelibrary.R;

public final class UserOrderCountCallback extends NoopHttpCallback {

    final UserOrderAcitvity activity;

    public UserOrderCountCallback(UserOrderAcitvity acitvity) {
        activity = acitvity;
    }

    @Override
    public final void onError(HttpError error) {
        Toast.makeText(activity.getApplication(), R.string.lingji_netword_unusual, Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public final void onSuccess(String result) {
        ApiResult apiResult = ResponseParser.parseResult(result);
        if (apiResult.isSuccess()) {
            try {
                JSONObject object = new JSONObject(apiResult.getContent());
                // optString returns the value as text, so a numeric count such as 3 also arrives
                // as "3".
                String temp = object.optString("count");
                // A missing "count" key gives an empty string, and Integer.valueOf then throws
                // NumberFormatException. The catch below handles it along with JSONException.
                int size = Integer.valueOf(temp).intValue();
                // For example, a count of "3" opens the dialog, while "0" or "-1" shows the toast.
                if (size > 0) {
                    activity.showLoginTipsDialog();
                } else {
                    Toast.makeText(activity, R.string.lingji_drawer_list_order_sync_no, Toast.LENGTH_SHORT)
                            .show();
                }
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }
}
