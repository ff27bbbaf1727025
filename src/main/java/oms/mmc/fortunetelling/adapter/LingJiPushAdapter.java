/*
 * Turns a tapped push message into a PendingIntent that opens WebBrowserActivity on the URL
 * carried in the "action_content" extra. The base PushAdapter builds the PendingIntent from the
 * rewritten intent.
 */
package oms.mmc.fortunetelling.adapter;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import oms.mmc.app.WebBrowserActivity;
import oms.mmc.push.adapter.PushAdapter;
import oms.mmc.web.WebIntentParams;

public class LingJiPushAdapter extends PushAdapter {
	/**
	 * 注册应用ID
	 */
	@Override
	public String getPluginId(Context context) {
		// Fixed id that the push service uses for this app.
		return "oms.mmc.fortunetelling";
	}

	@Override
	public PendingIntent action2(Intent intent, Context context) {
		//视项目情况修改
		intent.setData(Uri.parse(intent.getStringExtra("action_content")));
		intent.setClass(context, WebBrowserActivity.class);
		// WebBrowserActivity reads its url from the params extra and closes without it
		WebIntentParams params = new WebIntentParams();
		// The same "action_content" string serves as both the intent's data URI and the params
		// URL.
		params.url = intent.getStringExtra("action_content");
		intent.putExtra("com_velviria_web_intent_params", params);
		return super.action2(intent, context);
	}
}
