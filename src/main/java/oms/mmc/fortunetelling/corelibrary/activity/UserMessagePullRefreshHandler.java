/*
 * Drives pull-to-refresh for the message list. A refresh restarts at page 1, re-enables load-more
 * and requests that page. A pull is allowed only when the message list can be pulled down.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

final class UserMessagePullRefreshHandler implements PtrHandler {

    final UserMessageActivity activity;

    UserMessagePullRefreshHandler(UserMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        // Resetting to page 1 matters because the request callback treats page 1 as a full reload
        // that rewrites the "user_message" cache.
        activity.currentPage = 1;
        activity.loadMoreContainer.setHasMore(true);
        UserMessageActivity.requestMessages(activity, activity.currentPage);
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View mContentView, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.messageList, header);
    }
}
