/*
 * Top of the manager's node tree; when started, it attaches every child added before the start.
 */
package oms.mmc.widget.graphics.engine;

final class RootGroup extends SpriteGroup {

	final DrawManager manager;

	RootGroup(DrawManager manager) {
		this.manager = manager;
	}

	@Override
	protected final void onStart() {
		super.onStart();
		for (int i = 0; i < this.children.size(); i++) {
			attach(this.children.get(i));
		}
	}
}
