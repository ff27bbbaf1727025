/*
 * Handles the reply to a make-wish request for MakeWishActivity. The loading dialog is dismissed
 * on errors and on every reply. A successful reply yields a wish id and, for wishType 3, a
 * user-god id; the cached UserGod and a new Wish are stored through WishStore. The ids and wish
 * text are then copied into the activity's intent, a result code is set, and the activity
 * finishes. The server codes 21009 and 21012 get their own toasts, and any other failure gets the
 * network-error toast.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.content.Intent;
import android.widget.Toast;

import com.velviria.base.http.error.HttpError;
import com.umeng.analytics.MobclickAgent;

import oms.mmc.util.DebugConfig;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.dao.Wish;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;

import org.json.JSONException;
import org.json.JSONObject;

final class MakeWishCallback extends NoopHttpCallback {
    final MakeWishActivity activity;

    public MakeWishCallback(MakeWishActivity activity) {
        super();
        this.activity = activity;
        // hasSubmitted starts false for every new callback and becomes true only once the client
        // reports that the request started.
        this.activity.hasSubmitted = false;
    }

    @Override
    public final void onRequestStart() {
        super.onRequestStart();
        this.activity.hasSubmitted = true;
    }

    @Override
    public final void onRequestError(HttpError error) {
        this.activity.loadingDialog.dialog.dismiss();
        Toast.makeText(this.activity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onRequestSuccess(String result) {
        if (DebugConfig.DEBUG) {
            new StringBuilder(" wish type= ").append(this.activity.wishType).append(",result").append(result);
        }
        MobclickAgent.onEvent(this.activity, AnalyticsEventKeys.wishResultEvent, AnalyticsEventKeys.wishResultLabel);


        // The reply is parsed before the dialog is dismissed, but the dismissal does not depend on
        // the parse result.
        ApiResult apiResult = ResponseParser.parseResult(result);

        this.activity.loadingDialog.dialog.dismiss();
        if (apiResult.isSuccess()) {

            try {
                JSONObject localJSONObject = new JSONObject(apiResult.getData());
                // A missing wishid defaults to 0, which leads to result code 110 and no saved Wish
                // below.
                int wishId = localJSONObject.optInt("wishid", 0);
                if (this.activity.wishType == 3) {
                    // For wishType 3 the reply's user-god id replaces the activity's value. This
                    // happens before that value is copied into the intent and used for the UserGod
                    // lookup.
                    this.activity.userGodId = localJSONObject.optInt("usergodid", 0);


                    // The timestamp is stored per user. For userId 42 the key is
                    // "QIFUTAI_ADD_GOD_TIME42" and the value is the current time in milliseconds.
                    GenericPrefs.putPreference(this.activity, "QIFUTAI_ADD_GOD_TIME" + this.activity.userId, System.currentTimeMillis());
                }
                // The launching intent is reused as the result data, so the caller receives these
                // extras together with the original ones.
                Intent localIntent = this.activity.getIntent();
                localIntent.putExtra("wishId", wishId);
                localIntent.putExtra("usergodId", this.activity.userGodId);
                localIntent.putExtra("godId", this.activity.godId);
                localIntent.putExtra("wishContent", this.activity.wishText);

                //增加许愿，跟新神仙对象中的wishid
                UserGod localUserGod = WishStore.getUserGod(this.activity, this.activity.userGodId);
                if (localUserGod != null) {
                    localUserGod.setWishid(wishId);
                    WishStore.saveUserGod(this.activity, localUserGod);
                }

                // A nonzero wish id gives result 100 and a locally stored Wish. A zero id gives
                // 110 and stores nothing.
                if (wishId != 0) {
                    this.activity.setResult(100, localIntent);
                    //添加愿望对象
                    Wish wish = new Wish();
                    wish.setContent(this.activity.wishText);
                    wish.setId(wishId);
                    wish.setUsergodid(this.activity.userGodId);
                    WishStore.saveWish(this.activity, wish);
                } else {
                    this.activity.setResult(110, localIntent);
                }
                // The activity finishes only after a successful parse. On a JSONException it stays
                // open and shows a toast.
                this.activity.finish();
            } catch (JSONException localJSONException) {
                localJSONException.printStackTrace();
                Toast.makeText(this.activity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
            }
        } else if (apiResult.getCode() == 21009) {
            Toast.makeText(this.activity, R.string.qifu_xuyuan_tip3, Toast.LENGTH_LONG).show();
        } else if (apiResult.getCode() == 21012) {
            Toast.makeText(this.activity, R.string.qifu_xuyuan_tip4, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.activity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
        }
    }
}
