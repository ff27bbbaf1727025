/*
 * Handles the reply to the order sync request. Only a successful reply whose content contains
 * "success" marks orders as synced and shows the long success toast. Any other reply, or a network
 * error, shows the short failure toast.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.widget.Toast;

import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.util.ScorePrefs;
import oms.mmc.fortunetelling.corelibrary.R;

public final class UserOrderSyncCallback extends NoopHttpCallback {

    final UserOrderAcitvity activity;

    public UserOrderSyncCallback(UserOrderAcitvity acitvity) {
        activity = acitvity;
    }

    @Override
    public final void onError(HttpError error) {
        Toast.makeText(activity.getApplication(), R.string.lingji_login_tip_text3, Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public final void onSuccess(String result) {
        ApiResult apiResult = ResponseParser.parseResult(result);
        // The content check is a substring match, so content such as {"msg":"success"} passes.
        if (apiResult.isSuccess() && apiResult.getContent().contains("success")) {
            // Marks orders as synced before the toast, using the same ScorePrefs call as the clear
            // button.
            ScorePrefs.markOrderSynced(activity);

            Toast.makeText(activity.getApplication(), R.string.lingji_login_tip_text2, Toast.LENGTH_LONG)
                    .show();
        } else {
            Toast.makeText(activity.getApplication(), R.string.lingji_login_tip_text3, Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
