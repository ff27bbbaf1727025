/*
 * Connects DownloadManagerActivity to the download service. On connect, it stores the binder and
 * the downloader from it in the activity, fills the list, and then registers the activity for task
 * events.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import oms.mmc.fortunetelling.corelibrary.baoku.BaoKuBinder;

final class DownloadServiceConnection implements ServiceConnection {
    final DownloadManagerActivity activity;

    private DownloadServiceConnection(DownloadManagerActivity activity) {
        this.activity = activity;
    }

    DownloadServiceConnection(DownloadManagerActivity activity, byte b) {
        this(activity);
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        activity.binder = (BaoKuBinder) service;
        activity.manager = activity.binder.getDownloader();
        activity.refreshList();
        // The list is filled before registering, so each later event refreshes a list that is
        // already showing the current tasks.
        activity.manager.listeners.add(activity);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        activity.binder = null;
    }
}
