/*
 * Background service that runs plugin downloads and opens downloaded files. Started intents with
 * ACTION_DOWNLOAD become tasks on a BaoKuDownloadManager, while ACTION_INSTALL opens a file by its
 * MIME type. Bound clients get a BaoKuBinder created in onCreate. On unbind the service stops
 * itself once no tasks remain, and onDestroy tears the manager down.
 */
package oms.mmc.fortunetelling.corelibrary.baoku;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;

import oms.mmc.util.StringUtils;

public class BaoKuManagerService extends Service {

    private BaoKuDownloadManager downloader;
    private BaoKuBinder binder;

    /**
     * Created lazily, so a service that never downloads never builds a BaoKuDownloadManager.
     */
    protected final BaoKuDownloadManager getDownloader() {
        if (downloader == null) downloader = new BaoKuDownloadManager(this);
        return downloader;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns the binder made in onCreate, which delegates to getDownloader.
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new BaoKuBinder(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown runs whenever a downloader exists; queued and running tasks are dropped
        // along with the receiver and notifications.
        if (downloader != null) {
            BaoKuDownloadManager manager = downloader;
            manager.context.unregisterReceiver(manager.connectivityReceiver);
            manager.taskQueue.clear();
            manager.listeners.clear();
            manager.notificationManager.cancelAll();
            // The running task is stopped only by setting its cancelled flag; the thread itself is
            // not interrupted here.
            if (manager.downloadThread != null && DownloadThread.getTask(manager.downloadThread) != null) {
                DownloadThread.getTask(manager.downloadThread).cancelled = true;
            }
        }
    }

    @Override
    @Deprecated
    public void onStart(Intent intent, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            // These extras match the ones set by BaoKuDownloader.startDownloadService.
            if ("oms.mmc.fortunetelling.lingjibaoku.ACTION_DOWNLOAD".equals(action)) {
                String url = intent.getStringExtra("url");
                String filename = intent.getStringExtra("name");
                String title = intent.getStringExtra("title");
                getDownloader().addTask(url, filename, title);
            } else if ("oms.mmc.fortunetelling.lingjibaoku.ACTION_INSTALL".equals(action)) {
                String packageName = intent.getStringExtra("package");
                // Install requests need a non-empty package extra and a path to an existing file;
                // otherwise nothing happens.
                if (!StringUtils.isEmpty(packageName)) {
                    String path = intent.getStringExtra("path");
                    if (!StringUtils.isEmpty(path) && new File(path).exists()) { // 文件是否存在
                        File file = new File(path);
                        if (file.exists()) {
                            Intent intent2 = new Intent();
                            // Needed to start an activity from a Service context, which has no
                            // task of its own.
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent2.setAction(Intent.ACTION_VIEW);
                            String fileName = file.getName();
                            // Takes the extension after the last dot and lowercases it, so
                            // "plugin.APK" gives "apk"; a name with no dot yields the whole name
                            // because lastIndexOf returns -1.
                            String end = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).toLowerCase();
                            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(end);
                            intent2.setDataAndType(Uri.fromFile(file), type);
                            try {
                                startActivity(intent2);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(this, "没有找到打开此类文件的程序", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(this, "下载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Unbinding with no downloader or an empty queue ends the service; with tasks pending it
        // keeps running.
        if (downloader == null || downloader.getTaskCount() <= 0) { // 如果没有任务了。那就停止吧
            stopSelf();
        }
        return super.onUnbind(intent);
    }

}
