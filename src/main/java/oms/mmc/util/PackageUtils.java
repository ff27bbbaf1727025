/*
 * PackageManager helpers built around getPackageInfoByName, which getPackageInfo, getVersionName
 * and ChannelUtils' installed-package check all rely on. That lookup returns null rather than
 * throwing for an absent package. The other methods start activities from a file Uri or from a
 * package's launch intent.
 */
package oms.mmc.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

public final class PackageUtils {

	/**
	 * 获取当前应用的{@link PackageInfo}
	 */
	public static PackageInfo getPackageInfo(Context context) {
		return getPackageInfoByName(context, context.getPackageName());
	}

	/**
	 * 根据应用包名获取应用的{@link PackageInfo}
	 */
	public static PackageInfo getPackageInfoByName(Context context, String pkgName) {
		PackageInfo packageInfo = null;
		try {
			PackageManager packageManager = context.getPackageManager();
			// The flags ask for signatures and activities as well as the basic package fields.
			packageInfo = packageManager.getPackageInfo(pkgName,
					PackageManager.GET_SIGNATURES | PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
		}
		return packageInfo;
	}

	public static void installApk(Context context, File file) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	/**
	 * 获取当前应用的Version Name
	 */
	public static String getVersionName(Context context) {
		PackageInfo packageInfo = PackageUtils.getPackageInfo(context);
		if (packageInfo == null) {
			// "Unknown" stands in whenever the package lookup fails.
			return "Unknown";
		} else {
			return packageInfo.versionName;
		}
	}

	/**
	 * 启动某个APP
	 *
	 * @param pkg
	 *            包名
	 * @return boolean
	 */
	public static boolean launchApp(Context context, String pkg) {
		boolean status;
		try {
			PackageManager pm = context.getPackageManager();
			Intent i = pm.getLaunchIntentForPackage(pkg);
			if (i == null) {
				i = null;
			} else {
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			// Starts from the application context, so the NEW_TASK flag set above is needed; any
			// exception turns into false.
			context.getApplicationContext().startActivity(i);
			status = true;
		} catch (Exception e) {
			e.getMessage();
			status = false;
		}
		return status;
	}

}
