/*
 * Runnable that puts all non-flying sticks back at the rest height, swings the sticks, then swaps
 * this scene for the popup scene.
 */
package oms.mmc.lingqian.sticks;

final class FlyQianTask implements Runnable {
	final QianStickScene scene;

	FlyQianTask(QianStickScene scene) {
		this.scene = scene;
	}

	public final void run() {
		for (int i = 0; i < scene.sticks.length; i++) {
			if (!"flyQianSprite".equals(scene.sticks[i].tag)) {
				scene.sticks[i].setY(scene.shakeState.topY);
			}
		}

		scene.swing(9);
		scene.parent.replaceFirstChild(new QianPopupScene());
	}
}
