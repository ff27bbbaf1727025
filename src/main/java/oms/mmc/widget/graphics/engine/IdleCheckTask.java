/*
 * On resume, if no 1001 frame or 1000 redraw is queued, sends an immediate 1001 and resumes every
 * node.
 */
package oms.mmc.widget.graphics.engine;

final class IdleCheckTask implements Runnable {
	final DrawManager manager;

	IdleCheckTask(DrawManager manager) {
		this.manager = manager;
	}

	@Override
	public final void run() {
		if ((!this.manager.handler.hasMessages(1001))
				&& (!this.manager.handler.hasMessages(1000))) {
			this.manager.sendDelayedMessage(0, 1001);
			this.manager.root.resume();
		}
	}
}
