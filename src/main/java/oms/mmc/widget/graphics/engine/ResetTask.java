/*
 * Stops the frame loop by dropping queued 1001 messages, then pauses every node in the tree.
 */
package oms.mmc.widget.graphics.engine;

final class ResetTask implements Runnable {
	final DrawManager manager;

	ResetTask(DrawManager manager) {
		this.manager = manager;
	}

	@Override
	public final void run() {
		this.manager.handler.removeMessages(1001);
		this.manager.root.pause();
	}
}
