/*
 * Static lookups for analytics settings and device info. The channel and the app key are read from
 * app.properties first, then from manifest meta-data. Either becomes "UNKNOWN" when both sources
 * are empty, and a reminder is logged at each miss.
 */
package oms.mmc.link;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import oms.mmc.util.ChannelUtils;
import oms.mmc.util.DebugConfig;

public final class SystemHelper {
	/**
	 * 获取渠道
	 */
	public static String getChannel(Context context) {
		String channel = ChannelUtils.readAppProperty(context, "UMENG_CHANNEL");
		if (TextUtils.isEmpty(channel)) {
			DebugConfig.logMessage("MMC SDK 提醒", "请在app.properties里面配置友盟相关的信息");

			channel = ChannelUtils.getManifestMetaData(context, "UMENG_CHANNEL");
		}
		if (TextUtils.isEmpty(channel)) {
			DebugConfig.logMessage("MMC SDK 提醒", "请在app.properties里面配置友盟相关的信息");
			channel = "UNKNOWN";
		}

		return channel;
	}

	/**
	 * 获取APPKEY
	 */
	public static String getAppKey(Context context) {
		String appKey = ChannelUtils.readAppProperty(context, "UMENG_APPKEY");
		if (TextUtils.isEmpty(appKey)) {
			DebugConfig.logMessage("MMC SDK 提醒", "请在app.properties里面配置友盟相关的信息");

			appKey = ChannelUtils.getManifestMetaData(context, "UMENG_APPKEY");
		}
		if (TextUtils.isEmpty(appKey)) {
			DebugConfig.logMessage("MMC SDK 提醒", "请在app.properties里面配置友盟相关的信息");
			appKey = "UNKNOWN";
		}

		return appKey;
	}

	/**
	 * 系统信息：机型与系统版本，如 "Pixel_15"
	 */
	public static String getSystemInfo(Context context) {
		// Joins the device model and the Android release with an underscore, keeping any spaces in
		// the model as they are.
		return Build.MODEL + "_" + Build.VERSION.RELEASE;
	}
}
