/*
 * Runnable that passes a captured list to HomeActivity.updateLingFu, so the update can be queued
 * and run later.
 */
package oms.mmc.fortune;

import java.util.List;

final class HomeListUpdater implements Runnable {
	final HomeActivity homeActivity;
	final List list;
	
	HomeListUpdater(HomeActivity homeActivity, List list) {
		this.homeActivity = homeActivity;
		this.list = list;
	}

	@Override
	public final void run() {
		this.homeActivity.updateLingFu(this.list);
	}
}
