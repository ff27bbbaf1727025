/*
 * Opens the package installer for a finished download, but only when its id matches the one stored
 * under "download_key" in default shared preferences.
 */
package oms.mmc.fortunetelling.corelibrary.broadcast;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class UpdataBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent without an id gives -1 and an empty preference gives 0, so the two never match
        // and nothing happens.
        long extra = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        long aLong = sharedPreferences.getLong("download_key", 0);
        if (aLong == extra) {
            try {
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                Intent install = new Intent();
                install.setAction(Intent.ACTION_VIEW);
                // getUriForDownloadedFile 可以得到下载文件的保存的路径的Uri
                install.setDataAndType(downloadManager.getUriForDownloadedFile(extra), "application/vnd.android.package-archive");
                // 去跳转更新界面
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The new-task flag lets a receiver context start an activity; any exception here
                // is caught and the receiver returns.
                context.startActivity(install);
            } catch (Exception e) {

            }
        }
    }
}
