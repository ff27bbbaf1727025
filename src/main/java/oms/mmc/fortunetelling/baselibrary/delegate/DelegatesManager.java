package oms.mmc.fortunetelling.baselibrary.delegate;

import android.support.v4.util.SparseArrayCompat;

/**
 * Holds the delegates of one adapter by view type, in the order they were added.
 */
public class DelegatesManager<T> {

    public SparseArrayCompat<ItemDelegate<T>> delegates = new SparseArrayCompat<ItemDelegate<T>>();

    public ItemDelegate<T> fallbackDelegate;

    public DelegatesManager<T> addDelegate(ItemDelegate<T> delegate) {
        int viewType = delegate.getItemViewType();
        if (delegates.get(viewType) != null) {
            throw new IllegalArgumentException("An AdapterDelegate is already registered for the viewType = " + viewType);
        }
        delegates.put(viewType, delegate);
        return this;
    }
}
