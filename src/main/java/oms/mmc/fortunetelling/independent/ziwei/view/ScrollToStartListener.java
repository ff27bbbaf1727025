/*
 * Runs once before the next draw: it unregisters itself, reports the main view, menu view and size
 * to preDrawListener if one is set, then scrolls the view back to its start.
 */
package oms.mmc.fortunetelling.independent.ziwei.view;

import android.view.ViewTreeObserver;

final class ScrollToStartListener implements ViewTreeObserver.OnPreDrawListener {
    
    final SlideMenuHorizontalScrollView view;

    ScrollToStartListener(SlideMenuHorizontalScrollView view) {
        this.view = view;
    }

    public final boolean onPreDraw() {
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        if (view.preDrawListener != null) {
            view.preDrawListener.onLayout(view.mainView, view.menuView, view.getWidth(), view.getHeight());
        }
        this.view.scrollTo(0, 0);
        return false;
    }
}
