package oms.mmc.fortunetelling.baselibrary.delegate;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * One row type of a delegating RecyclerView adapter: it says which items it takes and makes and
 * binds their view holders.
 */
public interface ItemDelegate<T> {

    int getItemViewType();

    /**
     * Returns true when this delegate should handle the item at that position.
     */
    boolean isForViewType(T items, int position);

    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    void onBindViewHolder(RecyclerView.ViewHolder holder);
}
