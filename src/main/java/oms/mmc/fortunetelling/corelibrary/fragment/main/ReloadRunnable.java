/*
 * Runnable that hides the fragment's menu when run; it reloads nothing itself.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

final class ReloadRunnable implements Runnable {
    final YiqiwenFragment fragment;

    ReloadRunnable(YiqiwenFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public final void run() {
        fragment.hideMenu();

    }

}
