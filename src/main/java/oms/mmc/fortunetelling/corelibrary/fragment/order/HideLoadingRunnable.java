package oms.mmc.fortunetelling.corelibrary.fragment.order;

/**
 * Delayed runnable that calls autoRefresh() on the fragment's refresh layout after an order was deleted.
 */
final class HideLoadingRunnable implements Runnable {

    final ScoreOrderResponseListener parent;

    HideLoadingRunnable(ScoreOrderResponseListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.fragment.refreshLayout.autoRefresh();
    }

}
