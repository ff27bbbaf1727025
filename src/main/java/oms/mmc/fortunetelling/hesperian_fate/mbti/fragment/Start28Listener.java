/*
 * Click handler for the 28-question button. It puts 28 under type_of_question in a new Bundle and
 * shows a new QuestionFragment with those arguments.
 */
package oms.mmc.fortunetelling.hesperian_fate.mbti.fragment;

import android.os.Bundle;
import android.view.View;

final class Start28Listener implements View.OnClickListener {
	final SelectFragement fragment;

	Start28Listener(final SelectFragement fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View v) {
		Bundle bundle = new Bundle();
		bundle.putInt("type_of_question", 28);
		QuestionFragment questionFragment = new QuestionFragment();
		questionFragment.setArguments(bundle);
		fragment.showFragment(questionFragment, null);
	}
}
