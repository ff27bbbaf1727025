package oms.mmc.fortunetelling.corelibrary.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * 内存中的图片缓存，按图片字节数计算，最多占用可用内存的八分之一
 */
final class MemoryBitmapCache {

	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getRowBytes() * value.getHeight();
		}
	};

	public Bitmap get(String url) {
		return url == null ? null : cache.get(url);
	}

	public void put(String url, Bitmap bitmap) {
		if (url != null && bitmap != null) {
			cache.put(url, bitmap);
		}
	}
}
