/*
 * Page where the user chooses between the 28-question and 93-question MBTI test. It titles the
 * page with the app name and wires one button to each length. Start28Listener and Start93Listener
 * then open a QuestionFragment whose arguments carry the chosen count under the key
 * type_of_question.
 */
package oms.mmc.fortunetelling.hesperian_fate.mbti.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingJiMMCFragment;
import oms.mmc.lingji.plug.R;

/**
 * 
 * MBTI-选择题目数量的界面
 *
 */
public class SelectFragement extends BaseLingJiMMCFragment {

	@Override
	public final String getPageName() {
		return "MBTI_Select";
	}

	private View rootView;
	private Button button28;
	private Button button93;
	@Override
	protected final void onTitleReady(TextView titleView) {
		super.onTitleReady(titleView);
		Resources res = getActivity().getResources();
		titleView.setText(res.getString(R.string.mbti_app_name));
	}

	@Override
	public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.mbti_select_fragment_layout, null);
		button28 = (Button) rootView.findViewById(R.id.ceshi_28_questions_button_select);
		button93 = (Button) rootView.findViewById(R.id.ceshi_93_questions_button_select);
		//设置两个按钮对应的点击监听器
		button28.setOnClickListener(new Start28Listener(this));
		button93.setOnClickListener(new Start93Listener(this));
		
		return rootView;
	}
	
}
