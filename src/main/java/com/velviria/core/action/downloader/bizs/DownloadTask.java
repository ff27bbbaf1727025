/*
 * Holds the state of one download: source URL, target file, progress, status, flags, segments,
 * retry count, listener and observers. Its constructor and most fields are package-private, so
 * only code in this package creates tasks and changes that state.
 */
package com.velviria.core.action.downloader.bizs;

import com.velviria.core.action.downloader.listener.OnDownloadListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 下载任务
 */
public final class DownloadTask {

  String etag;
  public int progress;
  public String url;
  String tag;
  public String fileName, filePath;
  public int status;

  //是否完成
  boolean finished;
  //是否已被取消
  boolean cancelled;
  //是否在执行
  boolean running;

  //分页
  List<DownloadSegment> segments;
  final List<DownloadObserver> observers = new ArrayList<DownloadObserver>();

  File targetFile;
  String mimeType;
  String contentType;
  public String checksum;
  int retryCount;
  OnDownloadListener listener;

  DownloadTask() {
  }

  /**
   * Locks the task itself, as removeObserver does.
   */
  final synchronized void addObserver(DownloadObserver ob) {
    observers.add(ob);
  }

  final synchronized void removeObserver(DownloadObserver ob) {
    observers.remove(ob);
  }
}
