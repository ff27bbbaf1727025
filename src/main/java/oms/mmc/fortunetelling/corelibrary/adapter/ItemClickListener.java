/*
 * Click handler bound to one image of a MingliCardAdapter card. It forwards that image view and
 * the card's item index to the adapter's listener, which must be set before a tap.
 */
package oms.mmc.fortunetelling.corelibrary.adapter;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    final int position;
    final MingliCardAdapter adapter;
    final View itemView;

    ItemClickListener(MingliCardAdapter mingliCardAdapter, View view, int position) {
        this.adapter = mingliCardAdapter;
        this.itemView = view;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onItemClick(this.itemView, this.position);
    }
}
