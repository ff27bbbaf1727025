/*
 * Holds an inflated item view and caches its child lookups by id, so binding the same row again
 * skips repeated findViewById searches.
 */
package com.velviria.mmconline.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

public final class ViewHolder {

	private Context context;

	private SparseArray<View> views;

	View itemView;

	public ViewHolder(Context context, View view) {
		this.context = context;
		this.views = new SparseArray<View>();
		this.itemView = view;
	}

	// Looks up a child view once and caches it by id.
	public final <T extends View> T getView(int id) {
		View tempView = views.get(id);
		if (tempView == null) {
			tempView = itemView.findViewById(id);
			this.views.put(id, tempView);
		}
		// The cast is unchecked: a wrong T shows up as a ClassCastException where the caller
		// assigns the result.
		return (T) tempView;
	}
}
