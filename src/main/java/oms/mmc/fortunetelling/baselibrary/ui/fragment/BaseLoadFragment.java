/*
 * Fragment base that waits to build its content until the page is visible to the user. The view it
 * returns is a cached FrameLayout. If the visible hint is already true at onCreateView, content is
 * built at once; otherwise a loading view is shown, and setUserVisibleHint(true) later replaces
 * it. Content is built once per instance through createView, initView and initData, and the same
 * root layout is reused when the view is recreated.
 */
package oms.mmc.fortunetelling.baselibrary.ui.fragment;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BaseLoadFragment extends BaseLingjiFragmentExtend {

	public Activity hostActivity;

	private LayoutInflater layoutInflater;

	private FrameLayout rootLayout;

	private ViewGroup.LayoutParams rootLayoutParams;

	private View loadingView;

	private View contentView;

	protected View createLoadingView(LayoutInflater inflater, ViewGroup loadingParent) {
		return null;
	}

	public void onBecomeVisible() {
	}

	public void onBecomeHidden() {
	}

	/**
	 * lazyLoadEnabled mirrors the last visible hint, rootViewReady marks that the root layout
	 * exists, and contentLoaded marks that content has replaced the loading view.
	 */
	protected boolean lazyLoadEnabled = false;
	protected boolean rootViewReady = false;
	protected boolean contentLoaded = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hostActivity = getActivity();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootLayout == null) {
			layoutInflater = inflater;
			// 初始化
			rootLayout = new FrameLayout(hostActivity);
			rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			// 准备颜色填充
			TypedArray computedStyle = hostActivity.getTheme().obtainStyledAttributes(
					new int[] { android.R.attr.colorBackground });
			rootLayout.setBackgroundColor(computedStyle.getInt(0, android.R.color.white));
			computedStyle.recycle();
			rootLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			// Example: if the visible hint was set true before the view is created, content is
			// built here; with the hint false or never set, the else branch shows the loading view
			// instead.
			if (lazyLoadEnabled) {
				contentView = createView(inflater, rootLayout);
				if (contentView == null) {
					throw new NullPointerException("the root view should not be null");
				}
				rootLayout.addView(contentView, -1, rootLayoutParams);
				initView(contentView);
				initData();
				rootViewReady = true;
				contentLoaded = true;
			} else {
				loadingView = createLoadingView(inflater, rootLayout);
				if (loadingView != null) {
					rootLayout.addView(loadingView, -1, rootLayoutParams);
				}
				rootViewReady = true;
				contentLoaded = false;
			}
		} else {
			// detach the cached root layout from its old parent
			ViewGroup parent = (ViewGroup) rootLayout.getParent();
			if (parent != null) {
				parent.removeView(rootLayout);
			}
			// When the view is recreated, content that is still missing is built now only if the
			// page has since become visible.
			if (!contentLoaded && lazyLoadEnabled) {
				contentView = createView(inflater, rootLayout);
				if (contentView == null) {
					throw new NullPointerException("the root view should not be null");
				}
				rootLayout.removeAllViews();
				rootLayout.addView(contentView, -1, rootLayoutParams);
				initView(contentView);
				initData();
				contentLoaded = true;
			}
		}
		return rootLayout;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public final void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		this.lazyLoadEnabled = isVisibleToUser;
		// Before the first onCreateView, rootViewReady is false, so a visible hint only records
		// lazyLoadEnabled and building waits for onCreateView.
		if (getUserVisibleHint()) {
			// 当前的Fragment展现
			if (rootViewReady && !contentLoaded) {
				contentView = createView(layoutInflater, rootLayout);
				if (contentView == null) {
					throw new NullPointerException("the root view should not be null");
				}
				// removeAllViews drops the loading view so that only the content fills the root.
				rootLayout.removeAllViews();
				rootLayout.addView(contentView, -1, rootLayoutParams);
				initView(contentView);
				initData();
				contentLoaded = true;
			}
			// These hooks run on every hint change, after any content build.
			onBecomeVisible();
		} else {
			onBecomeHidden();
		}
	}
}
