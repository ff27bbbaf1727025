package com.velviria.core.action.messagehandle;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.velviria.core.log.Logger;
import com.velviria.core.action.util.FileUtils;
import com.velviria.core.action.downloader.listener.DownloadListener;
import com.velviria.core.action.model.AppInfo;

import java.io.File;

final class IconDownloadCallback extends DownloadListener {
	final DownLoadAppService service;

	AppInfo appInfo;

	IconDownloadCallback(DownLoadAppService service, AppInfo appInfo) {
		super();
		this.service = service;
		this.appInfo = appInfo;
	}

	/**
	 * Called when an error has occurred during download.
	 */
	@Override
	public final void onError(int status, String error) {
		Drawable applicationIcon = service.getPackageManager().getApplicationIcon(service.getApplicationInfo());
		service.notificationIcon = FileUtils.drawableToBitmap(applicationIcon);
		Logger.log("actionTestLog", "\u56fe\u7247\u4e0b\u8f7d\u5931\u8d25");
		service.startDownload(appInfo);

	}

	/**
	 * 图片下载完成后作为通知栏图标，开始下载apk
	 */
	@Override
	public final void onFinish(File file) {
		service.notificationIcon = BitmapFactory.decodeFile(file.getAbsolutePath());
		Logger.log("actionTestLog", "\u56fe\u7247\u4e0b\u8f7d\u5b8c\u6210");
		service.startDownload(appInfo);
	}
}
