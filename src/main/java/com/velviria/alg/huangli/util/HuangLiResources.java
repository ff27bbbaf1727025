/*
 * Opens resources by path, choosing the source once at class load. If android.app.Activity can be
 * loaded, streams come from the assets of HuangLiFactory.applicationContext via reflection.
 * Otherwise they come from the classpath.
 */
package com.velviria.alg.huangli.util;

import com.velviria.alg.huangli.core.HuangLiFactory;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;

public class HuangLiResources {
   private static final boolean androidRuntime = detectAndroid();

   private HuangLiResources() {
   }

   public static InputStream openResource(String path) {
      // On the classpath branch, a path without a leading slash resolves relative to this class's
      // package, and a missing resource gives null.
      return androidRuntime?openAssetStream(path):HuangLiResources.class.getResourceAsStream(path);
   }

   private static boolean detectAndroid() {
      boolean hasDalvik = false;

      try {
         Class.forName("android.app.Activity");
         hasDalvik = true;
      } catch (ClassNotFoundException e) {
         ;
      }

      return hasDalvik;
   }

   // Calls getAssets().open(path) on the Android context through reflection
   private static InputStream openAssetStream(String path) {
      Object context = HuangLiFactory.applicationContext;
      if(context == null) {
         // applicationContext must be set before the first Android call, or every open fails with
         // this exception.
         throw new RuntimeException("You must set the Android\'s Application Context");
      } else {
         Object assetMgr;
         InputStream stream;
         try {
            assetMgr = context.getClass().getMethod("getAssets", new Class[0]).invoke(context, new Object[0]);
            stream = (InputStream)assetMgr.getClass().getMethod("open", new Class[]{String.class}).invoke(assetMgr, new Object[]{path});
            return stream;
         } catch (NoSuchMethodException e) {
            e.printStackTrace();
         } catch (InvocationTargetException e) {
            e.printStackTrace();
         } catch (IllegalAccessException e) {
            e.printStackTrace();
         }

         return null;
      }
   }
}
