/*
 * Chooses one root folder named Immortal and hands out named subfolders of it. The root is on
 * external storage under Android/data/<package> when storage is mounted and writable, otherwise in
 * the app cache dir. init must run before any getter, because the getters read the static instance
 * and would otherwise throw NullPointerException. Each getter creates its folder on first use.
 */
package oms.mmc.fortunetelling.baselibrary.pay;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageDirs {
   private File rootDir;
   static StorageDirs instance;

   private StorageDirs(Context context) {
      // Prefer writable external storage, else fall back to the app cache dir
      if ("mounted".equals(Environment.getExternalStorageState()) ? Environment.getExternalStorageDirectory().canWrite() : false) {
         String dataPath = Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName();
         File dataDir = new File(dataPath);
         this.rootDir = new File(dataDir, "Immortal");
      } else {
         this.rootDir = new File(context.getCacheDir(), "Immortal");
      }

   }

   public static File getPictureDir() {
      return getOrCreateDir("picture");
   }

   private static File getOrCreateDir(String name) {
      // The path is built fresh on each call, so a later init switches every getter to the new
      // root.
      File dir = new File(instance.rootDir, name);
      if(!dir.exists()) {
         dir.mkdirs();
      }

      return dir;
   }

   public static void init(Context context) {
      synchronized(StorageDirs.class) {
         instance = new StorageDirs(context);
      }
   }

   public static File getDownloadDir() {
      return getOrCreateDir("download");
   }

   public static File getTempDir() {
      return getOrCreateDir("temp");
   }
}
