package com.velviria.core.action.messagehandle;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import com.velviria.core.log.Logger;
import com.velviria.core.action.util.FileUtils;
import com.velviria.core.action.downloader.bizs.DownloadManager;
import com.velviria.core.action.model.AppInfo;

import java.io.File;
import java.util.Arrays;

/**
 * Service used to download apk from AppInfo.
 */
public class DownLoadAppService extends Service {

	/** Default Root Directory */
	public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ File.separator + "Immortal";

	/** Directory holding the downloaded apks and images. */
	protected File downloadDir;

	Bitmap notificationIcon;
	boolean showNotification = false;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File dir = new File(ROOT_DIR + File.separator + "mmcumpush");

			if (!dir.exists()) {
				dir.mkdirs();
			}
			downloadDir = dir;
		} else {
			File dir = getDir("mmcumpush", MODE_PRIVATE);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			downloadDir = dir;
		}
		Logger.log("actionTestLog", "\u6587\u4ef6\u5939\u4f4d\u7f6e" + downloadDir);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			// 下载目录超过60MB时清空
			(new Thread(new DownloadDirCleaner(this))).start();
			// 传递过来的AppInfo
			String appInfoString = intent.getStringExtra("PUSH_APP_URL_DATA");
			if (!TextUtils.isEmpty(appInfoString)) {
				showNotification = intent.getBooleanExtra("push_app_url_is_show_notification", true);

				AppInfo info = AppInfo.parse(appInfoString);

				if (info != null) {
					if (Logger.enabled) {
						Logger.log("actionTestLog", "APP INFO\uff1a" + appInfoString);
					}
					if (FileUtils.isUpdateNeeded(this, info)) {
						Logger.log("actionTestLog", "\u5f00\u59cb\u53bb\u4e0b\u8f7d");
						Logger.log("actionTestLog", "\u5f00\u59cb\u4e0b\u8f7d\u5e94\u7528\u7684\u4fe1\u606f" + info);
						File file = new File(downloadDir, getApkFileName(info));
						if (!file.exists() || !file.isFile() || !file.getName().endsWith(".apk")
								|| !handleExistingDownload(info, file)) {
							DownloadManager.getInstance(getBaseContext()).cancel(buildTaskKey(info));
							if (!TextUtils.isEmpty(info.imageUrl)) {
								Logger.log("actionTestLog", "\u56fe\u7247\u5b58\u5728\uff0c\u4f7f\u7528\u5e26\u56fe\u7247\u7684\u901a\u77e5\u680f\u4e0b\u8f7d");
								DownloadManager.getInstance(this).download(info.imageUrl,
										downloadDir.getAbsolutePath(),
										FileUtils.toSafeFileName(info.imageUrl), info.imageUrl,
										new IconDownloadCallback(this, info));
							} else {
								Logger.log("actionTestLog", "\u56fe\u7247\u4e0d\u5b58\u5728\uff0c\u5e94\u7528\u7684\u56fe\u6807\u4f5c\u4e3a\u901a\u77e5\u680f\u4e0b\u8f7d");
								notificationIcon = FileUtils.drawableToBitmap(getPackageManager()
										.getApplicationIcon(getApplicationInfo()));
								startDownload(info);
							}
						}
					} else {
						if (Logger.enabled) {
							Logger.log("actionTestLog", "\u5df2\u7ecf\u5b89\u88c5\u4e0d\u9700\u8981\u4e0b\u8f7d\u5b89\u88c5\u4e86");
						}
					}
				}
			}
		} else {
			stopSelf();
		}
		return Service.START_NOT_STICKY;
	}

	private boolean handleExistingDownload(AppInfo info, File file) {
		try {
			SharedPreferences sp = getSharedPreferences("push_app_download_complete",
					Context.MODE_PRIVATE);
			String apkKey = sp.getString("push_app_download_complete_key", null);
			if (apkKey != null) {
				String[] keys = apkKey.split("##");// 下载完成过的
				Logger.log("actionTestLog", "\u5df2\u7ecf\u4e0b\u8f7d\u7684\u6709" + Arrays.toString(keys));
				// 共享目录里的文件别的应用也能改写，只安装包名和版本都对得上的安装包
				PackageInfo archive = getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);

				for (String k : keys) {
					String[] apks = k.split("-");
					Logger.log("actionTestLog", "\u5df2\u7ecf\u4e0b\u8f7d\u7684apk\u8bb0\u5f55" + k);
					if (info.packageName.equals(apks[0])
							&& info.versionCode == (Integer.valueOf(apks[1]).intValue())
							&& archive != null && info.packageName.equals(archive.packageName)
							&& info.versionCode == archive.versionCode) {
						FileUtils.installApk(this, file);
						Logger.log("actionTestLog", "\u5df2\u7ecf\u5b58\u5728\u5b89\u88c5\u5305\u76f4\u63a5\u5b89\u88c5!");
						return true;
					}
				}
				Logger.log("actionTestLog", "\u5df2\u7ecf\u4e0b\u8f7d\u7684\u4e0d\u5b58\u5728\uff0c\u5220\u9664\u518d\u6b21\u53bb\u4e0b\u8f7d");
				deleteIncompleteFiles(info);
				return false;
			} else {
				Logger.log("actionTestLog", "\u6ca1\u6709\u672c\u5730\u8bb0\u5f55\uff0c\u53ef\u80fd\u662f\u7528\u6237\u5378\u8f7d\u4e86\u8f6f\u4ef6\u518d\u6b21\u5b89\u88c5\uff0c\u5b58\u5728\u7684\u6b8b\u7559");
				deleteIncompleteFiles(info);
			}
		} catch (Exception e) {
			Logger.log("actionTestLog", "\u51fa\u73b0\u5f02\u5e38\u518d\u6b21\u53bb\u4e0b\u8f7d\uff0c\u5220\u9664\u539f\u6587\u4ef6");
			deleteIncompleteFiles(info);
			return false;
		}
		return false;
	}

	final void startDownload(AppInfo info) {
		DownloadManager.getInstance(this).download(info.downloadUrl, downloadDir.getAbsolutePath(),
				getApkFileName(info), buildTaskKey(info), new DownloadProgressNotifier(this, info));
	}

	/**
	 * 删除下载不完整的文件
	 */
	final void deleteIncompleteFiles(AppInfo info) {
		Logger.log("actionTestLog", "\u5220\u9664\u65e7\u6587\u4ef6\uff0c\u4e0b\u8f7d\u4e0d\u5b8c\u5168" + info);
		File file = new File(downloadDir, getApkFileName(info));
		if (file.exists()) {
			Logger.log("actionTestLog", "\u5220\u9664\u4e86\u4e0d\u5b8c\u5168apk");
			file.delete();
		}
		if (TextUtils.isEmpty(info.imageUrl)) {
			return;
		}
		String imageFileName = FileUtils.toSafeFileName(info.imageUrl);
		file = new File(downloadDir, imageFileName);
		if (file.exists()) {
			Logger.log("actionTestLog", "\u5220\u9664\u4e86\u4e0d\u5b8c\u5168\u56fe\u7247");
			file.delete();
		}
	}

	private String getApkFileName(AppInfo info) {
		return buildTaskKey(info) + ".apk";
	}

	/**
	 * Build download task's key
	 */
	public final String buildTaskKey(AppInfo info) {
        //当前应用的包名，下载应用的包名，应用的 version 区分升级
		return this.getPackageName() + "_" + info.packageName + "_" + info.versionCode;
	}
}
