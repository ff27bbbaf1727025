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

    /**
     * Action 1 is ACTION_UP and action 0 is ACTION_DOWN.
     */
    public final boolean onTouch(View view, MotionEvent motionevent) {
        if (motionevent.getAction() == 1) {
            // Records the position when the finger lifts, so the checker can tell whether a fling
            // is still moving.
            scrollView.lastScrollY = scrollView.getScrollY();
            scrollView.postDelayed(scrollView.scrollStopChecker, scrollView.checkDelay);
        } else if (motionevent.getAction() == 0) {
            scrollView.setVerticalScrollBarEnabled(true);
        }
        // Returns false, so the ScrollView still handles the touch itself.
        return false;
    }
}
