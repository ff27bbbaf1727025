/*
 * Submit button handler for HuanYuanAtivity. It sends the text typed in contentEdit to the votive
 * URL together with the god, user, wish and device ids, and HuanYuanRequestCallback handles the
 * reply. An empty field only shows a tip and sends nothing.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpRequest;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.lingji.plug.R;
import oms.mmc.util.DeviceUtils;

        final class HuanYuanSubmitListener
                implements View.OnClickListener
        {
    final HuanYuanAtivity activity;

    HuanYuanSubmitListener(HuanYuanAtivity activity)
    {
      this.activity = activity;
    }

    @Override
	public final void onClick(View v)
    {
      String content = activity.contentEdit.getText().toString();
      if ("".equals(content))
        Toast.makeText(activity, R.string.qifu_huanyuan_tip, Toast.LENGTH_LONG).show();
      else {
        // godid and userid are sent as strings, so a godId of 12 becomes "12", while wishid is
        // added as a boxed Integer.
        String godid = activity.godId + "";
        String userid = activity.userId + "";
        int wishid = activity.wishId;
        String contentType = ApiConfig.contentType;
        Context context = BaseLingJiApplication.getContext();
        HttpRequest.Builder builder = new HttpRequest.Builder(ApiConfig.prayWishVotiveUrl);
        builder.method = 1;
        builder.contentType = contentType;
        builder.addParam("ak", "YOUR_API_KEY");
        builder.addParam("ar", "YOUR_APP_NAME");
        builder.addParam("as", "YOUR_API_SECRET");
        builder.addParam("godid", godid);
        builder.addParam("userid", userid);
        builder.addParam("devicesn", DeviceUtils.getDeviceId(BaseLingJiApplication.getContext()));
        builder.addParam("wishid", Integer.valueOf(wishid));
        builder.addParam("content", content);
        HttpRequest localHttpRequest = builder.build();
        // Each tap with non-empty text builds a new request and a new callback that holds this
        // activity.
        VolleyHttpClient.getInstance(context).sendRequest(localHttpRequest, new HuanYuanRequestCallback(activity));
      }
    }
  }
