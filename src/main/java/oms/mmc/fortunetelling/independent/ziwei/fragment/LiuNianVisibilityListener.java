/*
 * Ties the button layout to palace selection on the yearly chart. Index -1 refreshes the current
 * year and shows the buttons; any other index hides them.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.view.View;

import oms.mmc.fortunetelling.independent.ziwei.view2.GongSelectListener;

final class LiuNianVisibilityListener implements GongSelectListener {
    final LiuNianFragment fragment;

    LiuNianVisibilityListener(LiuNianFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGongSelected(int index) {
        if (index == -1) {
            this.fragment.refreshYear(this.fragment.currentYear);
            this.fragment.buttonLayout.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the layout's space, so its absolute position stays valid when it is
            // shown again.
            this.fragment.buttonLayout.setVisibility(View.INVISIBLE);
        }
    }
}
