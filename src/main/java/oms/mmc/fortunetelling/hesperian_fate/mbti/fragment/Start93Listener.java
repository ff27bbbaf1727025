/*
 * Click handler for the 93-question button. It puts 93 under type_of_question, the key
 * QuestionFragment reads, and shows a new QuestionFragment with those arguments.
 */
package oms.mmc.fortunetelling.hesperian_fate.mbti.fragment;

import android.os.Bundle;
import android.view.View;

final class Start93Listener implements View.OnClickListener {
	final SelectFragement fragment;

	Start93Listener(final SelectFragement fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View v) {
		Bundle bundle = new Bundle();
		bundle.putInt("type_of_question", 93);
		QuestionFragment questionFragment = new QuestionFragment();
		questionFragment.setArguments(bundle);
		fragment.showFragment(questionFragment, null);
	}
}
