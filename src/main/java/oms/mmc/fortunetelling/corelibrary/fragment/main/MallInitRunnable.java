/*
 * Deferred start-up step for the mall fragment: when run, it builds the fragment's views first and
 * only then loads its data.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

final class MallInitRunnable implements Runnable {

    final MingLiMallFragment fragment;

    MallInitRunnable(MingLiMallFragment paramMingLiMallFragment) {
        this.fragment = paramMingLiMallFragment;
    }

    @Override
    public final void run() {
        MingLiMallFragment.initViews(this.fragment);
        MingLiMallFragment.loadData(this.fragment);
    }

}
