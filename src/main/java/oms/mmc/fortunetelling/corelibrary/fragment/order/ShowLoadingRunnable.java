package oms.mmc.fortunetelling.corelibrary.fragment.order;

/**
 * Posted runnable that calls autoRefresh() on the fragment's refresh layout.
 */
final class ShowLoadingRunnable implements Runnable {

    final OrdernoPayFragment fragment;

    ShowLoadingRunnable(OrdernoPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.refreshLayout.autoRefresh();
    }

}
