/*
 * Handles the reply to the wish update request, and every path dismisses the waiting dialog first.
 * A reply whose JSON status is "1" leads to local saves of the wish and the user-lamp record under
 * the lamp's order id, followed by GongFengDialog. Any other status, a request error or unparsable
 * JSON shows the network toast and keeps the user on the form to try again.
 */
package oms.mmc.fortunetelling.qifumingdeng.module.activity;

import android.widget.Toast;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.fortunetelling.qifumingdeng.database.WishRepository;
import oms.mmc.lingji.plug.R;

import org.json.JSONException;
import org.json.JSONObject;

final class WishSubmitCallback implements HttpCallback {
    final WishActivity activity;

    WishSubmitCallback(WishActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object response) {
        // The response is cast to String, so the HTTP client must deliver the body as text.
        String json = (String) response;
        activity.waitDialog.dismiss();
        try {
            JSONObject object = new JSONObject(json);
            String status = object.optString("status");
            // A missing status comes back from optString as an empty string, which fails this
            // check like any value other than "1".
            if (!StringUtils.isEmpty(status) && status.equals("1")) {
                Toast.makeText(activity, R.string.qifu_mingdeng_changewish, Toast.LENGTH_SHORT).show();
                // Local saves happen only after the server accepts the wish, so the failure
                // branches store nothing.
                WishRepository.saveWish(activity.wish, activity.lamp.getOrderId());
                WishStore.saveUserLamp(activity, activity.userLamp, activity.lamp.getOrderId());
                WishActivity.showGongFengDialog(activity);
            } else {
                //状态错误的情况
                Toast.makeText(activity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            // A malformed reply shows the network error, and the user stays on the form.
            e.printStackTrace();
            Toast.makeText(activity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onError(HttpError error) {
        activity.waitDialog.dismiss();
        Toast.makeText(activity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
    }
}
