/*
 * Handles the server reply after user info is submitted from perfectionUserInfoActivity. A network
 * error only shows a toast. A reply whose parsed status is 1 refreshes LingJiUserManager,
 * broadcasts "lingji_userdata_change", shows a success toast, logs a signup event and finishes the
 * activity. Any other status shows a failure toast and leaves the activity open.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.widget.Toast;

import com.velviria.base.http.error.HttpError;
import com.velviria.core.log.Logger;
import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.pay.BroadcastHelper;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;

public final class UserInfoSubmitCallback
        extends NoopHttpCallback {

    public UserInfoSubmitCallback(perfectionUserInfoActivity activity1) {
        activity = activity1;
    }

    @Override
    public final void onError(HttpError error) {
        Toast.makeText(activity, R.string.lingji_netword_unusual, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onMessage(String s) {
        Logger.info((new StringBuilder("完善用户信息结果:")).append(s.toString()).toString());
        if (ResponseParser.parseResult(s).getStatus() == 1) {
            LingJiUserManager.getInstance().refresh();
            BroadcastHelper.sendBroadcast(activity, "lingji_userdata_change");
            Toast.makeText(activity, R.string.lingji_user_modify_info_success, Toast.LENGTH_SHORT).show();
            String action = activity.getIntent().getAction();
            // The null check comes before equals so a missing action doesn't throw. An intent
            // action of "yunshi" logs fortunetellingSignup; a null or different action logs
            // fortunetellingSignup2.
            if (action != null && action.equals("yunshi")) {
                MobclickAgent.onEvent(activity, AnalyticsEventKeys.fortunetellingSignup, AnalyticsEventKeys.labelUserInfoDone);
            } else {
                MobclickAgent.onEvent(activity, AnalyticsEventKeys.fortunetellingSignup2, AnalyticsEventKeys.labelUserInfoDone);
            }
            activity.finish();
        } else {
            Toast.makeText(activity, R.string.lingji_user_modify_info_fail, Toast.LENGTH_SHORT).show();
        }

    }

    final perfectionUserInfoActivity activity;
}
