/*
 * Load-more hook for the unfinished-wish list. It advances the fragment's page counter and
 * requests the next page, but only while currentPage is below totalPages.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import oms.mmc.fortunetelling.baselibrary.widget.loadmore.LoadMoreHandler;

final class UnfinishedWishLoadMoreListener implements LoadMoreHandler {
    final WishUnfinishedFragment fragment;

    UnfinishedWishLoadMoreListener(WishUnfinishedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        // While totalPages is still 0, for example before any response arrives, no request is
        // made.
        if (fragment.currentPage < fragment.totalPages)
        {
            fragment.currentPage = (fragment.currentPage + 1);
            fragment.loadPage(fragment.currentPage);
        }
    }
}
