/*
 * Load-more handler for paid orders: while pages are left it advances currentPage and requests
 * that page, otherwise it ends loading.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.order;

import oms.mmc.fortunetelling.baselibrary.widget.loadmore.LoadMoreHandler;

final class PayLoadMoreHandler implements LoadMoreHandler {
    final OrderPayFragment fragment;
    PayLoadMoreHandler(OrderPayFragment orderPayFragment) {
        fragment = orderPayFragment;
    }

    @Override
    public final void onLoadMore() {
        if (fragment.currentPage < fragment.totalPages) {
            OrderPayFragment orderPayFragment = fragment;
            // Advanced before requesting; the callback rolls it back on failure. Example: page 2
            // of 3 becomes 3, then page 3 is requested.
            orderPayFragment.currentPage = orderPayFragment.currentPage + 1;
            fragment.requestOrderPage(fragment.currentPage);
            return;
        }
        // When no more pages are left, hasMore is false, also when currentPage has passed
        // totalPages.
        fragment.loadMoreContainer.loadMoreFinish(false, fragment.currentPage < fragment.totalPages);
    }
}
