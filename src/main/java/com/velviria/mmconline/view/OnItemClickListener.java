/*
 * Callback that receives the zero-based index of the clicked list row.
 */
package com.velviria.mmconline.view;

public interface OnItemClickListener {

	public void onItemClick(int index);
}
