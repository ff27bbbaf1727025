/*
 * Shows the download tasks of the bound BaoKuManagerService in a list and keeps that list current.
 * onCreate sets up the adapter and binds the service. When DownloadServiceConnection gets the
 * binder, it sets manager, fills the list and registers this activity as a listener. From then on,
 * every task event calls refreshList, and onDestroy unbinds the service and unregisters the
 * listener.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import java.util.List;

import oms.mmc.app.TopBarActivity;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.baoku.BaoKuBinder;
import oms.mmc.fortunetelling.corelibrary.baoku.BaoKuManagerService;
import oms.mmc.fortunetelling.corelibrary.baoku.DownloadListener;
import oms.mmc.fortunetelling.corelibrary.baoku.BaoKuDownloadManager;
import oms.mmc.fortunetelling.corelibrary.baoku.DownloadTask;

/**
 * @Description 下载管理Activity
 */
public class DownloadManagerActivity extends TopBarActivity implements DownloadListener {

    private ListView listView;
    private BaoKuItemAdapter adapter;
    /**
     * Null until the service connects and null again after onDestroy; refreshList does nothing
     * while it is null.
     */
    BaoKuDownloadManager manager;
    BaoKuBinder binder;

    private DownloadServiceConnection connection;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lingji_activity_downloadmanager);
        listView = (ListView) findViewById(R.id.baoku_download_listview);

        connection = new DownloadServiceConnection(this, (byte) 0);

        adapter = new BaoKuItemAdapter(this, this);
        listView.setAdapter(adapter);

        Intent intent = new Intent(this, BaoKuManagerService.class);
        // BIND_AUTO_CREATE starts the service if it is not running and keeps it alive while bound.
        bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    final void refreshList() {
        if (manager != null) {
            List<DownloadTask> tasks = manager.getTasks();
            BaoKuItemAdapter adapter = this.adapter;
            // The adapter's list is replaced in full with the manager's current tasks on every
            // event, rather than updated task by task.
            adapter.mList.clear();
            adapter.mList.addAll(tasks);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbindService throws if the connection is not registered, so that failure is caught and
        // logged and the cleanup below still runs.
        try {
            unbindService(connection);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (manager != null) {
            // Unregistering stops the manager from calling back into this destroyed activity and
            // keeps it from holding a reference to it.
            manager.listeners.remove(this);
        }

        manager = null;
        binder = null;
    }

    @Override
    public final void onTaskAdded() {
        refreshList();
    }

    @Override
    public final void onTaskStarted() {
        refreshList();
    }

    @Override
    public final void onTaskProgress() {
        refreshList();
    }

    @Override
    public final void onTaskPaused() {
        refreshList();
    }

    @Override
    public final void onTaskCompleted() {
        refreshList();
    }

    @Override
    public final void onTaskFailed() {
        refreshList();
    }

    @Override
    public final void onTaskRemoved() {
        refreshList();
    }
}
