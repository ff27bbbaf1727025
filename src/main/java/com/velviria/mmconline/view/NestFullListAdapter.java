package com.velviria.mmconline.view;

import java.util.List;

// Supplies the item layout and binds each item to its holder.
public abstract class NestFullListAdapter<T> {

	/**
	 * Layout inflated once for each item view.
	 */
	int layoutId;

	/**
	 * A null or empty list makes the list view show no items.
	 */
	public List<T> items;

	public NestFullListAdapter(int layoutId) {
		this.layoutId = layoutId;
		items = null;
	}

	public abstract void bindView(T item, ViewHolder holder);

}
