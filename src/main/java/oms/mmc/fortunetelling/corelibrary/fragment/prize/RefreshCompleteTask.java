/*
 * Runnable posted by PrizeFragment.onResume that starts the layout's automatic refresh, reloading
 * page 1.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.prize;

final class RefreshCompleteTask implements Runnable {
    final PrizeFragment fragment;
    RefreshCompleteTask(PrizeFragment prizefragment) {
        super();
        fragment = prizefragment;
    }
    @Override
    public final void run() {
        fragment.refreshLayout.autoRefresh();
    }
}
