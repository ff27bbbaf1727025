package com.velviria.core.share.launch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.velviria.core.share.util.Md5Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 启动图图片的本地缓存，文件名是地址的MD5
 */
public class ImageCache {

	private final File dir;

	public ImageCache(Context context) {
		dir = new File(context.getCacheDir(), "launch");
	}

	File file(String url) {
		return new File(dir, Md5Utils.md5(url));
	}

	public boolean hasBitmap(String url) {
		return url != null && url.length() > 0 && file(url).isFile();
	}

	public Bitmap loadBitmap(String url) {
		return hasBitmap(url) ? BitmapFactory.decodeFile(file(url).getAbsolutePath()) : null;
	}

	public void save(String url, byte[] data) throws IOException {
		dir.mkdirs();
		File tmp = new File(dir, file(url).getName() + ".tmp");
		FileOutputStream out = new FileOutputStream(tmp);
		try {
			out.write(data);
		} finally {
			out.close();
		}
		if (!tmp.renameTo(file(url))) {
			throw new IOException("rename " + tmp);
		}
	}
}
