/*
 * Sends the edited wish to the server when the confirmation button is pressed. The ids are read
 * from the activity at click time, not when the dialog opened. The request goes through the shared
 * Volley client with an EditWishRequestCallback, and the dialog is dismissed as soon as the
 * request is queued, without waiting for the reply.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.content.Context;
import android.view.View;

import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpRequest;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.util.DebugConfig;
import oms.mmc.util.DeviceUtils;

        final class EditWishConfirmListener
                implements View.OnClickListener
        {
    final EditWishClickListener clickListener;
    final String wishText;
    final oms.mmc.fortunetelling.baselibrary.widget.CustomDialog dialog;

    EditWishConfirmListener(EditWishClickListener clickListener, String wishText, oms.mmc.fortunetelling.baselibrary.widget.CustomDialog dialog)
    {
      this.clickListener = clickListener;
      this.wishText = wishText;
      this.dialog = dialog;
    }

    @Override
	public final void onClick(View v)
    {
      String godId = clickListener.activity.godId + "";
      String wishContent = wishText;
      int wishid = clickListener.activity.wishId;
      long usergodId = clickListener.activity.userGodId;
      long userId = clickListener.activity.userId;
      // Building the callback sets activity.hasSubmitted to false before the request is sent.
      // Further taps on the submit button are then ignored until the callback's onFinish sets it
      // back.
      EditWishRequestCallback callback = new EditWishRequestCallback(clickListener.activity);
      String contentType = ApiConfig.contentType;
      Context context = BaseLingJiApplication.getContext();
      HttpRequest.Builder builder = new HttpRequest.Builder(ApiConfig.prayWishShowUrl);
      builder.method = 1;
      builder.contentType = contentType;
      builder.addParam("ak", "YOUR_API_KEY");
      builder.addParam("ar", "YOUR_APP_NAME");
      builder.addParam("as", "YOUR_API_SECRET");
      builder.addParam("content", wishContent);
      builder.addParam("godid", godId);
      // wishid and the two long ids are added as boxed numbers, while godid was turned into a
      // string above, so a godId of 7 is sent as "7".
      builder.addParam("wishid", Integer.valueOf(wishid));
      builder.addParam("usergodid", Long.valueOf(usergodId));
      builder.addParam("userid", Long.valueOf(userId));
      builder.addParam("devicesn", DeviceUtils.getDeviceId(BaseLingJiApplication.getContext()));
      builder.addParam("app_type", "1");
      if (DebugConfig.DEBUG)
      {
        new StringBuilder("RequestChangeWish--godid=").append(godId).append("---wishid=").append(wishid).append("--userGodid=").append(usergodId).append("--userid=").append(userId);
      }
      HttpRequest localHttpRequest = builder.build();
      VolleyHttpClient.getInstance(context).sendRequest(localHttpRequest, callback);
      dialog.dismiss();
    }
  }
