/*
 * Click handler that sends the delete request for the fragment's current user god. With no network
 * it only shows a long toast and leaves the dialog open. Otherwise it posts the god, user, device
 * and user-god ids to the delete URL, queues the request on the Volley client and closes the
 * dialog at once. DeleteGodResponseListener handles the reply.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.view.View;
import android.widget.Toast;

import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpRequest;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog;
import oms.mmc.lingji.plug.R;
import oms.mmc.util.DebugConfig;
import oms.mmc.util.DeviceUtils;
import oms.mmc.util.NetworkUtil;

final class DeleteGodClickListener implements View.OnClickListener {
	final MainQifuFragment fragment;
	final BaseDialog dialog;
	DeleteGodClickListener(MainQifuFragment F,BaseDialog M){
		fragment = F;
		dialog = M;
	}
	@Override
	public final void onClick(View v) {
		// The dismiss call sits only in the else branch, so the dialog stays visible when offline.
		if (!NetworkUtil.isNetworkAvailable(fragment.mainActivity)) {
			Toast.makeText(fragment.mainActivity, fragment.mainActivity.getString(R.string.qifu_netwrok_unavailable), Toast.LENGTH_LONG).show();
		} else {
			// The per-user last-used god id defaults to 1 when unset. It is captured now so the
			// response handler can tell whether the deleted god was the last-used one.
			int lastDaxianGodId = (Integer) GenericPrefs.getPreference(BaseLingJiApplication.getContext(), new StringBuilder().append("qifutai_last_daxian_index").append(fragment.mainActivity.userId).toString(), 1);
	    	int godId = fragment.userGod.getGodid();
			ApiRequestsHolder.getInstance();
			String userId ="" + fragment.mainActivity.userId;
			String godIdStr =String.valueOf(godId);
			String userGodId = "" + fragment.userGod.getId();
			// The listener keeps godId and the last-used id as read at click time, not at response
			// time.
			final DeleteGodResponseListener listener = new DeleteGodResponseListener(this, godId, lastDaxianGodId);
			String url = ApiConfig.prayGodDelUrl;
			HttpRequest.Builder baseRequest = new HttpRequest.Builder(url);
			baseRequest.method = 1;
			baseRequest.config = ApiConfig.requestConfig;
			baseRequest.addParam("ak", "YOUR_API_KEY");
			baseRequest.addParam("ar", "YOUR_APP_ID");
			baseRequest.addParam("as", "YOUR_API_SECRET");
			baseRequest.addParam("godid", godIdStr);
			baseRequest.addParam("userid", userId);
			baseRequest.addParam("devicesn", DeviceUtils.getDeviceId(BaseLingJiApplication.getContext()));
			baseRequest.addParam("usergodid", userGodId);
			baseRequest.addParam("app_type", "1");
			DebugConfig.log("God delete ---- userId=" + userId +", godId=" + godIdStr + ",userGodID="+userGodId);
			// The request runs asynchronously, so the dialog closes before any reply or error
			// arrives.
			VolleyHttpClient.getInstance(BaseLingJiApplication.getContext()).enqueue(baseRequest.build(),listener);
			dialog.dismiss();
		}
	}
}
