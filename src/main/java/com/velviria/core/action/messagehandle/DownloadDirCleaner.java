package com.velviria.core.action.messagehandle;

import com.velviria.core.action.util.FileUtils;

import java.io.File;

/**
 * Class used to clean the specified directory.
 */
final class DownloadDirCleaner implements Runnable {

	final DownLoadAppService service;

	DownloadDirCleaner(DownLoadAppService service) {
		super();
		this.service = service;
	}

	/** 统计下载目录大小(MB)，超过60MB时清空，非ui线程 */
	@Override
	public final void run() {
		long total = 0;
		File dir = service.downloadDir;
		if (dir != null && dir.exists() && dir.isDirectory()) {
			String[] path = dir.list();
			if (path != null) {
				if (path.length > 0) {
					for (int i = 0, count = path.length; i < count; i++) {
						File f = new File(dir, path[i]);
						total += f.length();
					}
					total /= 1048576L;
				}
			}
		}
		if (total > 60) {
			FileUtils.clearDirectory(this.service.downloadDir);
		}
	}

}
