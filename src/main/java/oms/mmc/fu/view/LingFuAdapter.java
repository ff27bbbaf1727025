package oms.mmc.fu.view;

import android.view.View;

/**
 * Supplies the views of a LingFuLayout (header, footer, left, right, empty and per-item) and binds
 * item data into them. getCount defaults to 0 and getEmptyView to null.
 */
public abstract class LingFuAdapter<T>
{

	public int getCount() {
		return 0;
	}

	public abstract View getFooterView();

	public abstract View getHeaderView();

	public abstract View getItemView(int i);

	public abstract View getLeftView();

	public abstract View getRightView();

	/**
	 * Callers in this package pass the current position, the centre view, the bottom bar, a mode
	 * (0 after the start animation, 1 after a scroll, 2 on reset) and true.
	 */
	public abstract void bindItem(int i, View view, View view1, int j,
			boolean flag);

	public View getEmptyView() {
		return null;
	}
}
