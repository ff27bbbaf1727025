/*
 * Pull-to-refresh handler for the completed-wish list. A refresh restarts paging at page 1,
 * re-enables load-more and requests that page. Pulling is allowed only when the library's default
 * check says the content can be pulled down.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.view.View;

import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

final class CompletedWishPtrHandler implements PtrHandler {
    final WishCompletedFragment fragment;

    CompletedWishPtrHandler(WishCompletedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        // Page 1 makes the request callback replace the list rather than append to it.
        fragment.currentPage = 1;
        fragment.loadMoreContainer.setHasMore(true);
        fragment.loadPage(fragment.currentPage);
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View contentView, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, contentView, header);
    }
}
