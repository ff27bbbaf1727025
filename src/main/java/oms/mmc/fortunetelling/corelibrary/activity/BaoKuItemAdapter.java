package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oms.mmc.util.PackageUtils;
import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.baoku.BaoKuDownloadManager;
import oms.mmc.fortunetelling.corelibrary.baoku.DownloadTask;
import oms.mmc.fortunetelling.corelibrary.baoku.DownloadThread;


/**
 * List adapter for download tasks; each row's install button carries its task as tag and is
 * handled by this adapter's onClick.
 */
final class BaoKuItemAdapter extends BaseAdapter implements OnClickListener {

    /**
     * Rows are read by position from this list, so it must only change together with a
     * notifyDataSetChanged call.
     */
    List<DownloadTask> mList = new ArrayList<DownloadTask>();
    LayoutInflater mInflater;

    final DownloadManagerActivity listFragment;

    public BaoKuItemAdapter(DownloadManagerActivity listFragment, Context context) {
        this.listFragment = listFragment;
        mInflater = LayoutInflater.from(context);
    }

    private DownloadTask itemAt(final int index) {
        return mList.get(index);
    }

    @Override
    public final int getCount() {
        return mList.size();
    }

    @Override
    public final Object getItem(int position) {
        return itemAt(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        DownloadTask app = itemAt(position);
        BaoKuItemViewHolder item;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.lingji_download_item, null);
            item = new BaoKuItemViewHolder();
            item.titleText = (TextView) convertView.findViewById(R.id.baoku_item_title_text);
            item.installButton = (Button) convertView.findViewById(R.id.baoku_item_install_btn);
            item.progressLayout = convertView.findViewById(R.id.baoku_item_progress_layout);
            item.progressBar = (ProgressBar) convertView
                    .findViewById(R.id.baoku_item_download_progressbar);
            item.progressText = (TextView) convertView
                    .findViewById(R.id.baoku_item_download_progress_text);
            item.messageText = (TextView) convertView.findViewById(R.id.baoku_item_message_text);
            item.waitText = (TextView) convertView
                    .findViewById(R.id.baoku_item_download_wait_text);
            item.installButton.setOnClickListener(this);
            convertView.setTag(item);
        } else {
            item = (BaoKuItemViewHolder) convertView.getTag();
        }

        // Recycled rows keep the previous task's state, so every view the switch may change is
        // reset here first.
        item.messageText.setText("");
        item.messageText.setVisibility(View.INVISIBLE);
        item.waitText.setVisibility(View.INVISIBLE);
        item.progressLayout.setVisibility(View.GONE);
        item.installButton.setEnabled(true);
        item.installButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        item.titleText.setText(app.title);
        // Status 0 shows the wait text; 1 and 2 show progress; 3 shows the open/install action; 4
        // disables the button while stopping; 5 and 6 offer a download again.
        switch (app.status) {
            case 0:
                item.waitText.setVisibility(View.VISIBLE);
                item.installButton.setText(R.string.lingji_baoku_state_installing);
                break;

            case 1:
                item.progressLayout.setVisibility(View.VISIBLE);
                item.progressBar.setProgress(app.percent);
                // Pads the percentage to three columns, e.g. 7 becomes "  7%".
                item.progressText.setText(String.format("%3d%%", app.percent));
                item.installButton.setText(R.string.lingji_baoku_state_installing);
                break;

            case 2:
                item.installButton.setText(R.string.lingji_baoku_state_installing);
                item.progressLayout.setVisibility(View.VISIBLE);
                item.progressBar.setProgress(app.percent);
                item.progressText.setText(String.format("%3d%%", app.percent));
                break;

            case 3:
                // The compound drawable is cleared above, so only statuses 3, 5 and 6 show an icon.
                item.installButton.setCompoundDrawablesWithIntrinsicBounds(null, listFragment
                        .getResources().getDrawable(R.drawable.lingji_download_button_open), null,
                        null);
                item.installButton.setText(R.string.lingji_baoku_state_uninstall);
                item.messageText.setVisibility(View.VISIBLE);
                break;
            case 4:
                item.installButton.setText(R.string.lingji_baoku_state_installing);
                item.installButton.setEnabled(false);
                item.messageText.setVisibility(View.VISIBLE);
                item.messageText.setText(R.string.lingji_baoku_message_info_stopping);
                break;

            case 5:
            case 6:
                item.installButton.setCompoundDrawablesWithIntrinsicBounds(null, listFragment
                        .getResources().getDrawable(R.drawable.lingji_download_button_install),
                        null, null);
                item.installButton.setText(R.string.lingji_baoku_state_download);
                item.messageText.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
        // Tagging after every bind keeps the button pointing at this position's task when the row
        // is reused.
        item.installButton.setTag(app);
        return convertView;
    }

    @Override
    public final void onClick(View v) {
        DownloadTask app = (DownloadTask) v.getTag();
        if (app == null) {
            return;
        }

        // Clicks do nothing until the activity has a download manager.
        if (listFragment.manager != null) {
            switch (app.status) {
                case 2:
                case 1: {
                    BaoKuDownloadManager manager = listFragment.manager;
                    String url = app.url;
                    if (!StringUtils.isEmpty(url)) {
                        // Only the running task is interrupted; a matching task still queued is
                        // just removed from the queue.
                        if (manager.isDownloading()
                                && DownloadThread.getTask(manager.downloadThread).url
                                        .equals(url)) {
                            DownloadTask task = DownloadThread.getTask(manager.downloadThread);
                            // Status 4 and the message go out before the connection is shut down,
                            // so the row shows the stopping state while the thread unwinds.
                            task.status = 4;
                            manager.handler.sendMessage(BaoKuDownloadManager.createMessage(0, task));

                            task.cancelled = true;
                            // 中断
                            if (task.httpClient != null) {
                                // Shutting down the connection manager breaks the blocking read of
                                // the download thread.
                                task.httpClient.getConnectionManager().shutdown();
                            }

                        } else {
                            Iterator<DownloadTask> itr = manager.taskQueue.iterator();
                            while (itr.hasNext()) {
                                DownloadTask element = itr.next();
                                // Only the first queued task with the same URL is removed.
                                if (url.equals(element.url)) {
                                    itr.remove();
                                    // 等待队列
                                    element.status = 5;
                                    element.cancelled = true;
                                    manager.handler.sendMessage(BaoKuDownloadManager.createMessage(
                                            0, element));
                                    break;
                                }
                            }
                        }
                    }
                    break;
                }
                case 3: {
                    PackageUtils.installApk(listFragment, new File(app.savedPath));
                    break;
                }
                case 5:
                case 6: {
                    // Status 5 and 6 re-add the task by URL, name and title rather than reusing
                    // the task object.
                    listFragment.manager.addTask(app.url, app.name, app.title);
                    break;
                }
            }
        }
    }

}//class:BaoKuItemAdapter
