/*
 * Runnable that, when run, passes its node to the manager root's addChild, which appends it unless
 * it is already present.
 */
package oms.mmc.widget.graphics.engine;

public final class RemoveElementTask implements Runnable {
	final  DrawManager manager;
	final  DrawNode element;

	public RemoveElementTask(DrawManager manager, DrawNode element) {
		this.manager = manager;
		this.element = element;
	}

	@Override
	public final void run() {
		this.manager.root.addChild(this.element);
	}
}
