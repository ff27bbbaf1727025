/*
 * Reports whether the device has an active network connection that is available.
 */
package com.velviria.core.share.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {

	/**
	 * 检查Internet连接是否可用
	 * 
	 * @param context
	 *            Context
	 * @return boolean
	 */
	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo networkInfo = null;
		if (context != null) {
			ConnectivityManager ctyMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (ctyMgr != null) {
				networkInfo = ctyMgr.getActiveNetworkInfo();
			}
		}
		// A null context, a missing connectivity service or no active network all count as
		// unavailable.
		if (networkInfo == null) {
			return false;
		} else {
			return networkInfo.isAvailable();
		}
	}
}
