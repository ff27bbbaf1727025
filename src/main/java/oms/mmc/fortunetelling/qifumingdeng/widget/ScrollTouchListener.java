/*
 * Touch hook on LampWishDialog's scroll area that shows the scrollbar on finger down. On finger up
 * it seeds lastScrollY and schedules the first ScrollStopChecker run, since a fling can keep
 * scrolling after the finger lifts.
 */
package oms.mmc.fortunetelling.qifumingdeng.widget;

import android.view.MotionEvent;
import android.view.View;

final class ScrollTouchListener implements android.view.View.OnTouchListener {
    final LampWishDialog dialog;
    final MyScrollView scrollView;

    ScrollTouchListener(LampWishDialog lampwishdialog, MyScrollView myscrollview) {
        dialog = lampwishdialog;
        scrollView = myscrollview;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        if (motionevent.getAction() == MotionEvent.ACTION_UP) {
            // Recorded before posting, so the first check compares against the offset at release.
            scrollView.lastScrollY = scrollView.getScrollY();
            scrollView.postDelayed(scrollView.scrollStopChecker, scrollView.checkDelay);
        } else if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            scrollView.setVerticalScrollBarEnabled(true);
        }
        // Returning false lets MyScrollView still handle the touch and do its own scrolling.
        return false;
    }
}
