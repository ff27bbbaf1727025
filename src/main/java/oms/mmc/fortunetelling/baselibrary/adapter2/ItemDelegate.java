/*
 * Contract for one RecyclerView row kind: its view type, which items it claims by value and
 * position, and creating and binding its holder.
 */
package oms.mmc.fortunetelling.baselibrary.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface ItemDelegate<T> {

    int getViewType();

    boolean isForItem(T item, int position);

    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    void onBindViewHolder(RecyclerView.ViewHolder holder);
}
