/*
 * Pull-to-refresh handler for paid orders: a refresh restarts from page 1 and re-enables
 * load-more, and pulling is allowed only when the list is scrolled to its top.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.order;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

final class PayRefreshHandler implements in.srain.cube.views.ptr.PtrHandler {
    final OrderPayFragment fragment;
    PayRefreshHandler(OrderPayFragment orderPayFragment) {
        fragment = orderPayFragment;
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        fragment.currentPage = 1;
        // Re-enabled because the previous run may have reached the last page.
        fragment.loadMoreContainer.setHasMore(true);
        fragment.requestOrderPage(fragment.currentPage);
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View view, View header) {
        return !PtrDefaultHandler.canChildScrollUp(fragment.listView);
    }
}
