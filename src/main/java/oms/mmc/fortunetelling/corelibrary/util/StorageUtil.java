package oms.mmc.fortunetelling.corelibrary.util;

import android.os.Environment;

import java.io.File;

/**
 * 外部存储的状态和根目录
 */
public final class StorageUtil {

    /** True when the external storage is mounted and writable. */
    public static boolean isAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The external storage root, ending with a separator. */
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }
}
