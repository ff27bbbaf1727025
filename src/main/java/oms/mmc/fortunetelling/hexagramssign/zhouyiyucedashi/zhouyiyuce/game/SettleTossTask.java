/*
 * Runs 280 ms after each sample: it records how far tilt moved since the previous run, then
 * reopens the animating gate.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.game;

final class SettleTossTask implements Runnable {
	final CoinTossScene scene;

	SettleTossTask(CoinTossScene s) {
		scene = s;
	}

	@Override
	public final void run() {
		scene.tiltDelta = Math.abs(scene.tilt - scene.lastTilt);
		scene.lastTilt = scene.tilt;
		scene.animating = 0;
	}
}
