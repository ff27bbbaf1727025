/*
 * Posted by YunShiProgressBar with a delay, each run invalidates the bar so that it draws its next
 * animation frame.
 */
package com.velviria.mmconline.view;

final class InvalidateRunnable implements Runnable {

	final YunShiProgressBar bar;

	InvalidateRunnable(YunShiProgressBar progressBar) {
		this.bar = progressBar;
	}

	@Override
	public final void run() {
		bar.invalidate();
	}
}
