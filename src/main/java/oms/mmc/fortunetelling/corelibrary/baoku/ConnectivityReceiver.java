/*
 * Forwards every broadcast it receives to the download manager's updateThread, so the manager
 * re-checks its download thread each time the broadcast fires.
 */
package oms.mmc.fortunetelling.corelibrary.baoku;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ConnectivityReceiver extends BroadcastReceiver {
	final BaoKuDownloadManager manager;

	ConnectivityReceiver(BaoKuDownloadManager dm) {
		this.manager = dm;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// 监测网络变化，激活下载线程的状态
		manager.updateThread();
	}
}
