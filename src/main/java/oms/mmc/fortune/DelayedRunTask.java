/*
 * TimerTask that carries a Runnable from the Timer thread onto the activity's UI thread, and drops
 * it once the activity is finishing.
 */
package oms.mmc.fortune;

import java.util.TimerTask;

final class DelayedRunTask extends TimerTask {
	final FuBaseActivity activity;
	final Runnable task;
	
	DelayedRunTask(FuBaseActivity activity, Runnable task) {
		this.activity = activity;
		this.task = task;
	}

	@Override
	public final void run() {
		if(!this.activity.isFinishing()) {
			this.activity.runOnUiThread(this.task);
		}
	}
}
