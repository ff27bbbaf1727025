/*
 * Polling step for MyScrollView. It compares the current offset with lastScrollY and notifies the
 * listener when they match. Otherwise it records the new offset and posts itself again after
 * checkDelay.
 */
package oms.mmc.fortunetelling.qifumingdeng.widget;

final class ScrollStopChecker implements Runnable {
    final MyScrollView scrollView;

    ScrollStopChecker(MyScrollView myscrollview) {
        scrollView = myscrollview;
    }

    public final void run() {
        int i = scrollView.getScrollY();
        int j = scrollView.lastScrollY - i;
        // Example: a release at offset 200 followed by 260 after 100 ms reposts; the next sample
        // of 260 matches and ends polling with onScrollStopped.
        if (j == 0) {
            if (scrollView.scrollStoppedListener != null) {
                scrollView.scrollStoppedListener.onScrollStopped();
            }
        } else {
            scrollView.lastScrollY = scrollView.getScrollY();
            // Polling continues only through this repost, so it stops by itself once the view is
            // still.
            scrollView.postDelayed(scrollView.scrollStopChecker, scrollView.checkDelay);
        }
    }
}
