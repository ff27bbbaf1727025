/*
 * Long-click listener set on each row. It returns true, so every long press counts as handled and
 * no item callback is made.
 */
package com.velviria.mmconline.view;

import android.view.View;

final class NestFullListItemLongClickListener implements View.OnLongClickListener {

	final NestFullListView listView;

	final int position;

	NestFullListItemLongClickListener(NestFullListView nestFullListView, int pos) {
		this.listView = nestFullListView;
		this.position = pos;
	}

	@Override
	public final boolean onLongClick(View view) {
		return true;
	}
}
