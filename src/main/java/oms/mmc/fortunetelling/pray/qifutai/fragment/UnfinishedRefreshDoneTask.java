/*
 * Runnable that WishUnfinishedFragment.onResume posts when needRefresh is set. It closes the
 * refresh header and clears the flag, so later resumes skip it.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

/**
 * 刷新.
 */
final class UnfinishedRefreshDoneTask implements Runnable {
    final WishUnfinishedFragment fragment;

    UnfinishedRefreshDoneTask(WishUnfinishedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.ptrFrame.refreshComplete();
        fragment.needRefresh = false;
    }
}
