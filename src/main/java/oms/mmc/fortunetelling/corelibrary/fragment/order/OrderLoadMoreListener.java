/*
 * Handles load-more for the order list. While currentPage is below totalPages, it advances
 * currentPage and requests that page. Otherwise it reports to the container that loading has
 * finished with nothing more to load.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.order;

import oms.mmc.fortunetelling.baselibrary.widget.loadmore.LoadMoreHandler;

final class OrderLoadMoreListener implements LoadMoreHandler {

    final OrdernoPayFragment fragment;

    OrderLoadMoreListener(OrdernoPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        if (fragment.currentPage < fragment.totalPages) {
            // currentPage advances before the request, and OrderListResponseListener moves it back
            // if that page fails.
            fragment.currentPage = fragment.currentPage + 1;
            fragment.requestOrderPage(fragment.currentPage);
        } else {
            // hasMore is false whenever currentPage has reached or passed totalPages.
            fragment.loadMoreContainer.loadMoreFinish(false, (fragment.currentPage < fragment.totalPages));
        }
    }

}
