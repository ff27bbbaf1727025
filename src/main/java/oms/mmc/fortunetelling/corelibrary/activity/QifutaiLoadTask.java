/*
 * Runnable that, when run, creates a new SyncManager reporting to a QifutaiLoadCallback and starts
 * syncGodData on whatever thread runs it.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import oms.mmc.fortunetelling.pray.qifutai.resources.SyncManager;

final class QifutaiLoadTask implements Runnable {
  QifutaiLoadTask(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    SyncManager syncManager = new SyncManager(new QifutaiLoadCallback(this));
    syncManager.syncGodData();
  }

  final MainActivity activity;
}
