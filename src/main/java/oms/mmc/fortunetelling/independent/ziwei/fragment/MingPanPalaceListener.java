/*
 * Reacts to a palace selection on the MingPanMainFragment chart. In landscape it only shows the
 * top bar. In portrait it either clears the selection or records the chosen palace and shows the
 * analysis button.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.view.View;

import oms.mmc.fortunetelling.independent.ziwei.view2.GongSelectListener;

final class MingPanPalaceListener implements GongSelectListener {
    final MingPanMainFragment fragment;

    MingPanPalaceListener(MingPanMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGongSelected(int hideIndex) {
        if (this.fragment.isLandscape()) {
            this.fragment.setTopBarVisible(true);
        } else {
            // -1 means no palace is selected; INVISIBLE hides the button but keeps its layout
            // space.
            if (hideIndex == -1) {
                this.fragment.clearSelection();
                this.fragment.analysisButton.setVisibility(View.INVISIBLE);
            } else {
                // The raw index is first taken relative to mingPan.lifeGong and then mapped
                // through positions to get selectedIndex.
                int relativeGong = MingPanAnalysisFragment.distance(this.fragment.mingPan.lifeGong, hideIndex);

                this.fragment.selectedIndex = this.fragment.positions[relativeGong];
                this.fragment.analysisButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
