/*
 * Holds one download: its source url, file name, title, size, progress and status, all updated in
 * place by DownloadThread. It is handed around by reference, with copy giving a shallow clone.
 */
package oms.mmc.fortunetelling.corelibrary.baoku;

import java.util.Random;

import oms.mmc.util.DebugConfig;

import org.apache.http.client.HttpClient;

public final class DownloadTask implements Cloneable {
	private static final Random ID_RANDOM = new Random();

	public String url;
	public String name; // apk名称
	public String title;
	public int id;
	public long size;
	public long progress;
	public int percent;
	public HttpClient httpClient;
	public volatile boolean cancelled; // 主线程、非主线程（下载）均访问

	int retryCount;
	/**
	 * DownloadThread sets 1 when the request starts, 2 while bytes arrive, 3 on success, 5 when
	 * cancelled and 6 on any failure.
	 */
	public int status; // 当前状态
	public String savedPath; // 保存的路径

	DownloadTask(String url, String filename, String title) {
		id = ID_RANDOM.nextInt() + 1000;
		size = 0;
		progress = 0;
		cancelled = false;

		retryCount = 0;
		this.url = url;
		this.name = filename;
		this.title = title;
	}

	/**
	 * Object.clone copies fields shallowly, so the copy shares the same httpClient; if cloning
	 * throws, the error is logged and null is returned.
	 */
	protected final DownloadTask copy() {
		DownloadTask task = null;
		try {
			task = (DownloadTask) super.clone();
		} catch (CloneNotSupportedException e) {
			DebugConfig.logError("DownloadManager", "", e);
		}
		return task;
	}

	@Override
	protected final Object clone() {
		return copy();
	}
}
