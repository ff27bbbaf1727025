/*
 * Opens the LingHit fragment's menu, through its showMenu method, each time the attached view is
 * clicked.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.view.View;

final class LingHitRefreshClickListener implements View.OnClickListener {
    final LingHitFragment fragment;

    LingHitRefreshClickListener(LingHitFragment lingHitFragment) {
        this.fragment = lingHitFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.showMenu();
    }
}
