/*
 * Customizes the shared lingqian play screen: it sets the background and title, saves a name and
 * index once the activity is created, and routes the result to this package's ResultFragment by
 * putting its class name under "fragment_name".
 */
package oms.mmc.fortunetelling.hexagramssign.mazulingqian.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import oms.mmc.lingji.plug.R;

public class PlayFragment extends oms.mmc.lingqian.fragment.PlayFragment {		
	@Override
	protected final void bindTouchListener(View contentView) {
		super.bindTouchListener(contentView);
		contentView.setBackgroundResource(R.drawable.mzlq_main_bg);
	}
	
	@Override
	protected final void onTitleReady(TextView titleTextView) {
		titleTextView.setText(R.string.mzlq_app_name);
	}
	
	@Override
	protected final void openFragment(Bundle bundle) {
		// 指定结果界面的Fragment
		bundle.putString("fragment_name", ResultFragment.class.getName());
		// The key must already be in the bundle when the base method receives it.
		super.openFragment(bundle);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		saveQianName(getString(R.string.mzlq_guanyin));
		saveQianIndex(60);
	}

	@Override
	public final String getPageName() {
		return "MaZuLingQian_Play";
	}

}
