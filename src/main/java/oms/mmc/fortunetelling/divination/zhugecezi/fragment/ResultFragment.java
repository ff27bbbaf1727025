/*
 * Result screen that shows a loading view while ResultLoadTask computes the reading for the
 * keyword, then displays three lines of text. onCreate takes the keyword from the arguments, and
 * onViewCreated looks up the views and starts the task. The task's callbacks then fill the text
 * views and reveal the result layout.
 */
package oms.mmc.fortunetelling.divination.zhugecezi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingJiMMCFragment;
import oms.mmc.lingji.plug.R;

public class ResultFragment 
	extends BaseLingJiMMCFragment 
{
	/**
	 * ResultRevealRunnable swaps these two views, and HideLoadingListener hides the loading view
	 * when its fade ends.
	 */
	View loadingLayout;
	View resultLayout;
	TextView keywordText;
	TextView poemText;
	TextView explanationText;
	
	String keyword;
	String[] resultLines;

	/**
	 * The keyword stays empty when no arguments are given. ResultLoadTask reads three characters
	 * from it, so it depends on InputClickListener's three-character check.
	 */
	public ResultFragment() {
		keyword = "";
	}

	@Override
	public final View createContentView(
			LayoutInflater inflater, 
			ViewGroup container, 
			Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.cezi_result_fragment_layout, null);
	}

	@Override
	protected final void onTitleReady(TextView titleView) {
		super.onTitleReady(titleView);
		titleView.setText(getActivity().getResources().getString(R.string.cezi_cezi_jieguo));
	}

	@Override
	public final String getPageName() {
		return "ZhuGeCezi_Result";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setBottomBarVisible(true);
		super.onCreate(savedInstanceState);
		if (getArguments() != null)
			keyword = getArguments().getString("keyword");
	}

	@Override
	public void onViewCreated(View rootView, Bundle savedInstanceState) {
		loadingLayout = rootView.findViewById(R.id.cezi_loading_layout);
		resultLayout = rootView.findViewById(R.id.cezi_result_layout);
		
		keywordText = (TextView) rootView.findViewById(R.id.input_content_textView_result);
		poemText = (TextView) rootView.findViewById(R.id.shiju_textView_result);
		explanationText = (TextView) rootView.findViewById(R.id.jiexi_textView_result);

		// The views are looked up before the task starts because onPostExecute writes to them.
		new ResultLoadTask(this).execute(new Void[0]);
	}
}
