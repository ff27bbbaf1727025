/*
 * Runs once, just before the yearly chart's first draw, when sizes are known. It centres the chart
 * inside its two-way scroll view and places the button layout over the chart, using the measured
 * sizes.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsoluteLayout;

import oms.mmc.fortunetelling.independent.ziwei.view.VHScrollView;
import oms.mmc.lingji.plug.R;

final class LiuNianPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final LiuNianFragment fragment;
    final View view;

    LiuNianPreDrawListener(LiuNianFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        // 使水平、垂直居中
        this.fragment.mingPanView.getViewTreeObserver().removeOnPreDrawListener(this);
        int w = this.fragment.mingPanView.getWidth();
        int h = this.fragment.mingPanView.getHeight();
        VHScrollView scrollview = (VHScrollView) this.view.findViewById(R.id.liunian_vhscrollview);
        int sw = scrollview.getWidth();
        int sh = scrollview.getHeight();
        // Scrolls by half the size difference: a 900x900 chart in a 600x500 window scrolls to
        // (150, 200).
        scrollview.scrollTo((w - sw) / 2, (h - sh) / 2);

        int layoutWidth = w / 2;
        int layoutHeight = AbsoluteLayout.LayoutParams.WRAP_CONTENT;
        int x = layoutWidth / 2;
        // h/4 is truncated before the multiply. With h 900 and a 60-pixel button layout, 225*3 -
        // 60 - 30 + 8 gives y = 593.
        int y = h / 4 * 3 - this.fragment.buttonLayout.getHeight() - this.fragment.buttonLayout.getHeight() / 2 + 8;
        AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(layoutWidth, layoutHeight, x, y);
        this.fragment.buttonLayout.setLayoutParams(lp);

        // Returning false cancels this draw pass, so the next pass draws with the new scroll
        // position and layout.
        return false;
    }
}
