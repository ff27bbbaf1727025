/*
 * Gives FileHelper a Fortunetelling/files/ folder under StorageUtil's root path and names each
 * downloaded file after its URL's hashCode.
 */
package oms.mmc.fortunetelling.corelibrary.util;

import android.content.Context;

public final class AppFileHelper extends FileHelper {
	Context context;

	public AppFileHelper(Context context) {
		this.context = context;
	}

	@Override
	public String getDirectory() {
		// Either branch yields the same folder, and both end with a slash.
		String dir = (StorageUtil.isAvailable()) ? StorageUtil.getRootPath()
				+ "Fortunetelling/files/" : StorageUtil.getRootPath() + "Fortunetelling"
				+ "/files/";
		return dir;
	}

	@Override
	public String getFilePath(String url) {
		String filePath;
		if (getDirectory() == null) {
			filePath = context.getCacheDir() + String.valueOf(url.hashCode());
		} else {
			// The name is String.valueOf(url.hashCode()), which can be negative: a hash of -1204
			// gives the file name "-1204".
			filePath = getDirectory() + String.valueOf(url.hashCode());
		}
		return filePath;
	}
}
