/*
 * Starts the entry animation once the activity's layout has been measured, then hands over to
 * LingFuAnimatorListener.
 */
package oms.mmc.fortune;

import android.view.ViewTreeObserver;

/**
 * 布局完成事件，进行初始动画
 *
 */
final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final FyLingFuActivity activity;

    LayoutReadyListener(FyLingFuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        // Global layout fires on every layout pass, so removing the listener first keeps the
        // animation to one run.
        activity.layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // Slides up from the layout's own height to 0 by 500 ms and holds there.
        com.nineoldandroids.animation.ObjectAnimator animation =
                com.nineoldandroids.animation.ObjectAnimator.ofFloat(activity.layout, "translationY", new float[]{activity.layout.getHeight(), 0f, 0f}).setDuration(1000);
        animation.addListener(new LingFuAnimatorListener(this));
        animation.start();
    }
}
