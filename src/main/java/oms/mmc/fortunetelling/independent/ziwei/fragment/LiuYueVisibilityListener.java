/*
 * Shows the monthly button layout and refreshes the chart only when the selection index is -1. Any
 * other palace index hides the buttons but keeps their space.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.view.View;

import oms.mmc.fortunetelling.independent.ziwei.view2.GongSelectListener;

final class LiuYueVisibilityListener implements GongSelectListener {
    final LiuYueFragment fragment;

    LiuYueVisibilityListener(LiuYueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGongSelected(int index) {
        if (index == -1) {
            this.fragment.refresh();
            this.fragment.buttonLayout.setVisibility(View.VISIBLE);
        } else {
            this.fragment.buttonLayout.setVisibility(View.INVISIBLE);
        }
    }
}
