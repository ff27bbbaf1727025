/*
 * Push adapter variant with its own default plugin id resource. It copies action_content into
 * click_url for action 2, leaves action 4 to the base class, and turns action 5 into a store
 * listing view.
 */
package oms.mmc.push.adapter;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import oms.mmc.R;
import oms.mmc.util.StringUtils;

/**
 * GM的Android Adapter 
 */
public class GMPushAdapter extends PushAdapter {

	@Override
	public String getPluginId(Context context) {
		String pluginId = super.getPluginId(context);
		if (StringUtils.isEmpty(pluginId)) {
			return context.getString(R.string.oms_mmc_push_default_cm_id);
		}
		return pluginId;
	}
	

	@Override
	public PendingIntent action2(Intent pushIntent, Context mContext) {
		pushIntent.putExtra("click_url", pushIntent.getStringExtra("action_content"));
		return super.action2(pushIntent, mContext);
	}

	@Override
	public PendingIntent action4(Intent pushIntent, Context mContext) {
		return super.action4(pushIntent, mContext);
	}

	@Override
	public PendingIntent action5(Intent pushIntent, Context mContext) {
		// action_content holds the package name used in the listing URI.
		String packageName = pushIntent.getStringExtra("action_content");
		
		pushIntent.setAction(Intent.ACTION_VIEW);
		pushIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The class is named in another app's package, so the redirect's Class.forName cannot load
		// it here and the intent is started as an activity.
		pushIntent.setClassName("com.android.vending", "com.google.android.finsky.activities.MainActivity");
		pushIntent.setData(Uri.parse("market://details?id=" + packageName));

		return super.action5(pushIntent, mContext);
	}
	
}
