package oms.mmc.fortunetelling.corelibrary.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/**
 * A holder class that contains cache parameters.
 */
public final class ImageCacheParams {
    /**
     * Measured in kilobytes, so 1024 * 5 is 5 MB.
     */
    public int memCacheSize = 1024 * 5; // 5MB
    public int diskCacheSize = 1024 * 1024 * 10; // 10MB
    public File diskCacheDir;
    public Bitmap.CompressFormat compressFormat = ImageCache.DEFAULT_COMPRESS_FORMAT;
    public int compressQuality = 70;
    public boolean memoryCacheEnabled = true;
    public boolean diskCacheEnabled = true;
    public boolean clearDiskOnStart = false;

    /**
     * Create a set of image cache parameters.
     *
     * @param diskCacheDirectoryName name of the directory to use for disk caching
     */
    public ImageCacheParams(Context context, String diskCacheDirectoryName) {
        diskCacheDir = ImageCache.getDiskCacheDir(context, diskCacheDirectoryName);
    }

    /**
     * Sets the memory cache size, in kilobytes, to a quarter of the max available VM memory.
     */
    public final void init() {
        // Target 25% of the available heap.
        memCacheSize = Math.round(0.25f * Runtime.getRuntime().maxMemory() / 1024);
    }
}
