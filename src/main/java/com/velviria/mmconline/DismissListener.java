/*
 * Dialog button listener that only closes the dialog whose button was clicked, changing no other
 * state.
 */
package com.velviria.mmconline;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
	final OnLineUserManagerFragment fragment;

	DismissListener(OnLineUserManagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
