package com.velviria.core.share.capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public final class ShareImageUtils {
	// 根目录
	public static String rootDir = Environment.getExternalStorageDirectory()
			.getAbsolutePath()
			+ File.separator
			+ "Immortal"; // sd_card:/Immortal/

	// sd_card:/Immortal/share/
	public static String shareDir = rootDir + File.separator + "share";

	// 将视图转换成图片
	public static Bitmap getViewBitmap(View v) {
		v.setDrawingCacheEnabled(true);
		v.buildDrawingCache();
		// The drawing cache can be null for views too large or not yet laid out, so the view is
		// drawn onto a fresh ARGB_8888 bitmap of its current size instead.
		Bitmap bmp = v.getDrawingCache();
		if (bmp == null) {
			bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bmp);
			v.draw(canvas);
		}
		return bmp;
	}
	/**
	 * 保存图片资源到分享目录
	 * 
	 * @param context
	 *            Context
	 * @param resId
	 *            图片资源id
	 */
	public static File saveResourceImage(Context context, int resId) {
		return saveBitmapToShareFile(context, (BitmapFactory.decodeResource(context.getResources(), resId)));
	}

	/**
	 * 保存图片到分享目录
	 * 
	 * @param context
	 *            Context
	 * @param bitmap
	 *            Bitmap
	 */
	public static File saveBitmapToShareFile(Context context, Bitmap bitmap) {
		// 该应用缓存路径（通常路径格式为：/sdcard/Android/data/<application package>/cache）
		String cachePath;
		// External cache is used whenever storage is mounted or is non-removable and the directory is
		// available; otherwise the internal cache directory is the fallback.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
			// 有SD卡
			File externalCacheDir = context.getExternalCacheDir();
			cachePath = (externalCacheDir != null) ? externalCacheDir.getPath() : context.getCacheDir().getPath();
		} else {// 没有SD卡
			cachePath = context.getCacheDir().getPath();// /data/data/<application package>/cache
		}
		cachePath = cachePath + File.separator;
		File shareDir = new File(cachePath);
		shareDir = new File(shareDir.getPath() + File.separator + "share");
		
		if (!shareDir.exists()) {
			shareDir.mkdirs();
		}

		// 图片的文件名
		String shareFileName = UUID.randomUUID().toString() + ".jpg";
		File shareFile = new File(shareDir, shareFileName);

		// Returns the file only when compression succeeded, otherwise null.
		return (compressToFile(bitmap, shareFile, Bitmap.CompressFormat.JPEG)) ? shareFile : null;
	}

	/**
	 * Saves a Bitmap object to disk.
	 * 
	 * @param bitmap
	 *            The bitmap to save.
	 * @param path
	 *            The location to save the bitmap to.
	 */
	private static boolean compressToFile(Bitmap bitmap, File path, Bitmap.CompressFormat format/*
																								 * 文件保存的格式
																								 */) {
		boolean isFile = false;
		FileOutputStream stream = null;
		try {
			// Any failure while opening, compressing or closing leaves the result false.
			stream = new FileOutputStream(path);
			boolean compressed = bitmap.compress(format,
			90, /* 图像压缩比的值 */
			stream);
			stream.flush();
			stream.close();
			isFile = compressed;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return isFile;
	}
}
