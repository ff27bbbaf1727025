/*
 * Sends the wish typed in a confirm dialog to the server. It closes that dialog, shows the
 * activity's loading dialog, logs an analytics event and hands the reply to MakeWishCallback. A
 * wishType of 0 builds a POST-style request to the wish URL that carries the existing user-god id.
 * Any other wishType goes through ApiRequests.requestAddGodAd with the user and god ids as
 * strings.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.view.View;

import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import oms.mmc.util.DeviceUtils;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog;

/**
 * 确认增加许愿
 */
final class ConfirmWishClickListener implements View.OnClickListener {
    final MakeWishClickListener owner;
    final BaseDialog dialog;
    /**
     * Wish text captured when the dialog's confirm button was wired up; it is sent as the request
     * content in both branches.
     */
    final String wishContent;

    ConfirmWishClickListener(MakeWishClickListener owner, BaseDialog dialog, String wishContent) {
        this.owner = owner;
        this.dialog = dialog;
        this.wishContent = wishContent;
    }

    @Override
    public final void onClick(View view) {
        // The confirm dialog is closed before the loading dialog opens. MakeWishCallback dismisses
        // the loading dialog when the request fails or a reply arrives.
        dialog.dismiss();
        owner.activity.loadingDialog.dialog.show();
        // The ids are read from the activity at click time, so any change made to them before the
        // click is sent.
        if (owner.activity.wishType == 0) {
            MobclickAgent.onEvent(owner.activity, AnalyticsEventKeys.makeWishEvent, AnalyticsEventKeys.wishExistingGodLabel);
            long userGodId = owner.activity.userGodId;
            int godId = owner.activity.godId;
            String wishText = wishContent;
            long userId = owner.activity.userId;
            MakeWishCallback httpCallback = new MakeWishCallback(owner.activity);
            HttpRequest.Builder builder = new HttpRequest.Builder(ApiConfig.prayWishUrl);

            builder.method = 1;
            builder.contentType = ApiConfig.contentType;
            builder.addParam("ak", "YOUR_ACCESS_KEY");
            builder.addParam("ar", "YOUR_APP_NAME");
            builder.addParam("as", "YOUR_ACCESS_SECRET");
            builder.addParam("usergodid", userGodId);
            builder.addParam("godid", godId);
            builder.addParam("content", wishText);
            builder.addParam("userid", userId);
            // The device id comes from the application context, so it does not depend on this
            // listener's activity.
            builder.addParam("devicesn", DeviceUtils.getDeviceId(BaseLingJiApplication.getContext()));
            builder.addParam("app_type", 1 + "");

            HttpRequest request = builder.build();
            // The request runs asynchronously on the shared client instance. Results arrive in
            // MakeWishCallback, which updates the same activity.
            VolleyHttpClient.getInstance(BaseLingJiApplication.getContext()).execute(request, httpCallback);
        } else {
            MobclickAgent.onEvent(owner.activity, AnalyticsEventKeys.makeWishEvent, AnalyticsEventKeys.wishNewGodLabel);
            // No user-god id is sent here, and the fourth argument is fixed to "0".
            // MakeWishCallback reads a usergodid from the reply only when wishType is 3.
            ApiRequests.requestAddGodAd(owner.activity.userId + "", owner.activity.godId + "",
                    wishContent, "0", new MakeWishCallback(owner.activity));
        }
    }
}
