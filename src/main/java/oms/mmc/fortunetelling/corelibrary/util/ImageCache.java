package oms.mmc.fortunetelling.corelibrary.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import oms.mmc.util.DebugConfig;

/**
 * 图片缓存：内存（BitmapLruCache，按 KB 计）和磁盘（DiskCache）两级，参数来自 ImageCacheParams
 */
public final class ImageCache {

    static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;

    final ImageCacheParams cacheParams;
    BitmapLruCache memoryCache;
    DiskCache diskCache;
    final Object diskCacheLock = new Object();
    /** Bitmaps that left the memory cache, kept softly so their memory can be reused. */
    final Set<SoftReference<Bitmap>> reusableBitmaps = Collections.synchronizedSet(new HashSet<SoftReference<Bitmap>>());

    public ImageCache(ImageCacheParams cacheParams) {
        this.cacheParams = cacheParams;
        if (cacheParams.memoryCacheEnabled) {
            memoryCache = new BitmapLruCache(this, cacheParams.memCacheSize);
        }
        if (cacheParams.diskCacheEnabled && cacheParams.diskCacheDir != null) {
            synchronized (diskCacheLock) {
                diskCache = new DiskCache(cacheParams.diskCacheDir, cacheParams.diskCacheSize);
                if (cacheParams.clearDiskOnStart) {
                    diskCache.clear();
                }
            }
        }
    }

    BitmapDrawable getBitmapFromMemCache(String data) {
        return memoryCache == null ? null : memoryCache.get(data);
    }

    /** The bitmap stored on disk under the data's key, or null. */
    Bitmap getBitmap(String data) {
        synchronized (diskCacheLock) {
            if (diskCache == null) {
                return null;
            }
            InputStream in = null;
            try {
                DiskCacheSnapshot snapshot = diskCache.get(hashKeyForDisk(data));
                if (snapshot != null) {
                    in = snapshot.inputStreams[0];
                    return BitmapFactory.decodeStream(in);
                }
            } catch (IOException e) {
                DebugConfig.log("ImageCache", "getBitmapFromDiskCache - " + e);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                    }
                }
            }
            return null;
        }
    }

    void clearCache() {
        if (memoryCache != null) {
            memoryCache.evictAll();
        }
        synchronized (diskCacheLock) {
            if (diskCache != null) {
                diskCache.clear();
            }
        }
    }

    void clearMemoryCache() {
        if (memoryCache != null) {
            memoryCache.evictAll();
        }
    }

    void clearDiskCache() {
        synchronized (diskCacheLock) {
            if (diskCache != null) {
                diskCache.clear();
            }
        }
    }

    /** Entries are committed file by file, so flushing only trims the disk cache to its size. */
    void flush() {
        synchronized (diskCacheLock) {
            if (diskCache != null) {
                diskCache.trimToSize();
            }
        }
    }

    void close() {
        synchronized (diskCacheLock) {
            if (diskCache != null) {
                diskCache.trimToSize();
                diskCache = null;
            }
        }
    }

    /** MD5 of the key in hex, a safe file name. */
    static String hashKeyForDisk(String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(key.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(key.hashCode());
        }
    }

    static int getBitmapSize(BitmapDrawable value) {
        Bitmap bitmap = value.getBitmap();
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    /** The external cache dir when storage is mounted, else the internal one, plus the name. */
    static File getDiskCacheDir(Context context, String uniqueName) {
        File base = StorageUtil.isAvailable() && context.getExternalCacheDir() != null
                ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(base, uniqueName);
    }
}
