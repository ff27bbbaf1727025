/*
 * Wraps whatever content is set into an MMCPageLayout page with a top bar, bottom bar and ads, and
 * installs the wrapper as the real content view. The three setContentView overloads funnel into
 * the two-argument one, which builds the page and then calls the hooks: top bar, title, back
 * button binding, right button. onCreate must run first, since initLayout inflates with the
 * activity stored there. Ads are paused, resumed and destroyed with the activity.
 */
package oms.mmc.app.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.app.tracking.MMCPageLayout;
import oms.mmc.widget.MMCTopBarView;

public class TopBarActivity extends BaseActivity {
	public MMCPageLayout pageLayout = new MMCPageLayout();

	protected void bindBackButton(Button leftButton) {
		leftButton.setOnClickListener(new TopBarBackClickListener(this));
	}

	public final void setAdVisible(boolean isVisible) {
		pageLayout.setAdVisible(isVisible);
	}

	public final void hideTopBar() {
		pageLayout.setTopBarVisible(false);
	}

	public final void hideBottomBar() {
		pageLayout.setBottomBarVisible(false);
	}

	protected void onRightButtonReady(Button rightButton) {
	}

	protected void onTitleReady(TextView textView) {
	}

	protected void onTopBarReady(MMCTopBarView topBarView) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pageLayout.activity = this;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		pageLayout.destroyAds();
	}

	@Override
	protected void onPause() {
		super.onPause();
		pageLayout.pauseAds();
	}

	@Override
	protected void onResume() {
		super.onResume();
		pageLayout.resumeAds();
	}

	@Override
	public void setContentView(int layoutResId) {
		// With a null parent the root's own layout attributes are not applied; initLayout later
		// adds the view to its container with MATCH_PARENT params.
		View contentView = getLayoutInflater().inflate(layoutResId, null);
		setContentView(contentView);//替换setContentView
	}

	@Override
	public void setContentView(View view) {
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		setContentView(view, layoutParams);
	}
	

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		pageLayout.initLayout(view);
		super.setContentView(pageLayout.rootView, params);
		MMCTopBarView topBarView = pageLayout.topBar;
		onTopBarReady(topBarView);
		onTitleReady(topBarView.getTopTextView());
		bindBackButton(topBarView.getLeftButton());
		onRightButtonReady(topBarView.getRightButton());
	}

	@Override
	public void setTitle(CharSequence title) {
		// Before setContentView there is no top bar, so the title falls back to the platform
		// window title.
		if (!pageLayout.setTitleText(title)) {
			super.setTitle(title);
		}
	}

	@Override
	public void setTitle(int titleId) {
		if (!pageLayout.setTitleRes(titleId)) {
			super.setTitle(titleId);
		}
	}
}
