/*
 * Fragment whose subclass supplies only the content view; MMCPageLayout wraps it in a page with
 * top bar, bottom bar and ads, and the wrapper becomes the fragment's view. onCreate gives the
 * layout its activity, which initLayout needs for inflating, so it must run before onCreateView.
 * After wrapping, the hooks fire in a fixed order: top bar, bottom bar, title, back button
 * binding, right button, then content. Ads follow the fragment lifecycle through pauseAds,
 * resumeAds and destroyAds.
 */
package oms.mmc.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.app.tracking.MMCPageLayout;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.MMCTopBarView;

public abstract class BaseMMCFragment extends BaseFragment {

	public MMCPageLayout pageLayout = new MMCPageLayout();

	public abstract View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState);

	public void bindBackButton(Button leftButton) {
		leftButton.setOnClickListener(new BackClickListener(this));
	}

	/**
	 * Searches the whole wrapper rootView, so bar views can be found as well as content; returns
	 * null before onCreateView.
	 */
	@Override
	public final View findView(int id) {
		return pageLayout.findView(id);
	}

	public final void hideAd() {
		pageLayout.setAdVisible(false);
	}

	public void onBottomBarReady(MMCBottomBarView bottomBarView) {
	}

	public void onContentReady() {
	}

	protected void onRightButtonReady(Button rightButton) {
	}

	protected void onTitleReady(TextView textView) {
	}

	protected void onTopBarReady(MMCTopBarView topBarView) {
	}

	/**
	 * Read only by initLayout when it chooses the frame layout, so it takes effect only if set
	 * before onCreateView.
	 */
	public final void setFloatTop(boolean isNeedFloatTop) {
		pageLayout.floatTop = isNeedFloatTop;
	}

	/**
	 * Before onCreateView only the flag is stored; initLayout applies it to the bar later.
	 */
	public void setBottomBarVisible(boolean isVisible) {
		pageLayout.setBottomBarVisible(isVisible);
	}

	public final void setTopBarVisible(boolean isVisible) {
		pageLayout.setTopBarVisible(isVisible);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pageLayout.activity = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = createContentView(inflater, container,
				savedInstanceState);
		pageLayout.initLayout(contentView);
		MMCTopBarView topBarView = pageLayout.topBar;
		MMCBottomBarView bottomBarView = pageLayout.bottomBar;
		onTopBarReady(topBarView);
		onBottomBarReady(bottomBarView);
		onTitleReady(topBarView.getTopTextView());
		// Overridable; the default makes the left button pop the back stack or else fall back to
		// the activity's back press.
		bindBackButton(topBarView.getLeftButton());
		onRightButtonReady(topBarView.getRightButton());
		onContentReady();
		return pageLayout.rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		pageLayout.destroyAds();
	}

	@Override
	public void onPause() {
		super.onPause();
		pageLayout.pauseAds();
	}

	@Override
	public void onResume() {
		super.onResume();
		pageLayout.resumeAds();
	}
}
