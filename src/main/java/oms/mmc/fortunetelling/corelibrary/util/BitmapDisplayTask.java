package oms.mmc.fortunetelling.corelibrary.util;

import android.graphics.Bitmap;

/**
 * Sets the loaded bitmap on the request's view; a null bitmap leaves the view unchanged.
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
		if (bitmap != null) {
			request.imageView
					.setImageBitmap(bitmap);
		}
	}
}
