/*
 * Click listener tied to one row index. onClick passes that index to the list's item listener only
 * when both that listener and an adapter are set, and it ignores the clicked view.
 */
package com.velviria.mmconline.view;

import android.view.View;

final class NestFullListItemClickListener implements View.OnClickListener {

	final NestFullListView listView;

	final int position;

	NestFullListItemClickListener(NestFullListView nestFullListView, int pos) {
		this.listView = nestFullListView;
		this.position = pos;
	}

	@Override
	public final void onClick(View view) {
		if (listView.onItemClickListener != null && listView.adapter != null) {
			listView.onItemClickListener.onItemClick(position);
		}
	}
}
