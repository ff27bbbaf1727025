/*
 * Requests the next message page while pages remain, advancing currentPage before the request.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import oms.mmc.fortunetelling.baselibrary.widget.loadmore.LoadMoreHandler;

final class UserMessageLoadMoreListener implements LoadMoreHandler {

    final UserMessageActivity activity;

    UserMessageLoadMoreListener(UserMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        if (activity.currentPage < activity.totalPage) {
            activity.currentPage += 1;
            UserMessageActivity.requestMessages(activity, activity.currentPage);
        } else {
            // Once currentPage equals totalPage nothing is requested. For example, on page 3 of 3
            // this only reports the load finished, with a second argument of false.
            activity.loadMoreContainer.loadMoreFinish(false, activity.currentPage != activity.totalPage);
        }
    }
}
