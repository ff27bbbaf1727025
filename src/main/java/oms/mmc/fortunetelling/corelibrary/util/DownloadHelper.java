package oms.mmc.fortunetelling.corelibrary.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;

/**
 * 应用升级包下载: 交给系统的DownloadManager, 下载id保存在"download_key",
 * 下载完成后由UpdataBroadcastReceiver按这个id打开安装界面
 */
public final class DownloadHelper {

    private static DownloadHelper instance;

    private final Context context;

    private DownloadHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DownloadHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadHelper(context);
        }
        return instance;
    }

    /**
     * @param url   升级包地址
     * @param name  保存的文件名(不含扩展名)
     * @param title 通知栏里显示的标题
     * @return 下载id
     */
    public long download(String url, String name, String title) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, name + ".apk");
        long id = manager.enqueue(request);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("download_key", id).commit();
        return id;
    }
}
