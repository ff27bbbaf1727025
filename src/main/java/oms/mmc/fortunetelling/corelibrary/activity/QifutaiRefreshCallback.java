/*
 * Sync listener passed to SyncManager by QifutaiRefreshTask; its onStatusChanged ignores every
 * status it receives.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import oms.mmc.fortunetelling.pray.qifutai.resources.SyncListener;

final class QifutaiRefreshCallback implements SyncListener {
  QifutaiRefreshCallback(QifutaiRefreshTask task) {
    this.task = task;
  }
  @Override
  public final void onStatusChanged(int status) {

  }
  final QifutaiRefreshTask task;
}
