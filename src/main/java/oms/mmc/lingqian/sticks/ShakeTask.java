/*
 * Auto-shake loop: sets a random tilt through setTilt, which clamps it to ±18, and re-posts itself
 * every 25 ms until a stick flies.
 */
package oms.mmc.lingqian.sticks;

import oms.mmc.util.RandomHelper;

final class ShakeTask implements Runnable {
	final QianStickScene scene;

	ShakeTask(QianStickScene scene) {
		this.scene = scene;
	}

	public final void run() {
		int randomTilt = RandomHelper.randomInt(37) - 18;
		scene.setTilt(randomTilt);

		if (!scene.flying) {
			scene.drawManager.postDelayed(this, 25L);
		}
	}
}
