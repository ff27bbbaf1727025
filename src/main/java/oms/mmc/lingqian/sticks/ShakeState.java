/*
 * Tilt and tube geometry that QianStickScene sets in onStart and reads in every redraw; tilt
 * starts at 9.
 */
package oms.mmc.lingqian.sticks;

final class ShakeState {
	final QianStickScene owner;
	int tilt;
	int cooldown;
	float axisY;
	int lastTilt;

	int topY;

	int centerX;
	int bottomY;
	int halfWidth;
	int angleSpan;
	int[] limits;

	ShakeState(QianStickScene scene) {
		owner = scene;
		tilt = 9;
		limits = new int[2];
	}
}
