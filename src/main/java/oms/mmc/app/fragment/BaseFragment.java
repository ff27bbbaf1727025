/*
 * Reports each visible period of the fragment as an analytics page: onResume begins and onPause
 * ends a page named by getPageName, and StatsHelper times the span between them. Event calls
 * forward to the same helper, which gets its activity in onCreate.
 */
package oms.mmc.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import oms.mmc.app.tracking.StatsHelper;

public class BaseFragment extends Fragment {

	public StatsHelper statsHelper = new StatsHelper();

	/**
	 * Subclasses return the page name; begin and end must get the same name for the timed span to
	 * be paired.
	 */
	public String getPageName() {
		return null;
	}

	/**
	 * Returns null until onCreateView has produced the view.
	 */
	public View findView(int id) {
		return getView() == null ? null : getView().findViewById(id);
	}

	/**
	 * Returning true tells BaseActivity the key was consumed.
	 */
	public boolean handleKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		statsHelper.activity = getActivity();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public void onEvent(Object value) {
		statsHelper.onEvent(value);
	}

	public void onEventBegin(Object value) {
		statsHelper.onEventBegin(value);
	}

	public void onEventEnd(Object value) {
		statsHelper.onEventEnd(value);
	}

	@Override
	public void onPause() {
		super.onPause();
		String pageName = getPageName();
		statsHelper.endPage(pageName);
	}

	@Override
	public void onResume() {
		super.onResume();
		String pageName = getPageName();
		statsHelper.beginPage(pageName);
	}
}
