/*
 * Row click handler that YunchengMessageAdapter attaches when it has a listener. At click time it
 * reads the holder's current adapter position and item view, not the position from binding.
 */
package oms.mmc.fortunetelling.corelibrary.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class MessageItemClickListener implements View.OnClickListener {
    final YunchengMessageAdapter adapter;
    final RecyclerView.ViewHolder holder;

    MessageItemClickListener(YunchengMessageAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        View view = this.holder.itemView;
    }
}
