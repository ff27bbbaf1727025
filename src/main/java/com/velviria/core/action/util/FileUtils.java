/*
 * Static Android helpers that turn a Drawable into a Bitmap, replace '/' and ':' in file names,
 * start the system installer for an APK, empty a directory and compare an installed app's version
 * code with an AppInfo's.
 */
package com.velviria.core.action.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.velviria.core.action.model.AppInfo;
import com.velviria.core.log.Logger;

import java.io.File;

public final class FileUtils {

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        //其它Drawable数据类型先绘制到Bitmap上
        int width = drawable.getIntrinsicWidth();
        // getIntrinsicWidth returns -1 for drawables with no intrinsic size, and createBitmap
        // rejects sizes below 1, hence the clamp.
        if (width <= 0) {
            width = 1;
        }

        int height = drawable.getIntrinsicHeight();
        if (height <= 0) {
            height = 1;
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw, or the drawable paints into an empty rectangle.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Example: "a/b:c" becomes "a_b&c".
     */
    public static String toSafeFileName(String filename) {
        return filename.replace("/", "_")
                .replace(":", "&");
    }

    /**
     * 执行安装
     *
     * @param context 应用上下文
     * @param file    安装文件
     */
    public static void installApk(Context context, File file) {
        // A missing file has length 0, so the length check alone already rejects it.
        if (null != file && file.length() > 0 && file.exists() && file.isFile()) {
            try {
                // 执行动作
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // 执行的数据类型
                intent.setDataAndType(Uri.parse("file://" + file.getAbsolutePath()), "application/vnd.android.package-archive");
                // Needed because context may not be an Activity; starting an activity from such a
                // context without this flag throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * 删除文件夹内的文件,只是清空,没有删除文件夹本身
     */
    public synchronized static void clearDirectory(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;

        // Only direct children are deleted; File.delete fails on a non-empty subdirectory, which
        // then stays.
        String[] children = dir.list();
        if (children != null && children.length > 0) { // 目录下的文件都删除掉
            for (String aChildren : children) {
                new File(dir, aChildren).delete();
            }
        }
    }

    /**
     * 判断传进来的app里面是否为最新的，true 需要下载 ｜ false 不需要
     */
    public static boolean isUpdateNeeded(Context context, AppInfo action) {
        // Starts true, so a package that is not installed, whose lookup throws, counts as needing
        // an update.
        boolean result = true;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo info = packageManager.getPackageInfo(action.packageName, 1);
            int versionCode = action.versionCode;
            // Example: installed 5 and required 5 gives false; installed 4 and required 5 gives
            // true.
            if (info.versionCode >= versionCode) {
                result = false;
            }
        } catch (Exception e) {
            Logger.info("actionTestLog", "手机上面不存在这个软件，需要下载安装!");
        }
        return result;
    }
}
