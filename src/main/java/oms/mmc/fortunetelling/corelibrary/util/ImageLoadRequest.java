/*
 * Pairs a URL with the ImageView meant to show it, so a finished load can be checked for
 * staleness.
 */
package oms.mmc.fortunetelling.corelibrary.util;

import android.widget.ImageView;

final class ImageLoadRequest {
	public String url;
	final ImageUtils imageCache;
	public ImageView imageView;

	public ImageLoadRequest(ImageUtils imageUtils, String url, ImageView imageView) {
		this.imageCache = imageUtils;
		this.url = url;
		this.imageView = imageView;
	}
}
