/*
 * Receives clicks on FiveFuLayout items, with the clicked view and its index.
 */
package oms.mmc.fu.view;

import android.view.View;

public interface OnItemClickCallback {
	public abstract void onItemClick(View view, int i);
}
