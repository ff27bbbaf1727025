/*
 * When told that a wish was made (true), reloads the wish wall from page 0. It sets the loading
 * flag so WishWallLoadCallback clears the list before adding the results, shows the spinner and
 * requests the wishes. A false value or a detached fragment does nothing.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.fortunetelling.corelibrary.R;

final class WishWallRefreshCallback implements WishStateListener {
    final WishWallFragment fragment;

    WishWallRefreshCallback(WishWallFragment wishWallFragment) {
        this.fragment = wishWallFragment;
    }

    @Override
    public final void setWished(boolean z) {
        if (z && this.fragment.isAdded()) {
            this.fragment.loading = true;
            this.fragment.findView(R.id.lingji_loading).setVisibility(View.VISIBLE);
            ServerApi.getWishes(0, this.fragment.wishListCallback);
        }
    }
}
