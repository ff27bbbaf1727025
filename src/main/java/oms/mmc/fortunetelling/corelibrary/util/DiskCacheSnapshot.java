package oms.mmc.fortunetelling.corelibrary.util;

import java.io.InputStream;

/**
 * 磁盘缓存中一项的读取流
 */
final class DiskCacheSnapshot {
    final InputStream[] inputStreams;

    DiskCacheSnapshot(InputStream[] inputStreams) {
        this.inputStreams = inputStreams;
    }
}
