package com.velviria.core.action.downloader.bizs;

/**
 * 任务的一段（起止字节），一个任务现在只有一段
 */
final class DownloadSegment {

	long start;
	long end;
	long done;

	DownloadSegment(long start, long end) {
		this.start = start;
		this.end = end;
	}
}
