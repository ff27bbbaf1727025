/*
 * Steps back one question. It decrements currentIndex, slides the flipper right to the previous
 * view and removes the view being left, so the flipper holds only the questions up to the current
 * one. The previous question's choice is cleared 700 ms later by ClearCheckRunnable, and its
 * stored answer stays in checkedAnswers until a new choice overwrites it.
 */
package oms.mmc.fortunetelling.hesperian_fate.mbti.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RadioGroup;

import oms.mmc.lingji.plug.R;

final class PreButtonListener implements View.OnClickListener {
	final QuestionFragment fragment;

	PreButtonListener(QuestionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View v) {
		fragment.currentIndex--;

		fragment.questionFlipper.setInAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.mbti_right_in));
		fragment.questionFlipper.setOutAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.mbti_right_out));
		fragment.questionFlipper.showPrevious();
		// With one child only the first question is shown, so nothing is removed or cleared. For
		// example, going back from question 3 drops the third view and resets the group of
		// question 2.
		if (fragment.questionFlipper.getChildCount() > 1) {
			fragment.questionFlipper.removeViewAt(fragment.questionFlipper.getChildCount() - 1);
			final RadioGroup group = (RadioGroup) ((ViewGroup) fragment.questionFlipper
					.getChildAt(fragment.questionFlipper.getChildCount() - 1))
					.findViewById(R.id.options_of_question_radioGroup_question_item);
			// Detached so the pending clearCheck does not reach AnswerListener; ClearCheckRunnable
			// reattaches it afterwards.
			group.setOnCheckedChangeListener(null);
			// 清除上一次的选项状态
			fragment.handler.postDelayed(new ClearCheckRunnable(fragment, group), 700);
		}
		// Hidden but still taking its space on question 1, where there is no earlier question.
		if (fragment.currentIndex != 1) {
			fragment.preButton.setVisibility(View.VISIBLE);
		} else {
			fragment.preButton.setVisibility(View.INVISIBLE);
		}
	}
}
