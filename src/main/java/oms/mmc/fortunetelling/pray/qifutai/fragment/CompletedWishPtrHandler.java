package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.view.View;

import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.b_2;

final class CompletedWishPtrHandler implements PtrHandler {
    final WishCompletedFragment fragment;

    CompletedWishPtrHandler(WishCompletedFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Pull to refresh restarts at page 1, and the callback then replaces the list instead of
     * adding to it.
     */
    @Override
    public final void a() {
        fragment.currentPage = 1;
        fragment.loadMoreContainer.setHasMore(true);
        fragment.loadPage(fragment.currentPage);
    }

    @Override
    public final boolean b(View contentView) {
        return b_2.a(fragment.listView);
    }
}
