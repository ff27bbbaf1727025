/*
 * Runs downloads on a looper thread; each handled message takes one task from the manager's queue,
 * fetches its url into a temp file, renames it into the download dir and checks that it parses as
 * an Android package. Every status change is reported by posting a message built by
 * BaoKuDownloadManager.createMessage to the manager's handler. After each message the thread calls
 * manager.updateThread, whether a task ran or not. Failures go through handleError, which puts the
 * task back in the queue when the network is down.
 */
package oms.mmc.fortunetelling.corelibrary.baoku;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import oms.mmc.os.LooperThread;
import oms.mmc.util.DebugConfig;
import oms.mmc.util.NetworkUtil;
import oms.mmc.fortunetelling.baselibrary.pay.StorageDirs;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public final class DownloadThread extends LooperThread implements Handler.Callback {

	Handler handler;
	final BaoKuDownloadManager manager;
	/**
	 * Volatile because getTask reads it from other threads while this thread sets and clears it.
	 */
	volatile DownloadTask currentTask;

	public static DownloadTask getTask(DownloadThread thread) {
		return thread.currentTask;
	}

	public DownloadThread(BaoKuDownloadManager manager) {
		super("DownloadThread");
		this.currentTask = null;
		this.manager = manager;
	}

	/**
	 * A cancelled task is reported as stopped (5, code 0) and its retryCount is left unchanged.
	 * Otherwise retryCount is incremented and the task gets status 6, with code -2 and a
	 * re-enqueue when no network is available, or code -3 with no re-enqueue.
	 */
	private void handleError(Exception exception, DownloadTask task) {
		if (task.cancelled) {
			task.status = 5;
			manager.handler.sendMessage(BaoKuDownloadManager.createMessage(0, task));
		} else {
			task.retryCount += 1;
			DebugConfig.logWarn("DownloadManager", String.format("请求下载文件%s发现IOExcetion, 错误次数:%d", task.title, task.retryCount), exception);
			boolean error_nonetwork = false;

			if (!NetworkUtil.isNetworkAvailable(manager.context)) {
				// 网络断开
				error_nonetwork = true;
				// 重新加入队列，等待网络恢复后重试
				manager.enqueue(task);
			}
			if (error_nonetwork) {
				task.status = 6;
				manager.handler.sendMessage(BaoKuDownloadManager.createMessage(-2, task));
			} else {
				task.status = 6;
				manager.handler.sendMessage(BaoKuDownloadManager.createMessage(-3, task));
			}
		}
	}

	private void writeResponse(HttpResponse response, DownloadTask downloadTask, File tempFile, File saveFile) {
		HttpEntity entity = response.getEntity();
		long contentLength;
		FileOutputStream fos = null;
		InputStream byteIs = null;
		try {
			contentLength = entity.getContentLength();
			downloadTask.progress = 0;
			// Size comes from the entity's Content-Length.
			downloadTask.size = downloadTask.progress + contentLength;
			// 初始化输入、输出流，准备下载
			fos = new FileOutputStream(tempFile, true);
			byteIs = entity.getContent();
			byte[] buffer = new byte[102400]; // 100K
			// 读取流
			while (!downloadTask.cancelled) {
				int read = byteIs.read(buffer);
				if (read == -1) { // 读到流末尾
					break;
				}
				try {
					// 写入文件
					fos.write(buffer, 0, read);
				} catch (IOException e1) {
					// 存储空间不足！!!!
					downloadTask.status = 6;
					// On a write failure the loop ends with progress below size, so only this -5
					// message is sent.
					manager.handler.sendMessage(BaoKuDownloadManager.createMessage(-5, downloadTask));
					break;
				}

				// 累加progress
				downloadTask.progress += read;
				// For example, 51200 bytes of 204800 gives 5120000 / 204800 = 25 percent.
				downloadTask.percent = (int) (downloadTask.progress * 100 / downloadTask.size);

				// 下载中中通知
				downloadTask.status = 2;
				manager.handler.sendMessage(BaoKuDownloadManager.createMessage(0, downloadTask));
			}

			Object[] objs = new Object[2];
			objs[0] = downloadTask.size;
			objs[1] = downloadTask.progress;
			// Success means every byte counted by Content-Length arrived.
			if (downloadTask.progress >= downloadTask.size) {
				// 下载成功

				tempFile.renameTo(saveFile);// 重命名
				// 得到文件内容，判断是否为安装包
				// 获得package
				PackageManager pm = manager.context.getPackageManager();
				PackageInfo pi = null;
				try {
					// Any exception here leaves pi null, which is handled as an invalid package
					// below.
					pi = pm.getPackageArchiveInfo(saveFile.getAbsolutePath(), 0);
				} catch (Exception e) {
				}
				if (pi == null) {
					// 安装包无效
					saveFile.delete();
					downloadTask.status = 6;
					Message m = BaoKuDownloadManager.createMessage(-6, downloadTask);
					manager.handler.sendMessage(m);
				} else {
					downloadTask.savedPath = saveFile.getAbsolutePath();
					// 下载成功
					downloadTask.status = 3;
					Message m = BaoKuDownloadManager.createMessage(0, downloadTask);
					m.getData().putString("path", saveFile.getAbsolutePath());
					manager.handler.sendMessage(m);
				}

			} else if (downloadTask.cancelled) {
				downloadTask.status = 5; // 下载停止
				manager.handler.sendMessage(BaoKuDownloadManager.createMessage(0, downloadTask));
			}

		} catch (IOException e) {
			handleError(e, downloadTask);
		} catch (Exception e) {
			handleError(e, downloadTask);
		} finally {
			// 关闭流
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
			if (byteIs != null) {
				try {
					byteIs.close();
				} catch (IOException e) {
				}
			}
		}
	}

	@Override
	public final boolean handleMessage(Message msg) {
		// poll returns null on an empty queue; then only updateThread runs.
		currentTask = manager.taskQueue.poll();
		if (currentTask != null) {
			currentTask.cancelled = false;
			DownloadTask downloadTask = currentTask;
			String filename = downloadTask.name;
			// A null name becomes "null.apk" through string concatenation.
			if(filename==null||!filename.endsWith(".apk")){
				filename=filename+".apk";
			}
			File tempDir = StorageDirs.getTempDir();
			File saveDir = StorageDirs.getDownloadDir();
			File saveFile = new File(saveDir, filename);
			// An existing file in the download dir is reported as finished with its path, with no
			// request and no package check.
			if (saveFile.exists()) {
				downloadTask.status = 3;
				Message m = BaoKuDownloadManager.createMessage(0, downloadTask);
				m.getData().putString("path", saveFile.getAbsolutePath());
				manager.handler.sendMessage(m);
			} else {
				File tempFile = new File(tempDir, filename + ".temp");
				try {
					String url = downloadTask.url;
					Object[] taskArgs = { downloadTask.name, url };
					// Newlines and surrounding whitespace are stripped before the url is used for
					// the request.
					url = url.replace("\n", "").trim();
					// 发送开始下载消息
					downloadTask.status = 1;
					manager.handler.sendMessage(BaoKuDownloadManager.createMessage(0, downloadTask));
					// 请求链接

					DefaultHttpClient defaultHttpClient = new DefaultHttpClient();

					// 设置超时时间
					HttpParams httpParameters = new BasicHttpParams();
					// Connect and socket read timeouts are both 10000 ms.
					HttpConnectionParams.setConnectionTimeout(httpParameters, 10000);
					HttpConnectionParams.setSoTimeout(httpParameters, 10000);
					defaultHttpClient.setParams(httpParameters);
					HttpGet httpGet = new HttpGet(url);
					//如果临时文件存在且不为空
					if (tempFile.exists() && tempFile.length() > 0) {
						Object[] objs = { tempFile.length() };
						// 删掉文件，重新下载
						tempFile.delete();
					}
					//设置当前任务httpClient
					downloadTask.httpClient = defaultHttpClient;
					//执行请求并写入到文件
					writeResponse(downloadTask.httpClient.execute(httpGet), downloadTask, tempFile, saveFile);
					//关闭http链接
					downloadTask.httpClient.getConnectionManager().shutdown();
					downloadTask.httpClient = null;
				} catch (ConnectTimeoutException e1) {
					DebugConfig.logWarn("DownloadManager", String.format("请求下载文件-->超时%s发现ConnectTimeoutException, 错误次数:%d", downloadTask.title, downloadTask.retryCount),
							e1);
					downloadTask.status = 6;
					manager.handler.sendMessage(BaoKuDownloadManager.createMessage(-4, downloadTask));
				} catch (IOException e) {
					handleError(e, downloadTask);
				} catch (Exception e) {
					handleError(e, downloadTask);
				} finally {
					// Shuts the client down when an exception skipped the normal shutdown above.
					if (downloadTask.httpClient != null) {
						downloadTask.httpClient.getConnectionManager().shutdown();
						downloadTask.httpClient = null;
					}
				}
			}
			// 这个地方如果当前任务结束了，则将其置空
			currentTask = null;
		}
		// 不管下载成功失败，都要尝试下载其他任务
		manager.updateThread();
		// Returning true tells the Handler the message is consumed.
		return true;
	}
}
