/*
 * Fixed paths under an Immortal folder at the external storage root, computed once when the
 * interface is initialized. The share, log and device id folders are children of baseDir, and
 * shareDir is where ChannelUtils.shareBitmap writes images.
 */
package oms.mmc.util;

import android.os.Environment;

import java.io.File;

public interface StoragePaths {

	public static final String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Immortal";

	public static final String shareDir = baseDir + File.separator + "share";

	public static final String logDir = baseDir + File.separator + ".log";

	public static final String deviceIdDir = baseDir + File.separator + "MmcDeviceId";

}
