package oms.mmc.fortunetelling.corelibrary.util;

import android.graphics.Bitmap;

/**
 * Sets the loaded bitmap on the request's view; a null bitmap, or a view since given another URL,
 * leaves the view unchanged.
 */
final class BitmapDisplayTask implements Runnable {
	ImageLoadRequest request;
	Bitmap bitmap;
	final ImageUtils imageCache;

	public BitmapDisplayTask(ImageUtils imageCache, Bitmap bitmap,
			ImageLoadRequest request) {
		super();
		this.imageCache = imageCache;
		this.bitmap = bitmap;
		this.request = request;
	}

	@Override
	public final void run() {
		// the view may have been given another URL while this load was posted
		if (imageCache.isStaleRequest(request)) {
			return;
		}
		if (bitmap != null) {
			request.imageView
					.setImageBitmap(bitmap);
		}
	}
}
