/*
 * Click handler that, once the activity has a fragment, starts a restore with that fragment's
 * restore key; OrderResultCallback then reports the outcome and reloads the fragment.
 */
package com.velviria.mmconline;

import android.view.View;

import com.velviria.mmconline.data.restore.RestoreLauncher;

final class MeaActivityClickListener implements View.OnClickListener {
	
	final OnLineMeaActivity activity;
	
	MeaActivityClickListener(OnLineMeaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		if (activity.fragment != null) {
			OnLineMeaFragment fragment = activity.fragment;
			RestoreLauncher.start(fragment.getActivity(), fragment.intentParams.restoreKey, new OrderResultCallback(fragment));
		}
	}
	
}
