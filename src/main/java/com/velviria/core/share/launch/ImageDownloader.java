package com.velviria.core.share.launch;

import android.content.Context;

import com.velviria.core.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 在后台线程把启动图图片下到 ImageCache，已有的跳过
 */
public class ImageDownloader {

	public interface Callback {
		void onDownloaded(String[] urls);
	}

	private final ImageCache cache;

	public ImageDownloader(Context context) {
		cache = new ImageCache(context);
	}

	public void download(final String[] urls, final Callback callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				downloadNow(urls);
				if (callback != null) {
					callback.onDownloaded(urls);
				}
			}
		}, "launch-image").start();
	}

	void downloadNow(String[] urls) {
		for (String url : urls) {
			if (url == null || url.length() == 0 || cache.hasBitmap(url)) {
				continue;
			}
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setConnectTimeout(15000);
				conn.setReadTimeout(15000);
				InputStream in = conn.getInputStream();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0;) {
					out.write(buf, 0, n);
				}
				in.close();
				conn.disconnect();
				cache.save(url, out.toByteArray());
			} catch (Exception e) {
				Logger.log("LoadLocalNetData", "图片下载失败 " + url + " " + e);
			}
		}
	}
}
