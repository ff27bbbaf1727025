/*
 * Scroll listener for the wish progress list. On each scroll it compares the window positions of
 * two views and shows the avatar layout only once stableLayout's top reaches or passes above
 * progressView's top.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.view.View;
import android.widget.AbsListView;

final class WishProgressScrollListener implements AbsListView.OnScrollListener {
    final WishProgressActivity activity;

    WishProgressScrollListener(WishProgressActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // One array is reused: the first call fills in progressView's y, which is copied to top
        // before the second call overwrites it.
        int[] location = new int[2];
        activity.progressView.getLocationInWindow(location);
        int top = location[1];
        activity.stableLayout.getLocationInWindow(location);
        // A difference of zero or less means it is aligned or above; INVISIBLE keeps the layout
        // space.
        if (location[1] - top <= 0) {
            activity.avatarLayout.setVisibility(View.VISIBLE);
        } else {
            activity.avatarLayout.setVisibility(View.INVISIBLE);
        }
    }
}
