package com.velviria.core.action.messagehandle;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.NotificationCompat;

import com.velviria.core.log.Logger;
import com.velviria.core.action.R;
import com.velviria.core.action.util.FileUtils;
import com.velviria.core.action.downloader.listener.DownloadListener;
import com.velviria.core.action.downloader.bizs.DownloadManager;
import com.velviria.core.action.model.AppInfo;

import java.io.File;

final class DownloadProgressNotifier extends DownloadListener {

	private final NotificationManager notificationManager;
	private final NotificationCompat.Builder notificationBuilder;

	private AppInfo appInfo;

	private int notificationId = 5685;
	final DownLoadAppService service;

	private int totalLength;

	DownloadProgressNotifier(DownLoadAppService service, AppInfo appInfo) {
		super();
		this.service = service;
		this.appInfo = appInfo;
		Logger.log("actionTestLog", "\u4e0b\u8f7d\u5e94\u7528\u7684\u4fe1\u606f" + appInfo);
		Logger.log("actionTestLog", "apk\u4e0b\u8f7d\u76d1\u542c\u662f\u5426\u663e\u793a\u901a\u77e5\u680f\uff1a" + service.showNotification);
		if (service.showNotification) {
			this.notificationManager = (NotificationManager) service
					.getSystemService(Context.NOTIFICATION_SERVICE);
			this.notificationBuilder = new NotificationCompat.Builder(service);

			this.notificationBuilder.setLargeIcon(service.notificationIcon);

			this.notificationBuilder.setSmallIcon(R.drawable.push_down_small_icon);
			this.notificationBuilder.setAutoCancel(false);
			this.notificationBuilder.setOngoing(true);

			this.notificationBuilder.setShowWhen(false);
			this.notificationBuilder.setContentTitle(appInfo.title);
			this.notificationBuilder.setContentText(appInfo.text);

			this.notificationBuilder.setOngoing(true);
			this.notificationBuilder.setShowWhen(false);
		} else {
			this.notificationManager = null;
			this.notificationBuilder = null;
		}
	}

	/**
	 * Called before attempting to download
	 */
	@Override
	public final void onStart(int fileSize) {
		totalLength = fileSize;
		Logger.log("actionTestLog", "\u5f00\u59cb\u4e0b\u8f7d\uff0c\u6587\u4ef6\u957f\u5ea6=\uff1a" + totalLength);
	}

	/**
	 * Called when an error has occurred during download.
	 */
	@Override
	public final void onError(int status, String error) {
		super.onError(status, error);
		Logger.log("actionTestLog", "\u6587\u4ef6\u4e0b\u8f7d\u51fa\u9519,status" + status + "," + "error+error");
		service.deleteIncompleteFiles(appInfo);
		if (this.notificationManager != null) {
			this.notificationManager.cancel(this.notificationId);
		}
	}

	/**
	 * Called on successful completion of the download
	 */
	@Override
	public final void onFinish(File result) {
		if (this.notificationManager != null) {
			this.notificationManager.cancel(this.notificationId);
		}
		Logger.log("actionTestLog", "apk\u4e0b\u8f7d\u5b8c\u6210");
		if (result != null && result.exists()) {
			DownloadManager.getInstance(service.getBaseContext()).cancel(service.buildTaskKey(appInfo));
			// 判断下是否进行过完全下载了
			if (result.length() != totalLength) {
				service.deleteIncompleteFiles(appInfo);
			} else {
				SharedPreferences sp = service.getSharedPreferences(
						"push_app_download_complete", Context.MODE_PRIVATE);
				String apkKey = sp.getString("push_app_download_complete_key", null);
				String saveKeys;
				if (apkKey == null) {
					saveKeys = appInfo.packageName + "-" + appInfo.versionCode + "##";
				} else {
					saveKeys = apkKey + appInfo.packageName + "-" + appInfo.versionCode + "##";
				}
				sp.edit().putString("push_app_download_complete_key", saveKeys).apply();
				Logger.log("actionTestLog", "\u4fdd\u5b58\u5e94\u7528\u7684\u8bb0\u5f55" + saveKeys);
				FileUtils.installApk(service, result);
			}
		}
	}

	/**
	 * Called during download to indicate the progress.
	 */
	@Override
	public final void onProgress(int progress) {
		if (service.showNotification && this.notificationBuilder != null
				&& this.notificationManager != null) {
			this.notificationBuilder.setProgress(totalLength, progress, false);
			this.notificationManager.notify(this.notificationId, this.notificationBuilder.build());
		}
	}

	/**
	 * Called when the download stops.
	 */
	@Override
	public final void onStop(int progress) {
		Logger.log("actionTestLog", "\u6587\u4ef6\u4e0b\u8f7d\u505c\u6b62,progress");
		super.onStop(progress);
		service.deleteIncompleteFiles(appInfo);
		if (this.notificationManager != null) {
			this.notificationManager.cancel(this.notificationId);
		}
	}
}
