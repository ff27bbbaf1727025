/*
 * Fragment base that fills its bottom bar with the shared buttons and handles their clicks itself.
 * onCreateView records the page layout's bar view. The bar is then set up once: onBottomBarReady
 * or setBottomBarVisible(true) build the main variant with the lucky button, while attachBottomBar
 * builds the variant with the ziwei button. The fragment is both the action listener and the share
 * callback, and its share result callbacks are empty.
 */
package oms.mmc.fortunetelling.baselibrary.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.sharesdk.framework.Platform;

import com.velviria.core.share.callback.ShareCallback;

import oms.mmc.app.WebBrowserActivity;
import oms.mmc.app.fragment.BaseMMCFragment;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.pay.ResultListener;
import oms.mmc.fortunetelling.baselibrary.ui.BottomBarActionListener;
import oms.mmc.fortunetelling.baselibrary.ui.LingjiShareHelper;
import oms.mmc.widget.MMCBottomBarView;

public abstract class BaseLingJiMMCFragment extends BaseMMCFragment implements ShareCallback, BottomBarActionListener {

	/**
	 * Set once setup has run and never reset, so whichever setup path runs first decides which
	 * button variant the bar keeps.
	 */
	private boolean bottomBarAttached = false;

	final BottomBarHolder bottomBarHolder = new BottomBarHolder();
	
	@Override
	public abstract String getPageName();
	
	@Override
	public final void onCancel() {
		
	}

	@Override
	public final void onComplete(Platform platform) {
		
	}

	/**
	 * Shares the whole root view with the default texts and URL; before the view exists, or after
	 * it is gone, nothing happens.
	 */
	@Override
	public void onShareRequested(ShareCallback shareListener) {
		FragmentActivity activity = getActivity();
		View rootView = getView();
		if (rootView != null) {
			LingjiShareHelper.shareWithView(activity, null, null, null, null, rootView, 0, shareListener);
		}
	}
	
	@Override
	public void onBottomBarReady(MMCBottomBarView bottomBar) {
		// Setup needs the holder's enabled flag and must not have run yet; repeated ready calls
		// are ignored.
		if (!bottomBarHolder.enabled || bottomBarAttached) {
			return;
		}
		bottomBarAttached = true;

		LingjiShareHelper.setupBottomBar(getActivity(), getPageName(), bottomBar, true, this, this);
	}
	
	@Override
	protected void onRightButtonReady(Button rightButton) {
		super.onRightButtonReady(rightButton);
		getActivity();
	}
	
	@Override
	public final void setBottomBarVisible(boolean visible) {
		super.setBottomBarVisible(visible);
		// Showing the bar runs setup if it has not happened yet and onCreateView has stored a bar
		// view.
		if (visible && !bottomBarAttached && bottomBarHolder.bottomBarView != null) {
			onBottomBarReady(bottomBarHolder.bottomBarView);
		}
	}

	@Override
	public final void onMoreInfoClick() {
		WebBrowserActivity.openUrl(getActivity(), "http://m.fortune.example/");
	}

	@Override
	public final void onLuckyClick() {
		// Requires the application to be a BaseLingJiApplication; with no plugin service the click
		// does nothing.
		ResultListener pluginService = ((BaseLingJiApplication) getActivity().getApplication()).getPluginService();
		if (pluginService != null) {
			pluginService.onMessage("oms.mmc.fortunetelling.fate.fu");
		}
	}

	@Override
	public final void onZiweiClick() {
		ResultListener pluginService = ((BaseLingJiApplication) getActivity().getApplication()).getPluginService();
		if (pluginService != null) {
			pluginService.onMessage("oms.mmc.fortunetelling.independent.ziwei");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideAd();
		bottomBarHolder.init();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		bottomBarHolder.bottomBarView = pageLayout.bottomBar;
		// TouchBlocker consumes every touch on the root view, so touches are not handed on to
		// views beneath it.
		view.setOnTouchListener(new TouchBlocker(this));
		return view;
	}
	
	/**
	 * 替换内容fragment，并添加到后退堆栈
	 * @param newFragment
	 * @param tag
	 */
	public final void showFragment(Fragment newFragment, String tag) {
		LingjiShareHelper.replaceFragment(getActivity(), newFragment, tag);
	}
	
	/**
	 * Shows the bar and builds the non-main variant with the ziwei button, under the same enabled
	 * and once-only rules as onBottomBarReady.
	 */
	public final void attachBottomBar() {
		super.setBottomBarVisible(true);
		if (!bottomBarAttached && bottomBarHolder.bottomBarView != null) {
			MMCBottomBarView bottomBar = bottomBarHolder.bottomBarView;
			if (bottomBarHolder.enabled && !bottomBarAttached) {
				bottomBarAttached = true;
				LingjiShareHelper.setupBottomBar(getActivity(), getPageName(), bottomBar, false, this, this);
			}
		}
	}
}
