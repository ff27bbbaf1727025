package com.velviria.mmconline;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

/**
 * 单人测算详情页, 承载 OnLineMeaDetailFragment; extras "ext_data"(OnLineTransData)和 "ext_data_2"(WebIntentParams)
 */
public class OnLineMeaDetailActivity extends OnLineMeaActivity {

	protected OnLineMeaDetailFragment detailFragment;

	@Override
	protected void onRightButtonReady(Button button) {
		button.setVisibility(View.GONE);
	}

	@Override
	protected void showFragment() {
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
}
