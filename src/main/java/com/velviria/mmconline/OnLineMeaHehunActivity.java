/*
 * Hosts OnLineMeaHehunFragment in a plain frame with the ad, bottom bar and right button hidden,
 * and hands the fragment its own launch Intent. As an ActivityClassProvider it tells the fragments
 * it hosts which screens to open: user management, the detail screen as the order class, and
 * itself as the pay class.
 */
package com.velviria.mmconline;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.app.WebBrowserActivity;
import oms.mmc.app.fragment.TopBarActivity;
import oms.mmc.web.WebIntentParams;

public class OnLineMeaHehunActivity extends TopBarActivity implements
		ActivityClassProvider {

	protected OnLineMeaHehunFragment hehunFragment;

	@Override
	protected final void onRightButtonReady(Button button) {
		button.setVisibility(View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected final void onTitleReady(TextView titleView) {
		titleView.setText(R.string.com_velviria_online_hehun_title);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.com_velviria_frame_layout);

		setAdVisible(false);

		hideBottomBar();

		// The fragment gets this activity's Intent as it is, so the extras that launched this
		// activity become its arguments.
		hehunFragment = OnLineMeaHehunFragment
				.newInstance(getIntent());

		replaceFragment(R.id.com_velviria_frame_container, hehunFragment);
	}

	@Override
	public final Class<?> getActivityClass() {
		return OnLineUserManagerActivity.class;
	}

	@Override
	public final void startWebBrowser(WebIntentParams params) {
		WebBrowserActivity.startWebActivity(this, params);
	}

	@Override
	public final Class<?> getOrderClass() {
		return OnLineMeaDetailActivity.class;
	}

	@Override
	public final Class<?> getPayClass() {
		return OnLineMeaHehunActivity.class;
	}
}
