/*
 * Restore callback that shows a toast, with the retry message on failure and empty text on
 * success, then reloads the fragment's data in both cases.
 */
package com.velviria.mmconline;

import android.widget.Toast;

import com.velviria.mmconline.data.restore.RestoreCallback;

final class OrderResultCallback implements RestoreCallback {
	final OnLineMeaFragment fragment;
	
	OrderResultCallback(OnLineMeaFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onResult(boolean success) {
		String title = "";
		if (!success) {
			title = fragment.getActivity().getString(R.string.oms_mmc_order_retry_message);
		}
		Toast.makeText(fragment.getActivity(), title, Toast.LENGTH_SHORT).show();
		fragment.loadData();
	}
}
