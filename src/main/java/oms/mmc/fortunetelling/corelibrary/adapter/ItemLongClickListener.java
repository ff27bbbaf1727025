/*
 * Long-click handler for card images. It notifies the adapter's listener without view or position
 * and returns false, so the long press is not marked as consumed.
 */
package oms.mmc.fortunetelling.corelibrary.adapter;

import android.view.View;

final class ItemLongClickListener implements View.OnLongClickListener {
    final int position;
    final MingliCardAdapter adapter;
    final View itemView;

    ItemLongClickListener(MingliCardAdapter mingliCardAdapter, View view, int position) {
        this.adapter = mingliCardAdapter;
        this.itemView = view;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.adapter.listener.onItemLongClick();
        return false;
    }
}
