/*
 * Supplies an SQLiteDatabase opened on a local file that is filled from an encrypted app asset.
 * getFuxingDatabase picks a storage folder and opens the file there. It first calls copyFuxingData
 * to write the asset when the file is absent, or when the "V2017" preference flag is unset.
 * copyFuxingData releases its streams through closeQuietly, and null is returned to the caller
 * whenever a copy fails.
 */
package oms.mmc.fortunetelling.independent.ziwei.chart;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import oms.mmc.security.EncryptedAssetLoader;
import oms.mmc.util.StringUtils;

public final class FuxingDatabase {
    public static SQLiteDatabase getFuxingDatabase(Context context) {
        File file;
        // When the database file is missing it is copied and the lookup runs again
        do {
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            // External storage is used when StringUtils reports it available, otherwise a private
            // app folder; the file name is the same in both places.
            File dir = StringUtils.isStorageAvailable() ? new File(Environment.getExternalStorageDirectory(), "Android/ziweidoushu/data/db") : context.getDir("data", 0);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            file = new File(dir, "fuxingdata");
            if (file.exists()) {
                // The flag lives in the default shared preferences, so a file present while the
                // flag is unset is deleted and recopied once, after which later calls open it
                // directly.
                if (!defaultSharedPreferences.getBoolean("V2017", false)) {
                    file.delete();
                    if (!copyFuxingData(file, context)) {
                        return null;
                    }
                    defaultSharedPreferences.edit().putBoolean("V2017", true).commit();
                }
                // NO_LOCALIZED_COLLATORS skips building the locale collation table; the flags
                // carry no read-only bit, so the file is opened for reading and writing.
                return SQLiteDatabase.openDatabase(file.getAbsolutePath(), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
            }
        } while (copyFuxingData(file, context));
        return null;
    }

    /**
     * Overwrites the file from the encrypted asset. Returns false on IOException, and the streams
     * are closed in every case.
     */
    private static boolean copyFuxingData(File file, Context context) {
        boolean z = false;
        // The parent folder is created here as well, so the copy can succeed even when called with
        // a file whose folder does not exist yet.
        file.getParentFile().mkdirs();
        InputStream open = null;
        FileOutputStream fileOutputStream = null;
        try {
            open = EncryptedAssetLoader.openEncryptedAsset(context, "ziwei/ziwei_liunianfuxing");
            fileOutputStream = new FileOutputStream(file);
            StringUtils.copyStream(open, fileOutputStream);
            fileOutputStream.close();
            open.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return z;
        } finally {
            closeQuietly(fileOutputStream);
            closeQuietly(open);
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

}
