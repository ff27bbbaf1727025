/*
 * Runnable that closes all drawers of the fragment's drawerLayout when run.
 */
package oms.mmc.app.almanac.ui;

final class DelayedRefresher implements Runnable {
    final AlmanacFragment fragment;

    DelayedRefresher(AlmanacFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
    	fragment.drawerLayout.closeDrawers();
    }
}
