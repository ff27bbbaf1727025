/*
 * Runs on the view's handler: invalidates the owning view, then wakes the draw thread waiting on
 * the manager.
 */
package oms.mmc.widget.graphics;

final class InvalidateTask implements Runnable {
	final SimpleDrawManager manager;

	InvalidateTask(SimpleDrawManager drawManager) {
		this.manager = drawManager;
	}

	@Override
	public final void run() {
		this.manager.owner.invalidate();
		synchronized (this.manager) {
			this.manager.notifyAll();
		}
	}
}
