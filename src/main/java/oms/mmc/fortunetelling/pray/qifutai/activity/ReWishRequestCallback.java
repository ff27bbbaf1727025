/*
 * Handles the reply to a re-wish request. Its constructor clears the activity's enabled flag and
 * onRequestFinish sets it again, so ReWishSubmitListener ignores taps in between. On success it
 * reads the new wish id from the data JSON, stores it on the local user-god record, puts it with
 * the other wish fields on the activity's intent, sets result 100 when the id is non-zero, and
 * finishes. Codes 21009 and 21012 show their own tips.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.content.Intent;
import android.widget.Toast;

import com.velviria.base.http.error.HttpError;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;
import oms.mmc.util.DebugConfig;

final class ReWishRequestCallback extends NoopHttpCallback {
    final ReWishActivity activity;

    public ReWishRequestCallback(ReWishActivity activity) {
        this.activity = activity;
        // block further submits until the request finishes
        activity.enabled = false;
    }

    @Override
    public final void onRequestFinish() {
        // The flag is set again before the base class's finish handling runs.
        activity.enabled = true;
        super.onRequestFinish();
    }

    @Override
    public final void onRequestError(HttpError httpError) {
        Toast.makeText(activity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onRequestSuccess(String content) {
        boolean debug = DebugConfig.DEBUG;
        ReWishActivity activity2 = activity;
        // The analytics event fires only when the activity's wish id is 0, and it fires before the
        // reply is parsed.
        if (activity2.wishId == 0) {
            MobclickAgent.onEvent(activity2, AnalyticsEventKeys.wishEvent, AnalyticsEventKeys.reWishLabel);
        }
        ApiResult result = ResponseParser.parseResult(content);
        if (result.isSuccess()) {
            try {
                JSONObject jSONObject = new JSONObject(result.getData());
                // A missing wishid becomes 0. The stored record is still updated, but setResult is
                // skipped.
                int optInt = jSONObject.optInt("wishid", 0);
                // The extras go on the activity's own launch intent, which is then returned as the
                // result data.
                Intent intent = activity.getIntent();
                intent.putExtra("wishId", optInt);
                intent.putExtra("usergodId", activity.userGodId);
                intent.putExtra("godId", activity.godId);
                intent.putExtra("wishContent", activity.content);
                UserGod userGod = WishStore.getUserGod(activity, activity.userGodId);
                if (userGod != null) {
                    userGod.setWishid(optInt);
                    WishStore.saveUserGod(activity, userGod);
                }
                if (optInt != 0) {
                    activity.setResult(100, intent);
                }
                // The activity finishes even when wishid is 0, in which case no result is set.
                activity.finish();
            } catch (JSONException e) {
                // Malformed data JSON shows the network-error toast and leaves the screen open.
                e.printStackTrace();
                Toast.makeText(activity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
            }
        } else if (result.getCode() == 21009) {
            Toast.makeText(activity, R.string.qifu_xuyuan_tip3, Toast.LENGTH_LONG).show();
        } else if (result.getCode() == 21012) {
            Toast.makeText(activity, R.string.qifu_xuyuan_tip4, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
        }
    }
}
