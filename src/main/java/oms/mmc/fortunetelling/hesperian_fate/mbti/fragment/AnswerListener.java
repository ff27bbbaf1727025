/*
 * Handles each answer choice in the questionnaire. It records the chosen option for the current
 * question, then either builds the next question view or, after the last question, scores all
 * answers into a four-letter type and builds the result view. It works on QuestionFragment's
 * shared fields: currentIndex, questionCount, checkedAnswers, the flipper, the buttons and the
 * progress bar. Each new view is appended to the flipper and shown with a leftward slide.
 */
package oms.mmc.fortunetelling.hesperian_fate.mbti.fragment;

import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import oms.mmc.fortunetelling.hesperian_fate.mbti.data.ResultArrays;
import oms.mmc.fortunetelling.hesperian_fate.mbti.data.SubjectArrays;
import oms.mmc.lingji.plug.R;

final class AnswerListener implements RadioGroup.OnCheckedChangeListener {
	final QuestionFragment fragment;

	AnswerListener(final QuestionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
		// -1 is what the group reports when its check is cleared, so a cleared state is neither
		// recorded nor moves the page forward.
		if (checkedId != -1) {
			// checkedId is 0 or 1 because createQuestionView gives the two radio buttons those
			// ids; answering a question again after going back overwrites its entry.
			fragment.checkedAnswers.put(fragment.currentIndex, checkedId);
			Log.i("info", "mCheckedMapData = " + fragment.checkedAnswers);
			View view;
			// createQuestionView increments currentIndex, so this branch runs for every answer
			// until the one to question questionCount arrives.
			if (fragment.currentIndex < fragment.questionCount) {
				view = fragment.createQuestionView();
			} else {
				// 结果界面
				view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.mbti_result_fragment_layout, null);
				TextView typeView = (TextView) view.findViewById(R.id.type_of_question_textView_result);
				TextView resultView = (TextView) view.findViewById(R.id.result_of_question_textView_result);
				FragmentActivity ctx = fragment.getActivity();
				Map<Integer, Integer> map = fragment.checkedAnswers;
				Map<String, Integer> resultMap = new HashMap<String, Integer>();
				resultMap.put("E", 0);
				resultMap.put("I", 0);
				resultMap.put("S", 0);
				resultMap.put("N", 0);
				resultMap.put("T", 0);
				resultMap.put("F", 0);
				resultMap.put("J", 0);
				resultMap.put("P", 0);
				// Every question from 1 to questionCount has an entry by now, so count equals
				// questionCount and also picks the subject_<count> resource set.
				int count = map.size();
				for (int i = 1; i <= count; i++) {
					int cou = map.get(i);
					// Entry 3 of the question array holds one score string per option, split on
					// '#'. The chosen option's string gives eight digits, added in order to E, I,
					// S, N, T, F, J and P; for example a chosen string 10000010 adds 1 to E and 1
					// to J.
					String isTeacher = SubjectArrays.getSubjectArray(ctx, i, count)[3].split("#")[cou];
					int dataE = isTeacher.charAt(0) - '0';
					resultMap.put("E", resultMap.get("E") + dataE);
					int dataI = isTeacher.charAt(1) - '0';
					resultMap.put("I", resultMap.get("I") + dataI);
					int dataS = isTeacher.charAt(2) - '0';
					resultMap.put("S", resultMap.get("S") + dataS);
					int dataN = isTeacher.charAt(3) - '0';
					resultMap.put("N", resultMap.get("N") + dataN);
					int dataT = isTeacher.charAt(4) - '0';
					resultMap.put("T", resultMap.get("T") + dataT);
					int dataF = isTeacher.charAt(5) - '0';
					resultMap.put("F", resultMap.get("F") + dataF);
					int dataJ = isTeacher.charAt(6) - '0';
					resultMap.put("J", resultMap.get("J") + dataJ);
					int dataP = isTeacher.charAt(7) - '0';
					resultMap.put("P", resultMap.get("P") + dataP);
				}
				Log.i("info", "resultMap=" + resultMap);
				int e = resultMap.get("E");
				int i = resultMap.get("I");
				int s = resultMap.get("S");
				int n = resultMap.get("N");
				int t = resultMap.get("T");
				int f = resultMap.get("F");
				int j = resultMap.get("J");
				int p = resultMap.get("P");
				// Each pair takes the letter with the larger total, and a tie goes to I, N, F or
				// P. For example e=5, i=5, s=6, n=2, t=1, f=3, j=4, p=4 gives ISFP.
				String type = "" + (i >= e ? "I" : "E") + (n >= s ? "N" : "S") + (f >= t ? "F" : "T") + (p >= j ? "P" : "J");
				typeView.setText(type);
				// type is always one of the sixteen codes ResultArrays knows, and entry 1 of its
				// array is the description shown here.
				resultView.setText(ResultArrays.getResultArray(fragment.getActivity(), type)[1]);
				// results keeps the type and its description on the fragment; the back button and
				// progress bar are then hidden on the result page.
				fragment.results[0] = type;
				fragment.results[1] = ResultArrays.getResultArray(fragment.getActivity(), type)[1];
				// 不显示上一题按钮
				fragment.preButton.setVisibility(View.GONE);
				// 不显示进度条
				fragment.progressBar.setVisibility(View.GONE);
				fragment.pageLayout.topBar.getTopTextView().setText(fragment.getActivity().getResources().getString(R.string.mbti_ceshi_jieguo));
				fragment.attachBottomBar();
			}
			fragment.questionFlipper.addView(view);
			fragment.questionFlipper.setInAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.mbti_left_in));
			fragment.questionFlipper.setOutAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.mbti_left_out));
			fragment.questionFlipper.showNext();
		}

	}
}
