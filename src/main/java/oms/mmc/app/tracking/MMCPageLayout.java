/*
 * Builds the shared page frame around a content view and keeps its bars and ad views in fields for
 * later calls. activity, and floatTop when wanted, must be set before initLayout, which inflates
 * the frame, moves the content view's background onto the frame and applies the stored visibility
 * flags. The visibility setters record a flag and update the view if it exists, so calls made
 * before initLayout take effect when it runs. The ad methods forward lifecycle calls to whichever
 * ad views are present.
 */
package oms.mmc.app.tracking;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import oms.mmc.R;
import oms.mmc.util.StringUtils;
import oms.mmc.widget.MMCAdSizeView;
import oms.mmc.widget.MMCAdView;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.MMCTopBarView;

@SuppressLint("NewApi")
public final class MMCPageLayout {

	public Activity activity;
	public View rootView;
	ViewGroup container;
	View contentView;
	MMCAdView adView;
	MMCAdSizeView adSizeView;
	public MMCTopBarView topBar;
	public MMCBottomBarView bottomBar;
	boolean bottomShadowVisible = true;
	boolean adVisible = true;
	boolean adSizeVisible = true;
	public boolean topBarVisible = true;
	public boolean bottomBarVisible = false;
	public boolean fullScreen = false;
	public boolean floatTop = false;

	/**
	 * Hidden views use GONE so they take no space; a null view is ignored, since findView returns
	 * null for an id the frame lacks.
	 */
	private static void setViewVisible(View view, boolean visible) {
		if (view != null) {
			int visibility = visible ? View.VISIBLE : View.GONE;
			view.setVisibility(visibility);
		}
	}

	/**
	 * Each ad view is touched only when it and its inner ad exist, so pages without ads pass
	 * through.
	 */
	public final void destroyAds() {
		if (adView != null) {
			if (adView.adView != null) {
				adView.adView.onDestroy(adView.context, adView.adContainer);
			}
		}
		if (adSizeView != null) {
			if (adSizeView.adView != null) {
				adSizeView.handler.removeMessages(75080);
				adSizeView.handler.removeMessages(75078);
				adSizeView.adView.onDestroy(adSizeView.context, adSizeView);
			}
		}
	}

	public final View findView(int resId) {
		return rootView != null ? rootView.findViewById(resId) : null;
	}

	@SuppressWarnings("deprecation")
	public final void initLayout(View view) {
		// floatTop picks the alternative frame layout; the choice is made on each initLayout call.
		int layoutId = R.layout.oms_mmc_base_layout;
		if (floatTop) {
			layoutId = R.layout.oms_mmc_base_layout_float_top;
		}
		rootView = LayoutInflater.from(activity).inflate(layoutId, null);

		contentView = view;
		topBar = (MMCTopBarView) findView(R.id.oms_mmc_bottom_mmtopbarview);
		container = (ViewGroup) findView(R.id.oms_mmc_base_container_layout);
		bottomBar = (MMCBottomBarView) findView(R.id.oms_mmc_bottom_mmbottombarview);
		adView = (MMCAdView) findView(R.id.oms_mmc_bottom_mm_adview);
		adSizeView = (MMCAdSizeView) findView(R.id.oms_mmc_ads_size);

		// 如果有背景图片
		Drawable drawable = contentView.getBackground();
		if (drawable != null) {
			// setBackground exists only from Jelly Bean; older versions need the deprecated
			// setBackgroundDrawable.
			if (StringUtils.hasJellyBean()) {
				findView(R.id.oms_mmc_base_layout).setBackground(drawable);
				contentView.setBackground(null);
			} else {
				findView(R.id.oms_mmc_base_layout).setBackgroundDrawable(
						drawable);
				contentView.setBackgroundDrawable(null);
			}
		}

		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		container.addView(contentView, param);

		setViewVisible(adView, adVisible);
		setViewVisible(adSizeView, adSizeVisible);
		setViewVisible(topBar, topBarVisible);
		setViewVisible(bottomBar, bottomBarVisible);
	}

	public final void setAdVisible(boolean isVisible) {
		adVisible = isVisible;
		setViewVisible(adView, isVisible);
	}

	public final void hideAdSize() {
		adSizeVisible = false;
		setViewVisible(adSizeView, false);
	}

	public final void setBottomBarVisible(boolean isVisible) {
		bottomBarVisible = isVisible;
		setViewVisible(bottomBar, isVisible);
	}

	public final void setTopBarVisible(boolean isVisible) {
		topBarVisible = isVisible;
		setViewVisible(topBar, isVisible);
		// The top shadow view follows the bar's visibility.
		setViewVisible(findView(R.id.oms_mmc_top_shadowview), isVisible);
	}

	/**
	 * Returns false when there is no top bar, before initLayout or when the frame lacks one, so
	 * the caller can set the window title instead.
	 */
	public final boolean setTitleRes(int resId) {
		boolean result = false;
		if (topBar != null) {
			topBar.getTopTextView().setText(resId);
			result = true;
		}
		return result;
	}

	public final boolean setTitleText(CharSequence title) {
		boolean result = false;
		if (topBar != null) {
			topBar.getTopTextView().setText(title);
			result = true;
		}
		return result;
	}

	public final void pauseAds() {
		if (adView != null) {
			if (adView.adView != null) {
				adView.adView.onPause(adView.context, adView.adContainer);
			}
		}
		if (adSizeView != null) {
			if (adSizeView.adView != null) {
				adSizeView.adView.onPause(adSizeView.context, adSizeView);
			}
		}
	}

	public final void resumeAds() {
		if (adView != null) {
			if (adView.adView != null) {
				adView.adView.onResume(adView.context, adView.adContainer);
			}
		}
		if (adSizeView != null) {
			if (adSizeView.adView != null) {
				adSizeView.adView.onResume(adSizeView.context, adSizeView);
			}
		}
	}
}
