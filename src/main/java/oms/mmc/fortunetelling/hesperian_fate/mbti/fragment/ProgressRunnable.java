/*
 * Delayed update that sets the progress bar to the fragment's current question number when it
 * runs.
 */
package oms.mmc.fortunetelling.hesperian_fate.mbti.fragment;

final class ProgressRunnable implements Runnable {
	final QuestionFragment fragment;

	ProgressRunnable(QuestionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.progressBar.setProgress(fragment.currentIndex);
	}
}
