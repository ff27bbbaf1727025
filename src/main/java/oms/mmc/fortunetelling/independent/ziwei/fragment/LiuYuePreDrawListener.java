/*
 * Runs once, just before the monthly chart's first draw. It centres the chart in its two-way
 * scroll view and positions the button layout from the measured sizes.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsoluteLayout;

import oms.mmc.fortunetelling.independent.ziwei.view.VHScrollView;
import oms.mmc.lingji.plug.R;

final class LiuYuePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final LiuYueFragment fragment;
    final View view;

    LiuYuePreDrawListener(LiuYueFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        // 使水平、垂直居中
        this.fragment.mingPanView.getViewTreeObserver().removeOnPreDrawListener(this);
        int w = this.fragment.mingPanView.getWidth();
        int h = this.fragment.mingPanView.getHeight();
        VHScrollView scrollview = (VHScrollView) this.view.findViewById(R.id.liuyue_vhscrollview);
        int sw = scrollview.getWidth();
        int sh = scrollview.getHeight();
        // Same half-difference centring as the yearly view: an 800x800 chart in a 600x400 window
        // scrolls to (100, 200).
        scrollview.scrollTo((w - sw) / 2, (h - sh) / 2);

        int layoutWidth = w / 2;
        int layoutHeight = AbsoluteLayout.LayoutParams.WRAP_CONTENT;
        int x = layoutWidth / 2;
        // Uses fixed offsets, not the button height: h 900 gives 600 + 15 + 8 = 623.
        int y = h / 3 * 2 + 15 + 8;
        AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(layoutWidth, layoutHeight, x, y);
        this.fragment.buttonLayout.setLayoutParams(lp);

        // false skips this pass, so the next one shows the new layout.
        return false;
    }
}
