/*
 * Confirm button handler for the re-wish dialog. It sends the new wish text and the activity's
 * god, wish, user-god and user ids to the reset-wish endpoint through the shared Volley client.
 * ReWishRequestCallback handles the reply, and the dialog is then closed.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.view.View;

import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpRequest;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.widget.CustomDialog;
import oms.mmc.util.DebugConfig;
import oms.mmc.util.DeviceUtils;

final class ReWishConfirmListener implements View.OnClickListener {
    final ReWishSubmitListener parent;
    final String content;
    final CustomDialog dialog;

    ReWishConfirmListener(ReWishSubmitListener parent, String content, CustomDialog dialog) {
        this.parent = parent;
        this.content = content;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        ReWishActivity activity = parent.activity;
        // String concatenation turns the god id into text, so an id of 7 becomes "7".
        String godId = "" + activity.godId;
        String wishContent = content;
        int wishId = activity.wishId;
        long userGodId = activity.userGodId;
        long userId = activity.userId;
        // Created before the request is built because its constructor clears activity.enabled,
        // which blocks another submit while this one is pending.
        ReWishRequestCallback callback = new ReWishRequestCallback(activity);
        HttpRequest.Builder builder = new HttpRequest.Builder(ApiConfig.prayWishResetIssueUrl);
        builder.method = 1;
        builder.contentType = ApiConfig.contentType;
        builder.addParam("ak", "YOUR_APP_KEY");
        builder.addParam("ar", "YOUR_APP_ID");
        builder.addParam("as", "YOUR_APP_SECRET");
        // Sends the text captured when the dialog opened, not whatever the edit box holds now.
        builder.addParam("content", wishContent);
        builder.addParam("godid", godId);
        builder.addParam("wishid", Integer.valueOf(wishId));
        builder.addParam("usergodid", Long.valueOf(userGodId));
        builder.addParam("userid", Long.valueOf(userId));
        // The device id is read through the application context rather than the activity.
        builder.addParam("devicesn", DeviceUtils.getDeviceId(BaseLingJiApplication.getContext()));
        builder.addParam("app_type", "1");
        if (DebugConfig.DEBUG) {
            // the debug message is built but never logged
            StringBuilder sb = new StringBuilder();
            sb.append("RequestReWish--godid=").append(godId).append("---wishid=").append(wishId).append("--userGodid=").append(userGodId).append("--userid=").append(userId);
        }
        // The request is queued before the dialog closes; the reply arrives later on the callback.
        VolleyHttpClient.getInstance(BaseLingJiApplication.getContext()).request(builder.build(), callback);
        dialog.dismiss();
    }
}
