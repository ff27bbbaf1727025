/*
 * Handles a back-button tap for a fragment by popping its fragment back stack, or else passing the
 * press to the activity.
 */
package oms.mmc.app.fragment;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	
	final BaseMMCFragment fragment;

	BackClickListener(BaseMMCFragment v) {
		fragment = v;
	}

	@Override
	public final void onClick(View v) {
		if (!fragment.getFragmentManager().popBackStackImmediate()) {
			fragment.getActivity().onBackPressed();
		}
	}
}
