/*
 * Fragment base that builds its view once through createView, initView and initData, and throws if
 * createView returns null. Later calls return the same view, first detaching it from its old
 * parent so it can be added again.
 */
package oms.mmc.fortunetelling.baselibrary.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseStaticFragment extends BaseLingjiFragmentExtend {

	/**
	 * the root view
	 */
	private View rootView;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = createView(inflater, container);
			if (rootView == null) {
				throw new NullPointerException("the root view should not be null");
			}
			initView(rootView);
			initData();
		} else {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		return rootView;
	}
}
