/*
 * Row long-click handler attached alongside MessageItemClickListener. It reads the holder's
 * current position and item view, then returns false, so the long click is not consumed.
 */
package oms.mmc.fortunetelling.corelibrary.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class MessageItemLongClickListener implements View.OnLongClickListener {
    final YunchengMessageAdapter adapter;
    final RecyclerView.ViewHolder holder;

    MessageItemLongClickListener(YunchengMessageAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        int position = holder.getAdapterPosition();
        View view = this.holder.itemView;
        return false;
    }
}
