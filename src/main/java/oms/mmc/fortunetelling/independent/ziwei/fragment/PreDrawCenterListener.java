/*
 * Positions the analysis button over the chart before drawing, and removes itself once the button
 * already sits where expected.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.view.ViewTreeObserver;
import android.widget.AbsoluteLayout;

final class PreDrawCenterListener implements ViewTreeObserver.OnPreDrawListener {
    final MingPanMainFragment fragment;

    PreDrawCenterListener(MingPanMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreDraw() {
        int centerWidth = this.fragment.mingPanView.getWidth();
        int centerHeight = this.fragment.mingPanView.getHeight();
        int buttonWidth = this.fragment.analysisButton.getWidth();
        int buttonHeight = this.fragment.analysisButton.getHeight();
        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) this.fragment.analysisButton.getLayoutParams();

        // Centres the button horizontally and puts its bottom 10 px above three quarters of the
        // chart height. For example, a 600x800 chart and a 120x40 button give x = 240 and y = 600
        // - 40 - 10 = 550. The height is divided by 4 first, so a height of 801 also gives 600.
        int expectX = centerWidth / 2 - buttonWidth / 2;
        int expectY = centerHeight / 4 * 3 - buttonHeight - 10;
        if ((expectX == params.x)
                && (expectY == params.y)) {
            this.fragment.mingPanView.getViewTreeObserver().removeOnPreDrawListener(this);
        } else {
            params.x = expectX;
            params.y = expectY;

            this.fragment.analysisButton.setLayoutParams(params);

            // Reserves the button height plus the same 10 px as extra bottom padding in the chart
            // adapter.
            this.fragment.mingPanAdapter.setExtraBottomPadding((buttonHeight + 10));
        }

        // Returning false cancels the current draw pass.
        return false;
    }
}
