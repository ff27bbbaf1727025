/*
 * Refresh listener for PullToRefreshScrollView that ends the refresh as soon as it starts, loading
 * nothing.
 */
package oms.mmc.widget;

final class ScrollViewRefreshListener implements RefreshListener {
    final PullToRefreshScrollView scrollview;
    
    ScrollViewRefreshListener(PullToRefreshScrollView paramPullToRefreshScrollView) {
        this.scrollview = paramPullToRefreshScrollView;
    }
    
    @Override
    public final void onRefresh() {
        this.scrollview.onRefreshComplete();
    }
}
