package com.velviria.core.action.downloader.bizs;

/**
 * 任务状态改变时通知
 */
interface DownloadObserver {

	void onChanged(DownloadTask task);
}
