/*
 * Requests the next page while currentPage is below totalPage. Otherwise it finishes loading with
 * false and with whether currentPage differs from totalPage.
 */
package oms.mmc.pay.prize;

import oms.mmc.fortunetelling.baselibrary.widget.loadmore.LoadMoreHandler;

final class PrizeLoadMoreHandler implements LoadMoreHandler {

    final MMCPrizeActivity activity;

    PrizeLoadMoreHandler(MMCPrizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        if (activity.currentPage < activity.totalPage) {
            // The page is incremented before the request, and PrizeRequestCallback decrements it
            // if the request fails.
            activity.currentPage++;
            activity.requestPrizes(activity.currentPage);
        } else {
            activity.loadMoreContainer.loadMoreFinish(false, activity.currentPage != activity.totalPage);
        }
    }
}
