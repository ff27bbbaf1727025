/*
 * Screen that hosts OnLineUserManagerFragment in a frame container, with the ad and bottom bar
 * hidden, the add-person title and no right button. The fragment finishes this activity and
 * returns the chosen person's key as its result.
 */
package com.velviria.mmconline;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.app.fragment.TopBarActivity;

public class OnLineUserManagerActivity extends TopBarActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.com_velviria_frame_layout);
		
		setAdVisible(false);
		hideBottomBar();
		replaceFragment(R.id.com_velviria_frame_container, OnLineUserManagerFragment.newInstance());
	}
	
	@Override
	protected void onTitleReady(TextView title) {
		title.setText(R.string.com_velviria_online_add);
	}
	
	@Override
	protected void onRightButtonReady(Button button) {
		button.setVisibility(View.GONE);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
