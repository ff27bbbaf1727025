/*
 * Base for classes that map URLs to local file paths; the constructor creates the subclass's
 * directory if it is missing and logs whether it exists.
 */
package oms.mmc.fortunetelling.corelibrary.util;

import android.util.Log;

import java.io.File;

public abstract class FileHelper {
	private String directory;
	public FileHelper() {
		// This call runs before any subclass constructor body, so an override must not read
		// subclass fields.
		directory = getDirectory();
		boolean ret = true;
		if (directory != null) {
			File file = new File(directory);
			if (!file.exists()) {
				ret = file.mkdirs();
			}
		} else {
			ret = false;
		}
		Log.e("", "FileHelper.createDirectory:" + directory
				+ ", ret = " + ret);
	}
	
	/**
	 * 获得文件应该存储路径,可以为空
	 */
	public abstract String getDirectory();
	
	/**
	 * 通过Url获得文件路径
	 */
	public abstract String getFilePath(String url);
}
