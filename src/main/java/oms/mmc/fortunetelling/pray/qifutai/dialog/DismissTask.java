/*
 * Timer task that dismisses its WishSuccessDialog; it runs on the Timer's thread, not the UI
 * thread.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

import java.util.TimerTask;

final class DismissTask extends TimerTask {
	final WishSuccessDialog owner;

	DismissTask(WishSuccessDialog wishsuccessdialog) {
		super();
		owner = wishsuccessdialog;
	}

	@Override
	public final void run() {
		owner.dismiss();
	}
}
