/*
 * Posted on ACTION_START to ready the toss scene for another throw. It zeroes phase and the tilt
 * readings and removes any coins the last throw stored in coinSprites.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.game;

import oms.mmc.widget.graphics.engine.DrawElement;

final class ResetCoinsTask implements Runnable {
	final CoinTossScene scene;

	ResetCoinsTask(CoinTossScene s) {
		this.scene = s;
	}

	@Override
	public final void run() {
		scene.phase = 0;
		scene.tilt = 0;
		scene.lastTilt = 0;
		DrawElement[] drawElement = (DrawElement[]) scene.drawManager
				.getAttribute("coinSprites");
		if (drawElement != null) {
			for (int i = 0; i < drawElement.length; i++) {
				scene.drawManager.removeElement(drawElement[i]);
			}
		}
	}
}
