/*
 * Queues download tasks by URL, hands them to a background DownloadThread, and turns task status
 * messages into system notifications and listener callbacks. addTask rejects a URL that is already
 * running or queued. enqueue marks the task as queued, posts a status message and calls
 * updateThread, which either starts or kicks the worker thread, holds it back while offline, or
 * quits it once the queue is empty. Status changes travel as messages built by createMessage and
 * arrive in handleMessage on the handler's looper. handleMessage refreshes one shared Notification
 * through buildNotification and notifies every registered listener. The taskQueue, the
 * downloadThread reference and lastNotifiedPercent are shared between these paths.
 */
package oms.mmc.fortunetelling.corelibrary.baoku;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import oms.mmc.util.StringUtils;
import oms.mmc.util.PackageUtils;
import oms.mmc.util.NetworkUtil;
import oms.mmc.security.Md5Utils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.DownloadManagerActivity;

/**
 * Acts as the callback of its own handler, so every status message posted to handler ends up in
 * handleMessage. new Handler(this) binds to the constructing thread's Looper, so the constructor
 * must run on a thread that has one.
 */
public final class BaoKuDownloadManager implements android.os.Handler.Callback {
	final Context context;
	public Handler handler;
	public ConcurrentLinkedQueue<DownloadTask> taskQueue; // 任务队列
	public HashSet<DownloadListener> listeners; // 下载监听器列表
	public DownloadThread downloadThread;
	final NotificationManager notificationManager;
	/**
	 * Percent last shown in a progress notification. It throttles status-2 updates and is reset to
	 * 0 whenever a task starts.
	 */
	private int lastNotifiedPercent = 0;
	/**
	 * One Notification object is reused for every task and state, and each call to
	 * buildNotification overwrites its fields. Tasks are kept apart only by the id passed to
	 * notify.
	 */
	private Notification notification;
	BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(this);

	public BaoKuDownloadManager(Context context) {
		this.context = context;
		taskQueue = new ConcurrentLinkedQueue<DownloadTask>();
		listeners = new HashSet<DownloadListener>();
		handler = new Handler(this);
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		context.registerReceiver(connectivityReceiver, filter);
	}

	/**
	 * Reads name, title and percent from the message bundle and then styles the shared
	 * notification for the status in arg1. Status 0 and any unknown status leave only the common
	 * fields set.
	 */
	private Notification buildNotification(Message message) {
		Bundle data = message.getData();
		String name = data.getString("name");
		String title = data.getString("title");
		int percent = data.getInt("percent");
		if (notification == null) {
			notification = new Notification();
			notification.contentView = new RemoteViews(context.getPackageName(), R.layout.lingji_baoku_notify_layout);
		}

		notification.contentView.setImageViewResource(R.id.notify_icon_img, android.R.drawable.stat_sys_download);
		notification.when = System.currentTimeMillis();
		notification.contentView.setTextViewText(R.id.notify_title_text, title);
		// Both optional areas are hidden first, because the reused view may still show them from
		// an earlier state. Each branch then makes visible only what it needs.
		notification.contentView.setViewVisibility(R.id.notify_top_layout, View.GONE);
		notification.contentView.setViewVisibility(R.id.notify_message_text, View.GONE);
		// arg1 为任务状态：1 开始下载，2 下载中，3 下载完成，4 正在停止，5 已停止，6 出错
		switch (message.arg1) {
		case 1:
			notification.icon = android.R.drawable.stat_sys_download;
			notification.contentView.setViewVisibility(R.id.notify_top_layout, View.VISIBLE);
			notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
			notification.contentView.setProgressBar(R.id.notify_progressbar, 100, percent, false);
			// %3d pads to three characters, so 7 becomes "  7%" and 100 becomes "100%", which
			// keeps the text width steady.
			notification.contentView.setTextViewText(R.id.notify_percent_text, String.format("%3d%%", percent));
			Intent goDetailIntent = new Intent(context, DownloadManagerActivity.class);
			notification.contentIntent = PendingIntent.getActivity(context, 100, goDetailIntent, 0);
			break;
		case 2:
			notification.icon = android.R.drawable.stat_sys_download;
			notification.contentView.setViewVisibility(R.id.notify_top_layout, View.VISIBLE);
			notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
			notification.contentView.setProgressBar(R.id.notify_progressbar, 100, percent, false);
			notification.contentView.setTextViewText(R.id.notify_percent_text, String.format("%3d%%", percent));
			Intent goDetailIntent2 = new Intent(context, DownloadManagerActivity.class);
			notification.contentIntent = PendingIntent.getActivity(context, 100, goDetailIntent2, 0);
			break;
		// "path" is not put by createMessage, so a status-3 sender must add it to the bundle
		// itself.
		case 3: {
			String fileName = data.getString("path");
			notification.icon = android.R.drawable.stat_sys_download_done;
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			notification.contentView.setViewVisibility(R.id.notify_message_text, View.VISIBLE);
			Intent serviceIntent = new Intent(context, BaoKuManagerService.class);
			// Tapping the finished notification starts BaoKuManagerService with the install action
			// and the package name and file path as extras.
			serviceIntent.setAction("oms.mmc.fortunetelling.lingjibaoku.ACTION_INSTALL");
			serviceIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			serviceIntent.putExtra("package", name);
			serviceIntent.putExtra("path", fileName);
			notification.contentIntent = PendingIntent.getService(context, 100, serviceIntent, 0);
			String infoMessage = context.getString(R.string.lingji_baoku_message_info_downloaded);
			notification.contentView.setTextViewText(R.id.notify_message_text, infoMessage);
			break;
		}
		// Maps the error code in arg2 to a message. Codes -1 and -4 share the timeout text, and
		// any other code leaves errorMessage null, which is then passed to the text view.
		case 6: {
			notification.icon = android.R.drawable.stat_sys_download_done;
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			notification.contentView.setViewVisibility(R.id.notify_message_text, View.VISIBLE);
			String errorMessage = null;
			// arg2 为错误码
			switch (message.arg2) {
			case -4:
				errorMessage = context.getString(R.string.lingji_baoku_message_error_timeout);
				break;
			case -2:
				errorMessage = context.getString(R.string.lingji_baoku_message_error_nonetwork);
				break;
			case -3:
				errorMessage = context.getString(R.string.lingji_baoku_message_error_networkabort);
				break;
			case -1:
				errorMessage = context.getString(R.string.lingji_baoku_message_error_timeout);
				break;
			case -5:
				errorMessage = context.getString(R.string.lingji_baoku_message_error_nospace);
				break;
			case -6:
				errorMessage = context.getString(R.string.lingji_baoku_message_error_package);
				break;
			}
			notification.contentView.setTextViewText(R.id.notify_message_text, errorMessage);
			break;
		}
		case 4:
			notification.icon = android.R.drawable.stat_sys_download_done;
			// While a task is stopping, the notice stays ongoing and cannot be cleared. Status 5
			// later switches it to auto-cancel.
			notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
			notification.contentView.setViewVisibility(R.id.notify_message_text, View.VISIBLE);
			String stoppingMessage = context.getString(R.string.lingji_baoku_message_info_stopping);
			notification.contentView.setTextViewText(R.id.notify_message_text, stoppingMessage);
			break;
		case 5:
			notification.icon = android.R.drawable.stat_sys_download_done;
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			notification.contentView.setViewVisibility(R.id.notify_message_text, View.VISIBLE);
			String stopMessage = context.getString(R.string.lingji_baoku_message_info_stoped);
			notification.contentView.setTextViewText(R.id.notify_message_text, stopMessage);
			break;
		}

		return notification;
	}

	// ==================================================== 消息通知
	public static Message createMessage(int arg2, DownloadTask downloadTask) {
		// Snapshots the task's status and progress fields into a bundle, so the handler never
		// reads the live task, which may keep changing. The value 123 is the only what that
		// handleMessage acts on.
		Message message = new Message();
		message.what = 123;
		message.arg1 = downloadTask.status;
		message.arg2 = arg2;

		Bundle data = new Bundle();
		data.putInt("percent", downloadTask.percent);
		data.putLong("size", downloadTask.size);
		data.putLong("progress", downloadTask.progress);
		data.putString("url", downloadTask.url);
		data.putString("name", downloadTask.name);
		data.putString("title", downloadTask.title);
		data.putInt("id", downloadTask.id);
		message.setData(data);
		return message;
	}

	// ===================================================== 内部成员函数

	public final List<DownloadTask> getTasks() {
		// Returns copies in run order: the current task first, unless it is cancelled, then the
		// queued tasks in FIFO order. Any copy() that returns null is skipped.
		List<DownloadTask> tasks = new ArrayList<DownloadTask>();
		// The field is read once into a local, so the null check and getTask see the same thread
		// even if updateThread replaces downloadThread meanwhile.
		DownloadThread thread = downloadThread;
		DownloadTask current = thread != null ? DownloadThread.getTask(thread) : null;
		if (current != null && !current.cancelled) {
			DownloadTask task = current.copy(); // 当前任务
			if (task != null) {
				tasks.add(task);
			}
		}
		for (DownloadTask item : taskQueue) {
			// 任务队列
			DownloadTask task2 = item.copy();
			if (task2 != null) {
				tasks.add(task2);
			}
		}
		return tasks;
	}

	public final void addTask(String url, String filename, String title) {
		// An empty URL is silently ignored. A null filename defaults to the MD5 hex of the URL, so
		// the same URL always maps to the same name.
		if (StringUtils.isEmpty(url)) {
			return;
		}
		if (filename == null) {
			filename = Md5Utils.md5Hex(url);
		}
		DownloadThread thread = downloadThread;
		DownloadTask current = thread != null ? DownloadThread.getTask(thread) : null;
		// Duplicates are matched by URL only, first against the running task and then against the
		// queue. Either match shows a toast and adds nothing.
		if (current != null && !current.cancelled && url.equals(current.url)) {
			// 如果正在下载该Url则提示任务已存在
			Toast.makeText(context, R.string.lingji_baoku_download_tip_task_exist, Toast.LENGTH_SHORT).show();
			return;
		}
		Iterator<DownloadTask> taskQueueIterator = taskQueue.iterator();
		while (taskQueueIterator.hasNext()) {
			DownloadTask downtask = taskQueueIterator.next();
			if (url.equals(downtask.url)) {
				// 如果已经存在该Url则提示任务已存在
				Toast.makeText(context, R.string.lingji_baoku_download_tip_task_exist, Toast.LENGTH_SHORT).show();
				return;
			}
		}
		DownloadTask downloadTask = new DownloadTask(url, filename, title);
		String message = context.getString(R.string.lingji_baoku_download_tip_task_added, title);
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		enqueue(downloadTask);
	}

	final void enqueue(DownloadTask downloadTask) {
		// Status 0 marks the task as queued. The message it posts makes handleMessage call
		// onTaskAdded before updateThread decides whether work can start.
		downloadTask.status = 0;
		taskQueue.offer(downloadTask);
		handler.sendMessage(createMessage(0, downloadTask));
		updateThread();
	}

	public final int getTaskCount() {
		// The running task counts only while it is not cancelled. For example, one active download
		// plus two queued tasks gives 3.
		return (isDownloading() ? 1 : 0) + taskQueue.size();
	}

	/**
	 * 
	 * 监测网络变化，激活下载线程的状态；
	 * 
	 */
	final void updateThread() {
		// When offline, the worker thread and its handler are made sure to exist, and any pending
		// start request (message 0) is dropped, so no new task begins without a network.
		if (!NetworkUtil.isNetworkAvailable(context)) {
			// 网络断开
			startDownloadThread();
		} else if (!isDownloading()) {
			if (!taskQueue.isEmpty()) {
				// 线程为null、或者为未下载状态，则重新启动下载线程
				if (downloadThread == null) { // 线程不存在
					downloadThread = new DownloadThread(this);
					downloadThread.start();
				}
				DownloadThread thread = downloadThread;
				if (thread.handler == null) {
					thread.handler = new Handler(thread.getLooper(), thread);
				}
				// Message 0 is sent only when the thread has no current task, so one task is not
				// started twice.
				if (thread.currentTask == null) {
					thread.handler.sendEmptyMessage(0);
				}
			} else {
				// With an empty queue, startDownloadThread makes sure a thread exists and clears
				// pending starts before its looper is quit. Nulling the field makes the next
				// enqueue build a fresh thread.
				startDownloadThread();
				Looper looper = downloadThread.getLooper();
				if (looper != null) {
					looper.quit(); // 调用后，可关闭掉目标Looper
				}
				downloadThread = null;
			}
		}
	}

	/**
	 * Despite the name, this method also cancels any pending start request. It is used both to
	 * hold work back while offline and before the worker shuts down.
	 */
	private void startDownloadThread() {
		// 如果线程没有，则创建并且启动
		if (downloadThread == null) {
			downloadThread = new DownloadThread(this);
			downloadThread.start();
		}
		// 如果handler没有，则创建，并且移除其他的消息
		DownloadThread thread = downloadThread;
		if (thread.handler == null) {
			thread.handler = new Handler(thread.getLooper(), thread);
		}
		thread.handler.removeMessages(0);
	}

	/**
	 * 下载线程是否处于下载状态
	 */
	public final boolean isDownloading() {
		// A current task that is cancelled counts as not downloading, so updateThread may start
		// the next task while it is still winding down.
		return downloadThread != null && DownloadThread.getTask(downloadThread) != null && !DownloadThread.getTask(downloadThread).cancelled;
	}

	// ===================================================== 接口实现

	@Override
	public final boolean handleMessage(Message msg) {
		// Runs on the looper thread that handler is bound to. Only what 123 is handled, and true
		// is always returned, so the message is consumed.
		switch (msg.what) {
		case 123:
			if (msg == null || msg.getData() == null) {
				break;
			}
			Bundle data = msg.getData();
			String url = data.getString("url");
			String filename = data.getString("name");
			long size = data.getLong("size");
			long progress = data.getLong("progress");
			int percent = data.getInt("percent");
			int id = data.getInt("id");

			// listeners is a plain HashSet. Adding or removing a listener from inside one of these
			// callbacks would make the iterator throw ConcurrentModificationException.
			Iterator<DownloadListener> iter = listeners.iterator(); // 下载监听器列表
			if (msg.arg1 == 0) {
				// 马上开始循环读取各监听器里的接口
				while (iter.hasNext()) {
					DownloadListener listener = iter.next();
					listener.onTaskAdded();
				}
			} else if (msg.arg1 == 1) {
				Notification notification = buildNotification(msg);
				notificationManager.notify(id, notification);
				// Resetting here means the first progress update of a new task is measured against
				// 0.
				lastNotifiedPercent = 0;
				while (iter.hasNext()) {
					DownloadListener listener = iter.next();
					listener.onTaskStarted();
				}
			} else if (msg.arg1 == 2) {
				// A progress notification is posted only after a rise of at least 7 points or at
				// 100. For example, with a last value of 14, an update at 20 is skipped and one at
				// 21 is shown and stored. Listeners still hear every update.
				if (percent - lastNotifiedPercent >= 7 || percent == 100) {
					lastNotifiedPercent = percent;
					Notification notification = buildNotification(msg);
					notificationManager.notify(id, notification);
				}
				while (iter.hasNext()) {
					DownloadListener listener = iter.next();
					listener.onTaskProgress();
				}
			} else if (msg.arg1 == 3) {
				String path = data.getString("path");
				// A completed message with no path, or with a path to a file that does not exist,
				// produces no notification, no install and no listener callback.
				if (!StringUtils.isEmpty(path)) {
					File file = new File(path);
					if (file.exists()) {
						Notification notification = buildNotification(msg);
						notificationManager.notify(id, notification);

						// 通知外部，并且启动安装包
						PackageUtils.installApk(context, file);

						// 马上开始循环读取各监听器里的接口
						while (iter.hasNext()) {
							DownloadListener listener = iter.next();
							listener.onTaskCompleted();
						}
					}
				}
			} else if (msg.arg1 == 6) {
				Notification notification = buildNotification(msg);
				notificationManager.notify(id, notification);
				while (iter.hasNext()) {
					DownloadListener listener = iter.next();
					listener.onTaskFailed();
				}
			} else if (msg.arg1 == 4) {
				Notification notification = buildNotification(msg);
				notificationManager.notify(id, notification);
				while (iter.hasNext()) {
					DownloadListener listener = iter.next();
					listener.onTaskPaused();
				}
			} else if (msg.arg1 == 5) {
				// A stopped task has its notification removed by id rather than rebuilt.
				notificationManager.cancel(id);
				while (iter.hasNext()) {
					DownloadListener listener = iter.next();
					listener.onTaskRemoved();
				}
			}
			break;
		}
		return true;
	}
}
