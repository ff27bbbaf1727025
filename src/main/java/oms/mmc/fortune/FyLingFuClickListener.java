/*
 * Click handler for a FuListAdapter entry that opens FyLingFuActivity through startLingFu, and
 * ignores taps while the adapter's activity reports busy.
 */
package oms.mmc.fortune;

import android.view.View;

final class FyLingFuClickListener implements View.OnClickListener {
	final FuListAdapter owner;
	
	FyLingFuClickListener(FuListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		if (!this.owner.activity.isBusy()) {
			FyLingFuActivity.startLingFu(this.owner.activity);
		}
	}
}
