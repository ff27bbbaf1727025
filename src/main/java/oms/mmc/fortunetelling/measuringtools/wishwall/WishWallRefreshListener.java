/*
 * Pull-to-refresh hook for the wish wall; each refresh gesture calls the fragment's loadWishes.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import oms.mmc.widget.RefreshListener;

final class WishWallRefreshListener implements RefreshListener {
    final WishWallFragment fragment;

    WishWallRefreshListener(WishWallFragment wishWallFragment) {
        this.fragment = wishWallFragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.loadWishes();
    }
}
