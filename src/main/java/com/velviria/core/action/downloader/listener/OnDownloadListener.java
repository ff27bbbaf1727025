package com.velviria.core.action.downloader.listener;

import java.io.File;

/**
 * 下载的回调，在主线程调用；进度是已下载的字节数
 */
public interface OnDownloadListener {

	void onPrepare();

	/** 开始下载，参数是文件长度 */
	void onStart(int fileSize);

	void onError(int error, String errorMsg);

	void onFinish(File file);

	void onProgress(int progress);

	void onStop(int progress);
}
