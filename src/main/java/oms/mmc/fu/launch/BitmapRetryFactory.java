/*
 * Allocates a bitmap and, after each OutOfMemoryError, runs garbage collection and retries; it
 * returns null once the retries run out.
 */
package oms.mmc.fu.launch;

import android.graphics.Bitmap;

/**
 * 错误处理Bitmap 工厂
 */
public final class BitmapRetryFactory {

	/**
	 * 创建Bitmap对象，内存不足时调用GC后重试，重试次数用完仍失败就返回NULL
	 * 
	 * @param retryCount 重试次数
	 */
	public static Bitmap createBitmapWithRetry(final int width, final int height, final Bitmap.Config config, int retryCount) {
		Bitmap bmp = null;

		do {
			try {
				bmp = Bitmap.createBitmap(width, height, config);
				break;
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				// The loop makes at most retryCount + 1 attempts. With retryCount 2, the first two
				// failures trigger GC and another attempt, and the third failure breaks out.
				if (retryCount > 0) {
					System.gc();
				} else {
					break;
				}
			}
		} while (retryCount-- > 0);

		return bmp;
	}
}
