/*
 * Sprite group whose start installs a new QianStickScene as its first child.
 */
package oms.mmc.lingqian.sticks;

import oms.mmc.widget.graphics.engine.SpriteGroup;

public final class QianScene extends SpriteGroup {
	@Override
	protected final void onStart() {
		super.onStart();
		replaceFirstChild(new QianStickScene());
	}
}
