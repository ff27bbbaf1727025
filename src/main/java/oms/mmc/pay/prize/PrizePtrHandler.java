/*
 * Connects pull-to-refresh to the activity. Starting a refresh resets to page 1, re-enables
 * load-more and requests the first page, and a pull is allowed only while the list is at its top.
 */
package oms.mmc.pay.prize;

import android.os.Build;
import android.view.View;
import android.widget.AbsListView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

final class PrizePtrHandler implements PtrHandler {

    final MMCPrizeActivity activity;

    PrizePtrHandler(MMCPrizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        activity.currentPage = 1;
        activity.loadMoreContainer.setHasMore(true);
        activity.requestPrizes(activity.currentPage);
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        final View view = activity.listView;
        // Below API 14 the check is done by hand. The list counts as at the top when it has no
        // children, or when row 0 is first visible and its top is not above the top padding.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (view instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) view;
                return !(absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                        .getTop() < absListView.getPaddingTop()));
            } else {
                return !(view.getScrollY() > 0);
            }
        } else {
            // The -1 asks about scrolling upward, so the pull starts only when the view cannot
            // move further toward its top.
            return !view.canScrollVertically(-1);
        }
    }
}
