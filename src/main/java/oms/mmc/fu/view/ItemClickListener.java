/*
 * Forwards a click on one FiveFuLayout item to the layout's callback, together with the item index
 * fixed at construction.
 */
package oms.mmc.fu.view;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
	final FiveFuLayout owner;
	final int index;

	ItemClickListener(FiveFuLayout fivefulayout, int i) {
		super();
		owner = fivefulayout;
		index = i;
	}

	@Override
	public final void onClick(View view) {
		owner.callback.onItemClick(view, index);
	}

}
