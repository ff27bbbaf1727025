/*
 * Adapter that SystemUpdateService runs to download a file named in the start intent's url, name,
 * title and version extras. It shares one DownloadManager with later adapters through the
 * service's data map. The first adapter registers as the progress listener, and each finished
 * download calls the service's finish to lower its start count.
 */
package oms.mmc.push.adapter;

import android.content.Context;
import android.content.Intent;

import java.io.File;

import oms.mmc.push.DownloadManager;
import oms.mmc.push.SystemUpdateService;
import oms.mmc.push.TrendsAdapter;

public class DownloadAdapter extends TrendsAdapter<SystemUpdateService> implements DownloadManager.OnProgressLinstener {

    DownloadManager mDownloadManager;

    public static void setPostIntent(Context context, Intent target) {
        target.putExtra("class_name", DownloadAdapter.class.getName());
        TrendsAdapter.setPostIntent(context, target);
    }

    @Override
    public void onStart() {
        // Reads the values SystemUpdateService stored before calling onStart.
        Intent intent = getData("intent");
        getTrendsComponent().superOnStart(intent, (Integer) getData("startId"));

        String url = intent.getStringExtra("url");
        String name = intent.getStringExtra("name");
        String title = intent.getStringExtra("title");
        String version = intent.getStringExtra("version");
        getDownloadManager().addDownloadTask(url, name, title, version);
    }

    private DownloadManager getDownloadManager() {
        // The manager lives in the service's map, so every download started in the same service
        // instance queues on one manager.
        DownloadManager downloadManager = getTrendsComponent().getData("downloadManager");
        // Only the adapter that creates the manager registers as its listener; later adapters
        // reuse it without registering.
        if (downloadManager == null) {
            mDownloadManager = new DownloadManager(getTrendsComponent());
            mDownloadManager.addOnProgressListener(this);
            getTrendsComponent().putData("downloadManager", mDownloadManager);
        }
        // Re-read so mDownloadManager points at the shared instance whether it was just created or
        // already present.
        mDownloadManager = getTrendsComponent().getData("downloadManager");
        return mDownloadManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDownloadManager != null) {
            // Quits the manager only when no download tasks remain queued.
            if (mDownloadManager.getDownloadTaskSize() <= 0) {
                mDownloadManager.quit();
            }
        }
    }

    @Override
    public void onProgressFinish(String url, String name, File file) {
        // Lowers the service's start count once per finished download, so the service stops after
        // its last start is matched.
        getTrendsComponent().finish();
    }

    @Override
    public void onProgressUpdate(String url, String name, long fileLenght, long downloadPos, int percent) {

    }

    @Override
    public void onProgressPrepare(String url, String name) {

    }

    @Override
    public void onProgressError(String url, String name) {

    }

    @Override
    public void onProgressStart(String url, String name, long fileLenght, long downloadPos, int percent) {

    }

    @Override
    public void onProgressStopping(String url, String name) {

    }

    @Override
    public void onProgressStopped(String url, String name, long fileLenght, long downloadPos) {

    }
}
