/*
 * Opens one named entry inside an encrypted zip archive shipped in the app assets. openDataStream
 * picks the archive by the device locale's country. openZipEntry decrypts that archive with a key
 * from loadKeyBytes and scans forward to the entry. The key is kept in a static field shared by
 * all calls.
 */
package oms.mmc.fortunetelling.independent.ziwei.liuyue2;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import oms.mmc.security.DecryptingInputStream;
import oms.mmc.security.KeyLoader;
import oms.mmc.util.DebugConfig;

public final class DataStreamLoader {
    /**
     * Null until a key load succeeds; a failed load leaves it null, so the next call tries again.
     */
    static byte[] cachedKey = null;
    private static InputStream openZipEntry(Context context, String str, String str2) {
        AssetManager assets = context.getAssets();
        InputStream open = null;
        ZipInputStream zipInputStream = null;
        try {
            open = assets.open(str2);
            zipInputStream = new ZipInputStream(new DecryptingInputStream(loadKeyBytes(context), open));
            // Entries are read in archive order; the first whose name equals str ends the scan and
            // leaves the stream positioned at that entry's data, and the caller then owns the
            // stream and must close it.
            for (ZipEntry nextEntry = zipInputStream.getNextEntry(); nextEntry != null; nextEntry = zipInputStream.getNextEntry()) {
                if (str.equals(nextEntry.getName())) {
                    return zipInputStream;
                }
            }
        } catch (IOException e) {
            DebugConfig.logError(e.getMessage(), e);
        } catch (Exception e2) {
            DebugConfig.logError(e2.getMessage(), e2);
        }
        // Reached when no entry matches or opening throws; both streams are closed and null is
        // returned.
        closeQuietly(zipInputStream);
        closeQuietly(open);
        return null;
    }

    private static void closeQuietly(InputStream inputStream) {
        if (inputStream == null) {
            return;
        }
        try {
            inputStream.close();
        } catch (IOException e) {
            DebugConfig.logError(e.getMessage(), e);
        }
    }

    private static byte[] loadKeyBytes(Context context) {
        if (cachedKey != null) {
            return cachedKey;
        }
        try {
            cachedKey = KeyLoader.loadKeyBytes(context);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return cachedKey;
    }

    public static InputStream openDataStream(Context context, String str) {
        String str2;
        // Country code "CN" selects datac.dat; every other country code selects datat.dat.
        if (context.getResources().getConfiguration().locale.getCountry().equals("CN")) {
            str2 = "data/datac.dat";
        } else {
            str2 = "data/datat.dat";
        }
        return openZipEntry(context, str, str2);
    }

}
