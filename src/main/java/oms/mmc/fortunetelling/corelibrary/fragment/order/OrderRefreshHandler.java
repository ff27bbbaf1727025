package oms.mmc.fortunetelling.corelibrary.fragment.order;

import android.view.View;

import in.srain.cube.views.ptr.b_2;
import in.srain.cube.views.ptr.f;

final class OrderRefreshHandler implements f {

    final OrdernoPayFragment fragment;

    OrderRefreshHandler(OrdernoPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean b(View view) {
        // Pull-to-refresh may start only when b_2.a allows it for the list view.
        return b_2.a(fragment.listView);
    }

    @Override
    public final void a() {
        // A refresh always restarts at page 1 and re-enables load-more before requesting.
        fragment.currentPage = 1;
        fragment.loadMoreContainer.setHasMore(true);
        fragment.requestOrders(fragment.currentPage);
    }

}
