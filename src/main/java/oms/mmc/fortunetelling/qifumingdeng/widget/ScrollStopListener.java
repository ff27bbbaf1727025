/*
 * Hides the MyScrollView scrollbar once ScrollStopChecker reports the view is still;
 * ScrollTouchListener turns it back on at the next touch.
 */
package oms.mmc.fortunetelling.qifumingdeng.widget;

final class ScrollStopListener implements OnScrollStoppedListener {
    final LampWishDialog dialog;
    final MyScrollView scrollView;

    ScrollStopListener(LampWishDialog lampwishdialog, MyScrollView myscrollview) {
        dialog = lampwishdialog;
        scrollView = myscrollview;
    }

    public final void onScrollStopped() {
        scrollView.setVerticalScrollBarEnabled(false);
    }
}
