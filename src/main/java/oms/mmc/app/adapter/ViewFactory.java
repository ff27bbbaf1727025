/*
 * Creates a row view from an inflater, then fills that view with the item at a position each time
 * it is shown.
 */
package oms.mmc.app.adapter;

import android.view.LayoutInflater;
import android.view.View;

public abstract interface ViewFactory<T>
{
	public abstract View createView(LayoutInflater layoutinflater);

    public void bindView(View view, int position, T data);
}
