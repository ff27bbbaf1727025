/*
 * Paging hook for the wish progress list that asks for the next page, starting at lastRow.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import oms.mmc.fortunetelling.baselibrary.widget.loadmore.LoadMoreListener;

final class WishProgressLoadMoreListener implements LoadMoreListener {
    final WishProgressActivity activity;

    WishProgressLoadMoreListener(WishProgressActivity activity) {
        this.activity = activity;
    }

    @Override // oms.mmc.fortunetelling.baselibrary.widget.loadmore.LoadMoreListener
    public final void onLoadMore() {
        // Requests only when lastRow is set and beyond the last requested row: pageRow 20 with
        // lastRow 40 loads from 40, while lastRow equal to 20 does nothing, so the same page is
        // not fetched twice.
        if (activity.lastRow != 0 && activity.lastRow > activity.pageRow) {
            activity.pageRow = activity.lastRow;
            WishProgressActivity.requestProgress(activity, activity.pageRow);
        }
    }
}
