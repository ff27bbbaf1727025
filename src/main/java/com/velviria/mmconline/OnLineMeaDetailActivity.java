package com.velviria.mmconline;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.app.WebBrowserActivity;
import oms.mmc.app.fragment.TopBarActivity;
import oms.mmc.web.WebIntentParams;

/**
 * 单人测算详情页, 承载 OnLineMeaDetailFragment; extras "ext_data"(OnLineTransData)和 "ext_data_2"(WebIntentParams)
 */
public class OnLineMeaDetailActivity extends TopBarActivity implements ActivityClassProvider {

	protected OnLineMeaDetailFragment detailFragment;

	@Override
	protected void onRightButtonReady(Button button) {
		button.setVisibility(View.GONE);
	}

	@Override
	protected void onTitleReady(TextView titleView) {
		titleView.setText(R.string.com_velviria_online_title);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.com_velviria_frame_layout);
		setAdVisible(false);
		hideBottomBar();
		detailFragment = OnLineMeaDetailFragment.newInstance(getIntent());
		replaceFragment(R.id.com_velviria_frame_container, detailFragment);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (detailFragment != null) {
			detailFragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public Class<?> getActivityClass() {
		return OnLineUserManagerActivity.class;
	}

	@Override
	public Class<?> getPayClass() {
		return OnLineMeaHehunActivity.class;
	}

	@Override
	public Class<?> getOrderClass() {
		return OnLineMeaDetailActivity.class;
	}

	@Override
	public void startWebBrowser(WebIntentParams params) {
		WebBrowserActivity.startWebActivity(this, params);
	}
}
