/*
 * Handles pull-to-refresh for the order list. A pull is accepted only when the list cannot scroll
 * any further up, and each refresh restarts paging from page 1.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.order;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

final class OrderRefreshHandler implements PtrHandler {

    final OrdernoPayFragment fragment;

    OrderRefreshHandler(OrdernoPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View view, View header) {
        return !PtrDefaultHandler.canChildScrollUp(fragment.listView);
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        // Page 1 and hasMore are reset before the request, because the response listener treats
        // page 1 as a full reload.
        fragment.currentPage = 1;
        fragment.loadMoreContainer.setHasMore(true);
        fragment.requestOrderPage(fragment.currentPage);
    }

}
