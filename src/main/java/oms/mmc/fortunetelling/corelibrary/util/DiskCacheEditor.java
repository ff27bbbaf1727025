package oms.mmc.fortunetelling.corelibrary.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 磁盘缓存中一项的写入：先写临时文件，commit 后才可读
 */
final class DiskCacheEditor {
    private final DiskCache cache;
    private final File file;
    private final File tempFile;

    DiskCacheEditor(DiskCache cache, File file, File tempFile) {
        this.cache = cache;
        this.file = file;
        this.tempFile = tempFile;
    }

    OutputStream newOutputStream() throws IOException {
        return new FileOutputStream(tempFile);
    }

    void commit() throws IOException {
        if (!tempFile.renameTo(file)) {
            tempFile.delete();
            throw new IOException("commit failed: " + file);
        }
        cache.trimToSize();
    }
}
