/*
 * Reload-button handler for the paid-orders screen: it starts the pull-to-refresh layout's refresh
 * programmatically, which runs PayRefreshHandler.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.order;

import android.view.View;

final class PayReloadClickListener implements View.OnClickListener {
    final OrderPayFragment fragment;
    PayReloadClickListener(OrderPayFragment orderPayFragment) {
        fragment = orderPayFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.refreshLayout.autoRefresh();
    }
}
