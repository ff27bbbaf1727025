/*
 * Loads images from URLs into ImageViews. displayImage records each view's latest URL, shows
 * memory-cache hits at once and otherwise submits an ImageLoadTask to a five-thread pool.
 * getBitmap looks for a disk copy at the path from AppFileHelper, downloads to that path when none
 * decodes, and decodes the file downsampled. isStaleRequest compares a request with its view's
 * latest URL so that results for a reused view can be dropped. Only the Context constructor sets
 * up the file helper and executor these methods use.
 */
package oms.mmc.fortunetelling.corelibrary.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import oms.mmc.util.DebugConfig;

public final class ImageUtils {

	MemoryBitmapCache memoryCache = new MemoryBitmapCache();

	private FileHelper fileHelper;
	/**
	 * The URL each view was last asked to show; views are held weakly.
	 */
	private Map<ImageView, String> viewUrls = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	private ExecutorService executor;

	public ImageUtils() {
	}

	public ImageUtils(Context context) {
		fileHelper = new AppFileHelper(context);
		executor = Executors.newFixedThreadPool(5);
	}

	/**
	 * Decodes in two passes: the first reads only the bounds, the second decodes with an
	 * inSampleSize found by halving until either side would drop below 100. For 800x600, the
	 * halvings to 400x300 and 200x150 pass but 100x75 fails, giving scale 4 and about 200x150.
	 * Returns null if the file is missing or cannot be decoded, and unreadable bounds leave scale
	 * at 1.
	 */
	private static Bitmap decodeSampledBitmap(File saveFile) {
		Bitmap b = null;
		try {
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			FileInputStream in = new FileInputStream(saveFile);
			try {
				BitmapFactory.decodeStream(in, null, o);
			} finally {
				closeQuietly(in);
			}
			int width_tmp = o.outWidth, height_tmp = o.outHeight;
			int scale = 1;
			while (true) {
				if (width_tmp / 2 < 100 || height_tmp / 2 < 100) {
					break;
				}
				width_tmp /= 2;
				height_tmp /= 2;
				scale *= 2;
			}
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;
			in = new FileInputStream(saveFile);
			try {
				b = BitmapFactory.decodeStream(in, null, o2);
			} finally {
				closeQuietly(in);
			}
		} catch (FileNotFoundException e) {
		}
		return b;
	}

	public Bitmap getBitmap(String url) {
		File saveFile = new File(fileHelper.getFilePath(url));
		Bitmap bitmap = null;
		if (saveFile.exists()) {
			bitmap = decodeSampledBitmap(saveFile);
		}
		// A missing or undecodable cached file triggers a fresh download that overwrites it.
		if (bitmap == null) {
			HttpURLConnection conn = null;
			InputStream is = null;
			OutputStream os = null;
			try {
				conn = (HttpURLConnection) (new URL(url).openConnection());
				conn.setConnectTimeout(30000);
				conn.setReadTimeout(30000);
				conn.setInstanceFollowRedirects(true);
				is = conn.getInputStream();
				os = new FileOutputStream(saveFile);
				// copyStream rethrows read and write failures as RuntimeException, which the catch
				// below handles like any other failure.
				copyStream(is, os);
				os.close();
				bitmap = decodeSampledBitmap(saveFile);
			} catch (Exception ex) {
				DebugConfig.log("", "getBitmap catch Exception...\nmessage = " + ex.getMessage());
				// The partial file is deleted only when the output stream was opened, so the next
				// call downloads again.
				if (os != null) {
					closeQuietly(os);
					saveFile.delete();
				}
				bitmap = null;
			} finally {
				closeQuietly(os);
				closeQuietly(is);
				if (conn != null) {
					conn.disconnect();
				}
			}
		}
		return bitmap;
	}

	public static File saveBitmap(Bitmap bitmap, String filePath) {
		// Creates the parent folder, taken as everything up to the last slash, and returns null
		// instead of the file when writing fails.
		String parentPath = filePath.substring(0,filePath.lastIndexOf("/")+1);
		File fileDirectory = new File(parentPath);
		if(!fileDirectory.exists()){
			fileDirectory.mkdirs();
		}
		File file = new File(filePath);
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			out.close();
		} catch (Exception e) {
			file = null;
			e.printStackTrace();
		} finally {
			closeQuietly(out);
		}
		return file;
	}

	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
	}

	private static void copyStream(InputStream is, OutputStream os) {
		try {
			byte buf[] = new byte[1024];
			int len;
			while ((len = is.read(buf, 0, buf.length)) != -1) {
				os.write(buf, 0, len);
			}
		} catch (Exception ex) {
			DebugConfig.log("", "CopyStream catch Exception...");
			throw new RuntimeException(ex);
		}
	}

	public void displayImage(String url, ImageView iv) {
		// Recording the view's URL here lets queued loads for a view since given another URL be
		// detected as stale.
		viewUrls.put(iv, url);
		// A memory-cache hit is shown at once on the calling thread; a miss is loaded on the
		// executor.
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			iv.setImageBitmap(bitmap);
		} else {
			ImageLoadRequest loadRequest = new ImageLoadRequest(this, url, iv);
			executor.submit(new ImageLoadTask(this, loadRequest));
		}
	}

	boolean isStaleRequest(ImageLoadRequest imgLoadRequest) {
		// stale once the request's view has been given another URL
		String value = viewUrls.get(imgLoadRequest.imageView);
		// A view that was never registered has no entry, which also counts as stale.
		if (value == null || !value.equals(imgLoadRequest.url)) {
			return true;
		}
		return false;
	}
}
