/*
 * Forwards any click to the LingFuLayout listener's onClickReset and leaves the reset work to the
 * host.
 */
package oms.mmc.fu.view;

import android.view.View;

final class ResetClickListener implements View.OnClickListener {
	final LingFuLayout layout;

	ResetClickListener(LingFuLayout lingfulayout) {
		super();
		layout = lingfulayout;
	}

	@Override
	public final void onClick(View view) {
		layout.listener.onClickReset();
	}
}
