/*
 * Sets a GuanyinLingqianLoadTask's ready flag when its Handler runs it, which ends the task's
 * two-second wait.
 */
package oms.mmc.fortunetelling.corelibrary.util;

final class GuanyinReadyRunnable implements Runnable {

	final GuanyinLingqianLoadTask task;

	GuanyinReadyRunnable(GuanyinLingqianLoadTask task) {
		this.task = task;
	}

	public final void run() {
		task.ready = true;
	}
}
