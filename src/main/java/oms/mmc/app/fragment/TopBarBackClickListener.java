/*
 * Back-button listener for TopBarActivity: pops the support fragment back stack, and only when
 * nothing was popped calls the activity's back press.
 */
package oms.mmc.app.fragment;

import android.view.View;

final class TopBarBackClickListener implements View.OnClickListener {
	
	final TopBarActivity activity;

	TopBarBackClickListener(TopBarActivity v) {
		activity = v;
	}

	@Override
	public final void onClick(View v) {
		if (!activity.getSupportFragmentManager().popBackStackImmediate()) {
			activity.onBackPressed();
		}
	}
}
