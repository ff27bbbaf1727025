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
		// Replaces the first root child rather than adding after it.
		this.manager.root.replaceFirstChild(this.element);
	}
}
