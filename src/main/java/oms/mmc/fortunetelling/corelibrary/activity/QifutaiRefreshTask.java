/*
 * Runnable that, when run, creates a new SyncManager reporting to a QifutaiRefreshCallback and
 * starts syncGongPingData on whatever thread runs it.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import oms.mmc.fortunetelling.pray.qifutai.resources.SyncManager;

final class QifutaiRefreshTask implements Runnable {
  QifutaiRefreshTask(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    SyncManager syncManager = new SyncManager(new QifutaiRefreshCallback(this));
    syncManager.syncGongPingData();
  }

  final MainActivity activity;
}
