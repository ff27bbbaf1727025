/*
 * Clears the sound cooldown, allowing the next shake sound to play.
 */
package oms.mmc.lingqian.sticks;

final class ResetStateTask implements Runnable {
	final ShakeState state;

	ResetStateTask(ShakeState state) {
		this.state = state;
	}

	public final void run() {
		state.cooldown = 0;
	}
}
