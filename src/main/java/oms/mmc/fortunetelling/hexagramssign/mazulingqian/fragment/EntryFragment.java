/*
 * Overrides hooks of the shared lingqian entry screen to supply this package's resources: intro
 * and title text, the enter button label and the background of the touch-handling view. Entering
 * pushes a new PlayFragment through showFragment with no arguments.
 */
package oms.mmc.fortunetelling.hexagramssign.mazulingqian.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.lingji.plug.R;

public class EntryFragment extends oms.mmc.lingqian.fragment.EntryFragment {
	@Override
	protected final void bindIntroduce(TextView introduceTextView) {
		introduceTextView.setText(R.string.mzlq_guanyin_intro);
	}
	
	@Override
	protected final void onTitleReady(TextView titleTextView) {
		titleTextView.setText(R.string.mzlq_app_name);
	}
	
	@Override
	protected final void bindTouchListener( View view) {
		// The base touch binding runs first, and only the background is replaced afterwards, so
		// the listener setup done by the base is kept.
		super.bindTouchListener(view);
		view.setBackgroundResource(R.drawable.mzlq_main_bg);
	}

	@Override
	protected final void styleEnterButton(Button enterButton) {
		enterButton.setText(getString(R.string.mzlq_enter_measure));
	}
	
	@Override
	protected final void onEnterMeasure() {
		PlayFragment playFragment = new PlayFragment();
		showFragment(playFragment, null);
	}

	@Override
	public final String getPageName() {
		return "MaZuLingQian_Entry";
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
}
