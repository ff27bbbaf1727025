/*
 * Posted 100 ms into the paid-orders setup, it starts a programmatic pull-to-refresh so that a
 * network fetch follows the cached rows.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.order;

final class PayDelayedRunnable implements Runnable {
    final OrderPayFragment fragment;
    PayDelayedRunnable(OrderPayFragment orderPayFragment) {
        fragment = orderPayFragment;
    }

    @Override
    public final void run() {
        fragment.refreshLayout.autoRefresh();
    }
}
