package oms.mmc.widget.graphics.engine;

final class AddElementTask implements Runnable {
	final DrawManager manager;
	final DrawNode element;

	AddElementTask(DrawManager manager, DrawNode element) {
		this.manager = manager;
		this.element = element;
	}

	@Override
	public final void run() {
		// Adds the node after the root children already there.
		this.manager.root.addChild(this.element);
	}
}
