/*
 * Handles the server reply to a wish edit and also drives the activity's resubmit guard: the
 * constructor clears hasSubmitted and onFinish sets it again. On success the new wish id goes into
 * the activity's intent and the local store, and the activity is closed. Failures only show a
 * toast, so the screen stays open for a retry.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.content.Intent;
import android.widget.Toast;

import com.velviria.base.http.error.HttpError;
import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;
import oms.mmc.util.DebugConfig;

import org.json.JSONException;
import org.json.JSONObject;

        final class EditWishRequestCallback extends NoopHttpCallback
        {
    final EditWishActivity activity;

    public EditWishRequestCallback(EditWishActivity activity)
    {
      this.activity = activity;
      activity.hasSubmitted = false;
    }

    @Override
    public final void onFinish()
    {
      activity.hasSubmitted=true;
      super.onFinish();
    }

    @Override
    public final void onError(HttpError error)
    {
      Toast.makeText(activity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onSuccess(String jsonStr)
    {
      if (DebugConfig.DEBUG);
      // A wishId of 0 is logged as a new-wish event before the reply is checked, so unsuccessful
      // replies are counted too.
      if (activity.wishId == 0) {
        MobclickAgent.onEvent(activity, AnalyticsEventKeys.WISH_EVENT_ID, AnalyticsEventKeys.NEW_WISH_LABEL);
      }
      ApiResult result = ResponseParser.parseResult(jsonStr);
      boolean suc = result.getSuccess();
      if (suc){
        try{
          JSONObject v = new JSONObject(result.getContent());
          // A missing wishid field yields 0. That 0 is still written into the stored UserGod but
          // skips setResult below.
          int id = v.optInt("wishid", 0);
          Intent intent = activity.getIntent();
          intent.putExtra("wishId", id);
          intent.putExtra("usergodId", activity.userGodId);
          intent.putExtra("godId", activity.godId);
          intent.putExtra("wishContent", activity.wishText);

          UserGod userGod = WishStore.getUserGod(activity, activity.userGodId);
          if (userGod != null)
          {
            userGod.setWishid(id);
            WishStore.saveUserGod(activity, userGod);
          }

          // Only a non-zero id sets result code 100 and saves the new text into the cached wish.
          // The activity finishes either way.
          if (id !=0){
            activity.setResult(100, intent);
            if (activity.wish != null)
            {
              activity.wish.setContent(activity.wishText);
              WishStore.saveWish(activity, activity.wish);
            }
          }
          activity.finish();

        }catch(JSONException e){
          e.printStackTrace();
          Toast.makeText(activity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
        }
      }else if (result.getCode() == 21009) {
        // Codes 21009 and 21012 each get their own tip. Any other failure gets the generic network
        // message.
        Toast.makeText(activity, R.string.qifu_xuyuan_tip3, Toast.LENGTH_LONG).show();
      } else if (result.getCode() == 21012) {
         Toast.makeText(activity, R.string.qifu_xuyuan_tip4, Toast.LENGTH_LONG).show();
      }else{
        Toast.makeText(activity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
      }
    }
  }
