/*
 * Disables a ResultTextTask's save button and fades its background to alpha 80 of 255, the same
 * look SaveHistoryClickListener applies.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

final class DisableButtonRunnable implements Runnable {
    final ResultTextTask fragment;

	DisableButtonRunnable(ResultTextTask task) {
		this.fragment = task;
	}

	@Override
    public final void run() {
		this.fragment.saveButton.setEnabled(false);
		this.fragment.saveButton.getBackground().setAlpha(80);
	}
}
