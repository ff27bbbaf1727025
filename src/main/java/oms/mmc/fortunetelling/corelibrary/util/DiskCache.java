package oms.mmc.fortunetelling.corelibrary.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Comparator;

/**
 * 图片的磁盘缓存：每个键一个文件，写入先到临时文件，提交时改名；
 * 总大小超过上限时删除最早写入的文件
 */
final class DiskCache {

    final File directory;
    final long maxSize;

    DiskCache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
        directory.mkdirs();
    }

    /** The entry's stream, or null when the key has no committed file. */
    synchronized DiskCacheSnapshot get(String key) throws IOException {
        File file = new File(directory, key);
        if (!file.isFile()) {
            return null;
        }
        return new DiskCacheSnapshot(new InputStream[]{new FileInputStream(file)});
    }

    synchronized DiskCacheEditor edit(String key) {
        return new DiskCacheEditor(this, new File(directory, key), new File(directory, key + ".tmp"));
    }

    /** Deletes the oldest files until the total size is within maxSize. */
    synchronized void trimToSize() {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        long size = 0;
        for (File f : files) {
            size += f.length();
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (int i = 0; i < files.length && size > maxSize; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }

    synchronized void clear() {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
