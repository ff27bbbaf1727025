/*
 * Handles the reply to a wish-change request from QiFuMingDengWishActivity. A JSON reply whose
 * status is "1" shows a confirmation toast, lets the activity drop the old wish, and stores
 * activity.wish under the lamp's list id. Any reply, even one that cannot be parsed, then finishes
 * the activity. A network error shows a toast and sets RESULT_CANCELED but leaves the activity
 * open.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.app.Activity;
import android.widget.Toast;

import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.qifumingdeng.database.WishRepository;
import oms.mmc.lingji.plug.R;

import org.json.JSONException;
import org.json.JSONObject;

final class WishSaveCallback extends NoopHttpCallback {
    final QiFuMingDengWishActivity activity;

    WishSaveCallback(QiFuMingDengWishActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onRequestError(HttpError error) {
        Toast.makeText(activity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
        activity.setResult(Activity.RESULT_CANCELED);
    }

    @Override
    public final void onRequestSuccess(String result) {
        try {
            JSONObject object = new JSONObject(result);
            String status = object.optString("status");
            // optString returns "" when status is absent, and such a reply saves nothing. Any
            // other value, such as "0", also saves nothing.
            if (!StringUtils.isEmpty(status) && status.equals("1")) {
                Toast.makeText(activity, R.string.qifu_mingdeng_changewish, Toast.LENGTH_SHORT).show();
                //删除原愿望对象
                activity.onWishSaved();
                //数据库中保存愿望对象
                WishRepository.saveWish(activity.wish, activity.lamp.getList_id());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // finish runs after every reply, whatever its status, including replies that failed to
        // parse.
        activity.finish();
    }
}
