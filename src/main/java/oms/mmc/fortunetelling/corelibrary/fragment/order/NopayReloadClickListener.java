/*
 * Reload-button click handler for the unpaid-orders screen: it makes the fragment's
 * pull-to-refresh layout start a refresh programmatically, as if pulled.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.order;

import android.view.View;

final class NopayReloadClickListener implements View.OnClickListener {
    final OrdernoPayFragment fragment;
    NopayReloadClickListener(OrdernoPayFragment ordernoPayFragment) {
        fragment = ordernoPayFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.refreshLayout.autoRefresh();
    }
}
