/*
 * Item-click callback of the five-fu layout; it opens the fu detail dialog for the adapter
 * position it was built with and forwards the clicked view and index.
 */
package oms.mmc.fortune;

import android.view.View;

import oms.mmc.fu.view.OnItemClickCallback;

final class FuItemClickListener implements OnItemClickCallback {
    final FuListAdapter adapter;
    final int position;

    FuItemClickListener(FuListAdapter fuListAdapter, int i) {
        this.adapter = fuListAdapter;
        this.position = i;
    }

    @Override
    public final void onItemClick(View view, int index) {
        // The click is dropped unless the fu list is non-empty, the layout accepts touches and
        // paidFu is set.
        if (this.adapter.activity.lingFu.list.size() != 0 && this.adapter.activity.layout.touchEnabled && this.adapter.activity.paidFu != null) {
            this.adapter.activity.showFuDetailDialog(this.position, this.adapter.activity.paidFu, view, index);
        }
    }
}
