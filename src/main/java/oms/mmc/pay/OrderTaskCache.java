/*
 * Sets up the app-private asynctasks directory as the order task store and moves files left in an
 * older datas/async directory into it. readOrderTask reads a single serialized OrderTask object
 * back from a file.
 */
package oms.mmc.pay;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

import oms.mmc.pay.util.PayLog;

/**
 * 本地订单缓存
 *
 */
public class OrderTaskCache {
    public static final String TAG = OrderTaskCache.class.getSimpleName();

    private static final String immortalDir =
            Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Immortal";

    public File asyncTaskDir;
    public Context context;

    public OrderTaskCache(Context context) {
        this.context = context;

        // 检测SD卡状态, 缓存目录都使用私有目录asynctasks
        boolean sdcardOK = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        // When external storage is mounted, an external Immortal/datas/asynctasks directory is
        // created. asyncTaskDir is then set to the private directory, so both branches end with
        // the same store.
        if (sdcardOK) {
            File old = context.getDir("datas", 0);
            String path = immortalDir + File.separator + "datas" + File.separator + "asynctasks";
            File file = new File(path);

            if (!file.exists()) {
                file.mkdirs();
            }

            this.asyncTaskDir = file;
            this.asyncTaskDir = context.getDir("asynctasks", 0);

            // 把旧目录async中的文件迁移到缓存目录
            File oo = new File(old, "async");
            if (oo.exists()) {
                File[] files = oo.listFiles();
                if (files != null && files.length > 0) {
                    for (File f : files) {
                        // The renameTo results are not checked; a file that cannot be moved stays
                        // in the old directory.
                        f.renameTo(new File(this.asyncTaskDir, f.getName()));
                    }
                }
            }

        } else {
            this.asyncTaskDir = context.getDir("asynctasks", 0);
            if (!this.asyncTaskDir.exists()) {
                this.asyncTaskDir.mkdirs();
            }
        }
    }

    /**
     * Reads one object from the file and returns it only if it is an OrderTask. It returns null
     * when the type differs or when the file is missing, unreadable or not a valid serialized
     * stream.
     */
    public static OrderTask readOrderTask(File file) {
        FileInputStream fileInput = null;
        try {
            fileInput = new FileInputStream(file);
            ObjectInputStream objIn = new ObjectInputStream(fileInput);

            Object object = objIn.readObject();
            objIn.close();

            if (object instanceof OrderTask) {
                return (OrderTask) object;
            }
        } catch (Exception e) {
            PayLog.error(TAG, "读取GM序列化的订单对象失败", e);
        } finally {
            // Closing the file stream here also covers the case where the ObjectInputStream
            // constructor failed before that stream could be closed.
            if (fileInput != null) {
                try {
                    fileInput.close();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }
}
