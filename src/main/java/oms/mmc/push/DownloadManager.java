/*
 * Queues APK downloads by URL, fetches them one at a time on a background HandlerThread, and
 * reports each step to the main thread as Handler messages. Those messages drive a shared
 * status-bar notification and the registered listeners. addDownloadTask enqueues a DownloadData
 * and calls progressData, which asks the DownloadThread to poll the queue; after every attempt the
 * thread posts progressData back to the main thread, so the next task starts or the thread is shut
 * down. The queue, the thread's current task and each task's isStop flag are shared between both
 * threads, and quit must be called to unregister the connectivity receiver.
 */
package oms.mmc.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;

import oms.mmc.R;
import oms.mmc.util.NetworkUtil;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;

public class DownloadManager implements Handler.Callback {

	private static final String TAG = "DownloadManager";
	private static final String APK_SUFFIX = "apk";

	/**
	 * Files are first written to DOWNLOAD_CACHE_DIR and moved into DOWNLOAD_DIR only after they
	 * parse as an APK.
	 */
	public static final String BASE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()+ "/pushNotification";
	public static final String DOWNLOAD_DIR = BASE_DIR + "/app";
	public static final String DOWNLOAD_CACHE_DIR = DOWNLOAD_DIR + "/.cache";

	/**
	 * Status codes travel in Message.arg1 from the download thread to handleMessage; each one
	 * selects a listener callback and a notification layout.
	 */
	public static final int STATUS_TYPE_PREPARE = 0;
	public static final int STATUS_TYPE_START = 1;
	public static final int STATUS_TYPE_UPDATE = 2;
	public static final int STATUS_TYPE_FINISH = 3;
	public static final int STATUS_TYPE_STOPPING = 4;
	public static final int STATUS_TYPE_STOPPED = 5;
	public static final int STATUS_TYPE_ERROR = 6;
	
	/**
	 * Error codes are negative so that 0 can mean success or a user stop in download's return
	 * value; an error code travels in Message.arg2 and picks the text in getErrorTypeString.
	 */
	private static final int ERROR_TYPE_PACKAGE = -6;
	private static final int ERROR_TYPE_NOSPACE = -5;
	private static final int ERROR_TYPE_TIMEOUT = -4;
	private static final int ERROR_TYPE_NETWORKABORT = -3;
	private static final int ERROR_TYPE_NONETWORK = -2;
	private static final int ERROR_TYPE_REQUEST_URL = -1;
	
	final Context mContext;
	final NotificationManager mNotificationManager;
	
	/**
	 * Pending tasks, offered by the main thread and polled by DownloadThread, hence the concurrent
	 * queue; the task being downloaded has already been removed from it.
	 */
	ConcurrentLinkedQueue<DownloadData> mRequestDownloadQueue;
	private HashSet<OnProgressLinstener> mProgressLinsteners;
	
	/**
	 * Handler(Callback) binds to the constructing thread's looper, so the manager must be built on
	 * the main thread for listener callbacks and notifications to run there.
	 */
	Handler mMainHandlerThread;
	private DownloadThread mDownloadThread;

	/**
	 * One Notification object is reused for every task; only the id passed to notify differs per
	 * task.
	 */
	private Notification mNotification;

	private static final int MESSAGE_ONPROGRESS_MESSAGE = 123;

	/**
	 * Minimum percent step between notification refreshes; listeners still receive every update.
	 */
	private static final int SHOW_NOTIFY_GAP = 7;

	/**
	 * Percent at the last notification refresh; reset on each START, which works because only one
	 * task downloads at a time.
	 */
	private int lastPercent = 0;

	public DownloadManager(Context context) {
		mContext = context;
		mRequestDownloadQueue = new ConcurrentLinkedQueue<DownloadData>();
		mProgressLinsteners = new HashSet<OnProgressLinstener>();
		mMainHandlerThread = new Handler(this);
		mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

		// Every connectivity change re-runs progressData, which drops a pending download request
		// when the network is gone and resumes the queue when it returns.
		mContext.registerReceiver(mReceiver , new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	public void addDownloadTask(String url, String name, String title, String version) {
		if (isStringNull(url)) {
			return;
		}
		// A task that is stopping has isStop set, so isDownloading is false and the same URL can
		// be queued again while it winds down.
		DownloadData current = isDownloading() ? mDownloadThread.mDownloadingData : null;
		if (current != null && url.equals(current.url)) {
			Toast.makeText(mContext, R.string.oms_mmc_push_download_tip_task_exist, Toast.LENGTH_SHORT).show();
			return;
		}
		Iterator<DownloadData> iterator = mRequestDownloadQueue.iterator();
		while (iterator.hasNext()) {
			DownloadData next = iterator.next();
			if (url.equals(next.url)) {
				Toast.makeText(mContext, R.string.oms_mmc_push_download_tip_task_exist, Toast.LENGTH_SHORT).show();
				return;
			}
		}
		DownloadData data = new DownloadData(url, name, title, version);
		String string = mContext.getString(R.string.oms_mmc_push_download_tip_task_added, title);
		Toast.makeText(mContext, string, Toast.LENGTH_SHORT).show();
		
		addDownloadTask(data);
	}
	
	/**
	 * PREPARE is posted before progressData, so listeners learn of the task even when a missing
	 * network keeps it from starting.
	 */
	final void addDownloadTask(DownloadData data) {
		data.status = STATUS_TYPE_PREPARE;
		
		mRequestDownloadQueue.offer(data);
		mMainHandlerThread.sendMessage(getMessage(data));
		
		progressData();
	}
	
	/**
	 * Runs on the main thread, both from addDownloadTask and from the runnable DownloadThread
	 * posts after each attempt. Without network it only cancels a pending download request and
	 * leaves the queue intact for the next connectivity broadcast.
	 */
	final void progressData() {
		if (!NetworkUtil.isNetworkAvailable(mContext)) {
			removeRequestDownload();
			return;
		}
		
		if (!isDownloading()){
			if (!mRequestDownloadQueue.isEmpty()) {
				requestDownload();
			} else {
				// Queue empty and nothing active: the thread is created if absent only to be quit,
				// and the next request starts a fresh one.
				removeRequestDownload();
				mDownloadThread.quit();
				mDownloadThread = null;
			}
		}
	}

	/**
	 * True only while the thread holds a task that has not been asked to stop.
	 */
	private boolean isDownloading() {
		return (mDownloadThread != null && mDownloadThread.mDownloadingData != null && !mDownloadThread.mDownloadingData.isStop);
	}

	/**
	 * The request is a WHAT_DOWNLOAD message, so extra requests do no harm: downloadNext returns
	 * at once when a task is active or the queue is empty.
	 */
	private void requestDownload() {
		if (mDownloadThread == null) {
			mDownloadThread = new DownloadThread(this);
			mDownloadThread.start();
		}
		mDownloadThread.requestDownloading();
		
	}
	
	/**
	 * Removes queued WHAT_DOWNLOAD messages; a download already running is not affected.
	 */
	private void removeRequestDownload() {
		if (mDownloadThread == null) {
			mDownloadThread = new DownloadThread(this);
			mDownloadThread.start();
		}
		mDownloadThread.removeRequestDownload();
	}

	/**
	 * Listeners live in a HashSet, so the same instance registers once; they are iterated on the
	 * main thread in onProgressAction.
	 */
	public void addOnProgressListener(OnProgressLinstener progresslinstener) {
		mProgressLinsteners.add(progresslinstener);
	}
	
	public void removeOnProgressListener(OnProgressLinstener progresslinstener) {
		mProgressLinsteners.remove(progresslinstener);
	}

	/**
	 * One download task, mutated by the download thread while it runs and read by the main thread
	 * when messages are built.
	 */
	public static class DownloadData implements Cloneable{
		private static final Random ID_RANDOM = new Random();
		/**
		 * Random notification id, also put in every message bundle so the task's notification can
		 * be updated or cancelled.
		 */
		public int id = ID_RANDOM.nextInt()+1000;

		public String url;
		public String name;
		public String title;
		public String version;

		public int percent;
		public int status;

		public long size = 0;
		public long progress = 0;

		/**
		 * Set by the main thread to stop the task; volatile so the download loop sees it on its
		 * next read.
		 */
		volatile boolean isStop = false;
		/**
		 * Network-abort and timeout failures so far, compared with MAX_ERROR_TIMES in
		 * downloadNext.
		 */
		int errorTimes = 0;

		/**
		 * Set only while download runs, so removeDownloadTask can shut its connection manager down
		 * and unblock a read.
		 */
		HttpClient httpclient;
		
		DownloadData(String url,String name,String title,String version) {
			this.url = url;
			this.name = name;
			this.title = title;
			this.version = version;
		}
		
		/**
		 * Shallow copy from Object.clone, used by getDownloadList for snapshots; null comes back
		 * only if cloning throws, and callers skip it.
		 */
		@Override
		protected DownloadData clone() {
			try {
				return (DownloadData) super.clone();
			} catch (CloneNotSupportedException e) {
			}
			return null;
		}
		
	}
	
	/**
	 * Message with arg2 0, used for every status except errors.
	 */
	final Message getMessage(DownloadData data) {
		return getMessage(0, data);
	}
	
	/**
	 * Copies the task's fields into a Bundle, so the main thread reads the values as they were
	 * when sent, not as the download thread keeps changing them.
	 */
	final Message getMessage(int arg2, DownloadData data) {
		Message message = new Message();
		message.what = MESSAGE_ONPROGRESS_MESSAGE;
		message.arg1 = data.status;
		message.arg2 = arg2;
		
		Bundle bundle = new Bundle();
		bundle.putInt("percent", data.percent);
		bundle.putLong("size", data.size);
		bundle.putLong("progress", data.progress);
		bundle.putString("url", data.url);
		bundle.putString("name", data.name);
		bundle.putString("title", data.title);
		bundle.putString("version", data.version);
		bundle.putInt("id", data.id);
		
		message.setData(bundle);
		
		return message;
	}
	
	/**
	 * Returns true for every message, so the Handler does not go on to its own handleMessage.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case MESSAGE_ONPROGRESS_MESSAGE:
			onProgressAction(msg);
			break;

		default:
			break;
		}
		return true;
	}
	
	/**
	 * Null and the empty string count as empty; a string of spaces does not.
	 */
	public static boolean isStringNull(String str) {
		return null==str || str.equals("");
	}
	
	/**
	 * Dispatches one status message: updates or cancels the task's notification and calls the
	 * matching method on every listener. Missing bundle keys read as null or 0.
	 */
	private void onProgressAction(Message msg) {
		if (msg == null || msg.getData() == null) {
			return;
		}
		Bundle bundle = msg.getData();
		
		String url = bundle.getString("url");
		String name = bundle.getString("name");
		long size = bundle.getLong("size");
		long progress = bundle.getLong("progress");
		int percent = bundle.getInt("percent");
		int id = bundle.getInt("id");
		
		Iterator<OnProgressLinstener> iterator = mProgressLinsteners.iterator();
		
		if (msg.arg1 == STATUS_TYPE_PREPARE) {
			while (iterator.hasNext()) {
				OnProgressLinstener next = iterator.next();
				next.onProgressPrepare(url,name);
			}
			return;
		}
		if (msg.arg1 == STATUS_TYPE_START) {
			Notification notification = getNotification(msg);
			mNotificationManager.notify(id, notification);
			lastPercent = 0;
			
			while (iterator.hasNext()) {
				OnProgressLinstener next = iterator.next();
				next.onProgressStart(url,name,size,progress,percent);
			}
			return;
		}
		if (msg.arg1 == STATUS_TYPE_UPDATE) {
			// From lastPercent 0, updates 1 to 6 are skipped, 7 redraws and sets lastPercent to 7,
			// 13 is skipped and 14 redraws; 100 always redraws.
			if (percent - lastPercent >=SHOW_NOTIFY_GAP || percent == 100) {
				lastPercent = percent;
				Notification notification = getNotification(msg);
				
				mNotificationManager.notify(id, notification);
			}
			
			while (iterator.hasNext()) {
				OnProgressLinstener next = iterator.next();
				next.onProgressUpdate(url,name,size,progress,percent);
			}
			return;
		}
		// path is added only by a successful download; if the file no longer exists, neither the
		// installer nor the listeners run.
		if (msg.arg1 == STATUS_TYPE_FINISH) {
			String path = bundle.getString("path");
			if (!isStringNull(path)) {
				File file = new File(path);
				if (file.exists()) {
					// For FINISH, building the notification cancels the task's notification; the
					// returned object is not posted.
					Notification notification = getNotification(msg);

					// The install prompt opens before listeners hear that the download finished.
					installApplication(mContext, file);
					
					while (iterator.hasNext()) {
						OnProgressLinstener next = iterator.next();
						next.onProgressFinish(url,name,file);
					}
				}
			}
			return;
		}
		
		if (msg.arg1 == STATUS_TYPE_ERROR) {
			Notification notification = getNotification(msg);
			mNotificationManager.notify(id, notification);
			
			while (iterator.hasNext()) {
				OnProgressLinstener next = iterator.next();
				next.onProgressError(url,name);
			}
			return;
		}
		
		if (msg.arg1 == STATUS_TYPE_STOPPING) {
			Notification notification = getNotification(msg);
			mNotificationManager.notify(id, notification);
			
			while (iterator.hasNext()) {
				OnProgressLinstener next = iterator.next();
				next.onProgressStopping(url,name);
			}
			return;
		}
		
		if (msg.arg1 == STATUS_TYPE_STOPPED) {
			// A stopped task just loses its notification, whether it was active or only queued.
			mNotificationManager.cancel(id);
			while (iterator.hasNext()) {
				OnProgressLinstener next = iterator.next();
				next.onProgressStopped(url,name,size,progress);
			}
			return;
		}
	}
	
	/**
	 * Reconfigures the shared notification for the message's status. Both optional views are
	 * hidden first, so leftovers from the previous status or task never show.
	 */
	private Notification getNotification(Message msg) {
		Bundle bundle = msg.getData();
		
		String name = bundle.getString("name");
		String title = bundle.getString("title");
		int percent = bundle.getInt("percent");
		int id = bundle.getInt("id");
		
		if (mNotification == null) {
			mNotification = new Notification();
			mNotification.contentView = new RemoteViews(mContext.getPackageName(), R.layout.oms_mmc_push_download_notify_layout);
		}
		
		mNotification.contentView.setImageViewResource(R.id.notify_icon_img, android.R.drawable.stat_sys_download);
		
		mNotification.when = System.currentTimeMillis();
		mNotification.contentView.setTextViewText(R.id.notify_title_text, title);
		
		mNotification.contentView.setViewVisibility(R.id.notify_top_layout, View.GONE);
		mNotification.contentView.setViewVisibility(R.id.notify_message_text, View.GONE);
		
		switch (msg.arg1) {
		 case STATUS_TYPE_START:{
			 mNotification.icon = android.R.drawable.stat_sys_download;
			 mNotification.contentView.setViewVisibility(R.id.notify_top_layout, View.VISIBLE);
			 
			 // Ongoing and not clearable while data flows; the stop and error cases replace these
			 // flags.
			 mNotification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
			 mNotification.contentView.setProgressBar(R.id.notify_progressbar, 100, percent, false);
			 
			 // Right-aligned to three digits: 7 gives "  7%", 100 gives "100%".
			 mNotification.contentView.setTextViewText(R.id.notify_percent_text, String.format("%3d%%" , percent) );
			 
			 break;
		 }
		 
		 case STATUS_TYPE_UPDATE:{
			 mNotification.icon =  android.R.drawable.stat_sys_download;
			 mNotification.contentView.setViewVisibility(R.id.notify_top_layout, View.VISIBLE);

			 mNotification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
			 mNotification.contentView.setProgressBar(R.id.notify_progressbar, 100, percent, false);
			 mNotification.contentView.setTextViewText(R.id.notify_percent_text, String.format("%3d%%" , percent) );
			 break;
		 }
		 
		 case STATUS_TYPE_STOPPING:{
			 mNotification.icon = android.R.drawable.stat_sys_download_done;
			 mNotification.flags =  Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
			 
				mNotification.contentView.setViewVisibility(R.id.notify_message_text, View.VISIBLE);
				String string = mContext.getString(R.string.oms_mmc_push_message_info_stopping);
				mNotification.contentView.setTextViewText(R.id.notify_message_text, string);
				
			 break;
		 }
		 
		 case STATUS_TYPE_STOPPED:{
			 mNotification.icon = android.R.drawable.stat_sys_download_done;
			// Auto-cancel lets the user dismiss a final state.
			mNotification.flags =  Notification.FLAG_AUTO_CANCEL;
			
			mNotification.contentView.setViewVisibility(R.id.notify_message_text, View.VISIBLE);
			String string = mContext.getString(R.string.oms_mmc_push_message_info_stoped);
			mNotification.contentView.setTextViewText(R.id.notify_message_text, string);
			 break;
		 }
		 
		 case STATUS_TYPE_FINISH:{
				// Finish removes the notification rather than changing it.
				mNotificationManager.cancel(id);
			break;
		 }
		 
		 case STATUS_TYPE_ERROR:{
			mNotification.icon = android.R.drawable.stat_sys_download_done;
			mNotification.flags =  Notification.FLAG_AUTO_CANCEL;

			mNotification.contentView.setViewVisibility(R.id.notify_message_text, View.VISIBLE);
			String errorTypeString = getErrorTypeString(msg.arg2);
			mNotification.contentView.setTextViewText(R.id.notify_message_text,errorTypeString);
			
			break;
		 }
		 
		}
		return mNotification;
	}
	
	/**
	 * Maps an ERROR_TYPE_* code to its message text; any other code yields null.
	 */
	private String getErrorTypeString(int arg2) {
		String string = null;

		switch (arg2) {
		case ERROR_TYPE_TIMEOUT:
			string = mContext.getString(R.string.oms_mmc_push_message_error_timeout);
			break;
		case ERROR_TYPE_REQUEST_URL:
			string = mContext.getString(R.string.oms_mmc_push_message_error_timeout);
			break;
		case ERROR_TYPE_NONETWORK:
			string = mContext.getString(R.string.oms_mmc_push_message_error_nonetwork);
			break;
		case ERROR_TYPE_NETWORKABORT:
			string = mContext.getString(R.string.oms_mmc_push_message_error_networkabort);
			break;
		case ERROR_TYPE_PACKAGE:
			string = mContext.getString(R.string.oms_mmc_push_message_error_package);
			break;
		case ERROR_TYPE_NOSPACE:
			string = mContext.getString(R.string.oms_mmc_push_message_error_nospace);
			break;

		default:
			break;
		}
		
		return string;
	}

	/**
	 * Returns clones, active task first and then queue order, so callers read status without
	 * touching live objects; a stopping task is left out because isDownloading is false for it.
	 */
	public List<DownloadData> getDownloadList() {
		List<DownloadData> datas = new ArrayList<DownloadData>();
		
		DownloadData current = isDownloading() ? mDownloadThread.mDownloadingData : null;
		if (current != null) {
			DownloadData clone = current.clone();
			if (clone != null) {
				datas.add(clone);
			}
		}
		
		for (DownloadData data : mRequestDownloadQueue) {
			DownloadData clone = data.clone();
			if (clone != null) {
				datas.add(clone);
			}
		}
		
		return datas;
	}

	/**
	 * An active task stops cooperatively: STOPPING is shown, isStop is set, and shutting the
	 * connection manager makes a blocked read fail, after which download reports STOPPED. A queued
	 * task is removed and reported STOPPED at once. Unknown URLs are ignored.
	 */
	public void removeDownloadTask(String url) {
		if (isStringNull(url)) {
			return;
		}
		
		DownloadData current = isDownloading() ? mDownloadThread.mDownloadingData : null;
		if (current != null && current.url.equals(url)) {
			//执行正在下载
			DownloadData data = current;
			
			data.status = STATUS_TYPE_STOPPING;
			// STOPPING is queued before isStop is set, so the main thread handles it before the
			// STOPPED the download thread sends after seeing the flag.
			mMainHandlerThread.sendMessage(getMessage(data));
			
			data.isStop = true;
			//not interrupt
			if (data.httpclient != null) {
				data.httpclient.getConnectionManager().shutdown();//force stop
			}
		} else {
			//wait download queue 
			Iterator<DownloadData> iterator = mRequestDownloadQueue.iterator();
			while (iterator.hasNext()) {
				DownloadData next = iterator.next();
				if (url.equals(next.url)) {
					
					// Taking it out of the queue keeps downloadNext from starting it.
					iterator.remove();
					next.status = STATUS_TYPE_STOPPED;
					next.isStop = true;
					
					mMainHandlerThread.sendMessage(getMessage(next));
					return;
				}
			}
		}
	}
	
	public int getDownloadTaskSize() {
		// Queued tasks plus one for an active task that is not stopping.
		return mRequestDownloadQueue.size()  + (isDownloading() ? 1 : 0);
	}
	
	public static String buildFileName(String appname,String version) {
		StringBuilder sb = new StringBuilder().append(appname);
		if (!isStringNull(version)) {
			sb.append("@").append(version);
		}
		sb.append(".").append(APK_SUFFIX);
		return sb.toString();
	}
	
	/**
	 * Unregisters the receiver, drops listeners and queued tasks, and marks the active task
	 * stopped, so it ends at its next read. Quitting the HandlerThread ends its looper once the
	 * current message returns.
	 */
	public void quit() {
		mContext.unregisterReceiver(mReceiver);
		mProgressLinsteners.clear();
		mRequestDownloadQueue.clear();
		
		if (isDownloading()) {
			mNotificationManager.cancelAll();
		}
		DownloadData current = mDownloadThread != null ? mDownloadThread.mDownloadingData : null;
		if (current != null) {
			current.isStop = true;
		}
		if (mDownloadThread != null) {
			mDownloadThread.quit();
		}
	}
	
	/**
	 * onReceive runs on the main thread, so progressData is always called there.
	 */
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			progressData();
		}
	};
	
	public static void installApplication(Context context,File file) {
		context.startActivity(getInstallApplicationIntent(context, file));
	}
	
	/**
	 * FLAG_ACTIVITY_NEW_TASK is needed because the context need not be an Activity; the APK MIME
	 * type routes the file URI to the package installer.
	 */
	public static Intent getInstallApplicationIntent(Context context,File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(file),"application/vnd.android.package-archive");
		return intent;
	}

	/**
	 * 下载进度回调，在主线程调用
	 */
	public interface OnProgressLinstener {
		void onProgressPrepare(String url, String name);

		void onProgressStart(String url, String name, long fileLenght, long downloadPos, int percent);

		void onProgressUpdate(String url, String name, long fileLenght, long downloadPos, int percent);

		void onProgressFinish(String url, String name, File file);

		void onProgressError(String url, String name);

		void onProgressStopping(String url, String name);

		void onProgressStopped(String url, String name, long fileLenght, long downloadPos);
	}

	/**
	 * 下载线程：一次从队列取一个任务下载到 DOWNLOAD_DIR，进度通过主线程 Handler 发出
	 */
	static final class DownloadThread extends android.os.HandlerThread {
		/**
		 * Message code meaning "take the next task"; removeRequestDownload cancels pending ones.
		 */
		private static final int WHAT_DOWNLOAD = 1;
		/**
		 * Network-abort or timeout failures allowed per task before the error is reported.
		 */
		private static final int MAX_ERROR_TIMES = 3;

		final DownloadManager manager;
		/**
		 * Task being downloaded, or null when idle; written on this thread and read by the main
		 * thread, hence volatile.
		 */
		volatile DownloadData mDownloadingData;
		private Handler handler;

		DownloadThread(DownloadManager manager) {
			super(TAG);
			this.manager = manager;
		}

		/**
		 * Creates the handler once on first use; getLooper waits until the thread's looper exists,
		 * so this works right after start.
		 */
		private synchronized Handler handler() {
			if (handler == null) {
				handler = new Handler(getLooper()) {
					@Override
					public void handleMessage(Message msg) {
						downloadNext();
					}
				};
			}
			return handler;
		}

		void requestDownloading() {
			handler().sendEmptyMessage(WHAT_DOWNLOAD);
		}

		void removeRequestDownload() {
			handler().removeMessages(WHAT_DOWNLOAD);
		}

		/**
		 * Runs on the download thread: takes one task, downloads it synchronously, handles retry
		 * or error reporting, then posts progressData so the main thread chooses what happens
		 * next.
		 */
		private void downloadNext() {
			if (mDownloadingData != null) {
				return;
			}
			DownloadData data = manager.mRequestDownloadQueue.poll();
			if (data == null) {
				return;
			}
			mDownloadingData = data;
			int error = download(data);
			// The first and second abort or timeout raise errorTimes to 1 and 2 and put the task
			// at the end of the queue with no error shown; the third makes it 3, not below
			// MAX_ERROR_TIMES, so ERROR is sent. A stopped task is never requeued.
			if (error == ERROR_TYPE_NETWORKABORT || error == ERROR_TYPE_TIMEOUT) {
				data.errorTimes++;
				if (data.errorTimes < MAX_ERROR_TIMES && !data.isStop) {
					// 网络中断或超时：放回队列稍后再试
					manager.mRequestDownloadQueue.offer(data);
					error = 0;
				}
			}
			if (error != 0) {
				data.status = STATUS_TYPE_ERROR;
				manager.mMainHandlerThread.sendMessage(manager.getMessage(error, data));
			}
			// Cleared before progressData is posted, so when it runs isDownloading is false and a
			// new request is made if the queue is not empty.
			mDownloadingData = null;
			manager.mMainHandlerThread.post(new Runnable() {
				@Override
				public void run() {
					manager.progressData();
				}
			});
		}

		/** 0 成功或已停止，否则为 ERROR_TYPE_* */
		private int download(DownloadData data) {
			// Downloads into the cache file, checks that it is an APK and renames it into
			// DOWNLOAD_DIR, posting START, UPDATE and FINISH or STOPPED on the way. Error returns
			// post nothing here; downloadNext reports them.
			File dir = new File(DOWNLOAD_DIR);
			File cacheDir = new File(DOWNLOAD_CACHE_DIR);
			cacheDir.mkdirs();
			String fileName = buildFileName(data.name, data.version);
			File temp = new File(cacheDir, fileName);
			HttpClient client = new DefaultHttpClient();
			// 15 s to connect and 30 s per read; exceeding either lands in the timeout catch and
			// counts toward retries.
			HttpConnectionParams.setConnectionTimeout(client.getParams(), 15000);
			HttpConnectionParams.setSoTimeout(client.getParams(), 30000);
			// Published so removeDownloadTask can abort this request from the main thread.
			data.httpclient = client;
			InputStream in = null;
			FileOutputStream out = null;
			try {
				HttpResponse response = client.execute(new HttpGet(data.url));
				// A non-200 status fails before START, so no progress notification ever appears.
				if (response.getStatusLine().getStatusCode() != 200) {
					return ERROR_TYPE_REQUEST_URL;
				}
				HttpEntity entity = response.getEntity();
				data.size = entity.getContentLength();
				// getContentLength is negative when the length is unknown; the space check is then
				// skipped and percent stays 0 throughout.
				if (data.size > 0 && cacheDir.getUsableSpace() < data.size) {
					return ERROR_TYPE_NOSPACE;
				}
				data.progress = 0;
				data.percent = 0;
				data.status = STATUS_TYPE_START;
				manager.mMainHandlerThread.sendMessage(manager.getMessage(data));
				in = entity.getContent();
				out = new FileOutputStream(temp);
				byte[] buffer = new byte[8192];
				int n;
				// isStop is checked after each read, so a stop takes effect within one 8192-byte
				// buffer, or sooner when the shutdown makes read throw.
				while ((n = in.read(buffer)) != -1) {
					if (data.isStop) {
						data.status = STATUS_TYPE_STOPPED;
						manager.mMainHandlerThread.sendMessage(manager.getMessage(data));
						temp.delete();
						return 0;
					}
					out.write(buffer, 0, n);
					data.progress += n;
					// Size 2,000,000 and progress 40,960 give 4,096,000 / 2,000,000 = 2 percent in
					// long arithmetic. An UPDATE is sent only when the integer percent changes,
					// not for every buffer.
					int percent = data.size > 0 ? (int) (data.progress * 100 / data.size) : 0;
					if (percent != data.percent) {
						data.percent = percent;
						data.status = STATUS_TYPE_UPDATE;
						manager.mMainHandlerThread.sendMessage(manager.getMessage(data));
					}
				}
				out.close();
				out = null;
				// getPackageArchiveInfo returns null when the file does not parse as an APK; such
				// a file is deleted and reported as ERROR_TYPE_PACKAGE.
				if (manager.mContext.getPackageManager().getPackageArchiveInfo(temp.getAbsolutePath(), 0) == null) {
					temp.delete();
					return ERROR_TYPE_PACKAGE;
				}
				dir.mkdirs();
				File file = new File(dir, fileName);
				// A failed move is reported as ERROR_TYPE_NOSPACE and leaves the cache file in
				// place.
				if (!temp.renameTo(file)) {
					return ERROR_TYPE_NOSPACE;
				}
				data.percent = 100;
				data.status = STATUS_TYPE_FINISH;
				Message message = manager.getMessage(data);
				// Only the FINISH message carries path; onProgressAction uses it to install the
				// file.
				message.getData().putString("path", file.getAbsolutePath());
				manager.mMainHandlerThread.sendMessage(message);
				return 0;
			} catch (SocketTimeoutException | ConnectTimeoutException e) {
				return ERROR_TYPE_TIMEOUT;
			} catch (IOException | IllegalArgumentException | IllegalStateException e) {
				// A stop made by shutting down the connection surfaces as an exception here, so
				// isStop turns it into a normal STOPPED result.
				if (data.isStop) {
					data.status = STATUS_TYPE_STOPPED;
					manager.mMainHandlerThread.sendMessage(manager.getMessage(data));
					return 0;
				}
				// Lost connectivity gives NONETWORK, which downloadNext never retries; a drop
				// while the network is still up gives NETWORKABORT, which is retried.
				return NetworkUtil.isNetworkAvailable(manager.mContext) ? ERROR_TYPE_NETWORKABORT : ERROR_TYPE_NONETWORK;
			} finally {
				// Runs on every return path: closes the streams, unpublishes the client and
				// releases its connections.
				closeQuietly(in);
				closeQuietly(out);
				data.httpclient = null;
				client.getConnectionManager().shutdown();
			}
		}

		/**
		 * Close errors are ignored so that cleanup in finally cannot replace download's return
		 * value.
		 */
		private static void closeQuietly(java.io.Closeable c) {
			if (c != null) {
				try {
					c.close();
				} catch (IOException e) {
					// 已关闭
				}
			}
		}
	}
}
