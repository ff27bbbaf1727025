package com.velviria.core.action.downloader.bizs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velviria.core.action.downloader.listener.OnDownloadListener;
import com.velviria.core.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 下载管理：每个任务一个线程，按 key 区分，回调在主线程
 */
public final class DownloadManager {

	static final int STATUS_RUNNING = 1, STATUS_FINISHED = 2, STATUS_ERROR = 3, STATUS_CANCELLED = 4;

	private static DownloadManager instance;

	private final Map<String, DownloadTask> tasks = new HashMap<String, DownloadTask>();
	private final Handler handler = new Handler(Looper.getMainLooper());

	private DownloadManager() {
	}

	public static synchronized DownloadManager getInstance(Context context) {
		if (instance == null) {
			instance = new DownloadManager();
		}
		return instance;
	}

	/** 下载 url 到 dir/fileName；同一个 key 正在下载时不再开始 */
	public void download(String url, String dir, String fileName, String key, OnDownloadListener listener) {
		final DownloadTask task = new DownloadTask();
		task.url = url;
		task.filePath = dir;
		task.fileName = fileName;
		task.tag = key;
		task.listener = listener;
		task.targetFile = new File(dir, fileName);
		synchronized (tasks) {
			DownloadTask old = tasks.get(key);
			if (old != null && old.running) {
				return;
			}
			tasks.put(key, task);
		}
		task.running = true;
		task.status = STATUS_RUNNING;
		post(new Runnable() {
			@Override
			public void run() {
				if (task.listener != null) {
					task.listener.onPrepare();
				}
			}
		});
		new Thread(new Runnable() {
			@Override
			public void run() {
				DownloadManager.this.run(task);
			}
		}, "download-" + key).start();
	}

	/** 取消并移除 key 的任务 */
	public void cancel(String key) {
		DownloadTask task;
		synchronized (tasks) {
			task = tasks.remove(key);
		}
		if (task != null) {
			task.cancelled = true;
		}
	}

	void run(final DownloadTask task) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(task.url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			final int length = conn.getContentLength();
			task.mimeType = conn.getContentType();
			task.etag = conn.getHeaderField("ETag");
			task.segments = new ArrayList<DownloadSegment>();
			task.segments.add(new DownloadSegment(0, length));
			post(new Runnable() {
				@Override
				public void run() {
					if (task.listener != null) {
						task.listener.onStart(length);
					}
				}
			});
			task.targetFile.getParentFile().mkdirs();
			InputStream in = conn.getInputStream();
			FileOutputStream out = new FileOutputStream(task.targetFile);
			byte[] buf = new byte[8192];
			int done = 0;
			try {
				for (int n; (n = in.read(buf)) > 0;) {
					if (task.cancelled) {
						break;
					}
					out.write(buf, 0, n);
					done += n;
					task.progress = done;
					final int progress = done;
					post(new Runnable() {
						@Override
						public void run() {
							if (task.listener != null) {
								task.listener.onProgress(progress);
							}
						}
					});
				}
			} finally {
				out.close();
				in.close();
			}
			task.running = false;
			final int stoppedAt = done;
			if (task.cancelled) {
				task.status = STATUS_CANCELLED;
				post(new Runnable() {
					@Override
					public void run() {
						if (task.listener != null) {
							task.listener.onStop(stoppedAt);
						}
					}
				});
				return;
			}
			task.finished = true;
			task.status = STATUS_FINISHED;
			post(new Runnable() {
				@Override
				public void run() {
					if (task.listener != null) {
						task.listener.onFinish(task.targetFile);
					}
				}
			});
		} catch (final Exception e) {
			task.running = false;
			task.status = STATUS_ERROR;
			Logger.log("actionTestLog", "download failed " + task.url + " " + e);
			post(new Runnable() {
				@Override
				public void run() {
					if (task.listener != null) {
						task.listener.onError(STATUS_ERROR, String.valueOf(e));
					}
				}
			});
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private void post(Runnable r) {
		handler.post(r);
	}
}
