/*
 * Delayed step run after going back a question. It sets the progress bar to the current index,
 * clears the earlier choice on that question's group, then reattaches the answer listener that
 * PreButtonListener had detached.
 */
package oms.mmc.fortunetelling.hesperian_fate.mbti.fragment;

import android.widget.RadioGroup;

final class ClearCheckRunnable implements Runnable {
	final QuestionFragment fragment;
	final RadioGroup group;

	ClearCheckRunnable(final QuestionFragment fragment, final RadioGroup group) {
		this.fragment = fragment;
		this.group = group;
	}

	@Override
	public final void run() {
		fragment.progressBar.setProgress(fragment.currentIndex);
		group.clearCheck();
		group.setOnCheckedChangeListener(fragment.answerListener);
	}
}
