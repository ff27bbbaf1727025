/*
 * Redirect adapter that starts the wrapped notification intent right away. Then, on a background
 * thread, it posts a click report with the push id, plugin id and device id. It calls the host
 * service's finish only after that request ends.
 */
package oms.mmc.push.adapter;

import android.content.Context;
import android.content.Intent;

import oms.mmc.util.DeviceUtils;
import oms.mmc.push.TrendsAdapter;
import oms.mmc.push.data.HttpPostData;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class PushRedirectAdapter extends RedirectAdapter {
	public static void setPostIntent(Context context, Intent target){
		target.putExtra("class_name", PushRedirectAdapter.class.getName());
		TrendsAdapter.setPostIntent(context, target);
	}
	
	@Override
	protected void onInit() {
		redirect();
		new Thread(new Runnable() {
			@Override
			public void run() {
				Intent intent = getEnterIntent();
				String mobileid = DeviceUtils.getDeviceId(getTrendsComponent());
				try {
					HttpPostData xhr = new HttpPostData();
					JSONObject data = new JSONObject();
					// Sends -1 when the push intent has no push_id.
					data.put("id", intent.getIntExtra("push_id", -1));
					data.put("pluginId", intent.getStringExtra("pluginId"));
					data.put("mobileid", mobileid);
					String rs = xhr.getData(new BasicNameValuePair("secretKey", "AndroidNotice_tjClick"),
							new BasicNameValuePair("data", data.toString()),
							new BasicNameValuePair("action", "AndroidNotice_tjClick"));
					JSONObject rsJson = new JSONObject(rs);
					int status = rsJson.getInt("status");
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Runs after success or failure, so the service count drops once for each redirect
				// even when the report fails.
				getTrendsComponent().finish();
			}
		}).start();
	}
}
