/*
 * Runnable that, when posted, makes the unfinished-wish fragment's pull-to-refresh frame start a
 * refresh on its own.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

/**
 * 自动刷新.
 */
final class AutoRefreshTask implements Runnable {
    final WishUnfinishedFragment fragment;

    AutoRefreshTask(WishUnfinishedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.ptrFrame.autoRefresh();
    }
}
