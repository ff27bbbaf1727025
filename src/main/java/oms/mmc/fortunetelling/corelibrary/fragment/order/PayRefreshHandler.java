package oms.mmc.fortunetelling.corelibrary.fragment.order;

import android.view.View;

import in.srain.cube.views.ptr.b_2;

final class PayRefreshHandler implements in.srain.cube.views.ptr.f {
    final OrderPayFragment fragment;
    PayRefreshHandler(OrderPayFragment orderPayFragment) {
        fragment = orderPayFragment;
    }

    @Override
    public final void a() {
        // Resetting to page 1 makes the callback replace the cache rather than append to it.
        fragment.currentPage = 1;
        fragment.loadMoreContainer.setHasMore(true);
        fragment.requestOrderPage(fragment.currentPage);
    }

    @Override
    public final boolean b(View view) {
        // The check is delegated to the library helper for the list.
        return b_2.a(fragment.listView);
    }
}
