/*
 * Home page of the MBTI test. It titles the page with the app name and offers a start button that
 * opens the page for choosing the number of questions. The SelectFragement it opens is created
 * once per content view and shown by IndexStartListener through showFragment.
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
 * MBTI首页
 *
 */
public class IndexFragment extends BaseLingJiMMCFragment {

	@Override
	public final String getPageName() {
		return "MBTI_Index";
	}
	
	SelectFragement selectFragment;
	private View rootView;
	private Button startButton;

	@Override
	protected final void onTitleReady(TextView titleView) {
		super.onTitleReady(titleView);
		Resources res = getActivity().getResources();
		titleView.setText(res.getString(R.string.mbti_app_name));
	}

	@Override
	public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.mbti_index_fragment_layout, null);
		// Kept in a package field so IndexStartListener passes this same instance on each click.
		selectFragment = new SelectFragement();
		//开始测试按钮和点击事件
		startButton = (Button) rootView.findViewById(R.id.kaishi_ceshi_button_index);
		startButton.setOnClickListener(new IndexStartListener(this));
		return rootView;
	}
}
