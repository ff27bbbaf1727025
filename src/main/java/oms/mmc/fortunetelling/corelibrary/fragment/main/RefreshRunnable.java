/*
 * Runnable that calls the fragment's hideMenu when run, so the hide can be scheduled instead of
 * done at once.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

final class RefreshRunnable implements Runnable {

    final LingHitFragment fragment;

    RefreshRunnable(LingHitFragment paramFragment) {
        this.fragment = paramFragment;
    }

    @Override
    public final void run() {
        fragment.hideMenu();
    }

}
