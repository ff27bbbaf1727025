package oms.mmc.fortunetelling.corelibrary.util;

import android.graphics.Bitmap;

/**
 * 在线程池中读取一张图片（先读文件，再下载），放进内存缓存，然后在界面线程中显示；
 * 视图已换了别的 URL 时放弃
 */
final class ImageLoadTask implements Runnable {
	final ImageUtils imageUtils;
	final ImageLoadRequest request;

	ImageLoadTask(ImageUtils imageUtils, ImageLoadRequest request) {
		this.imageUtils = imageUtils;
		this.request = request;
	}

	@Override
	public void run() {
		if (imageUtils.isStaleRequest(request)) {
			return;
		}
		Bitmap bitmap = imageUtils.getBitmap(request.url);
		imageUtils.memoryCache.put(request.url, bitmap);
		if (imageUtils.isStaleRequest(request)) {
			return;
		}
		request.imageView.post(new BitmapDisplayTask(imageUtils, bitmap, request));
	}
}
