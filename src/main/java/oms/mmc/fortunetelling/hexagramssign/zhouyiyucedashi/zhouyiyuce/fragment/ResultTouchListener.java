package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes the touch when the flipper handles it or when horizontal movement exceeds vertical, so
 * mostly vertical drags fall through to scrolling.
 */
final class ResultTouchListener implements View.OnTouchListener {
    int lastX;
    int lastY;
     final ResultFragment resultFragment;

    ResultTouchListener(final ResultFragment resultFragment) {
        this.resultFragment = resultFragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // These fields hold the previous position between events; the deltas are kept in locals
        // and the position is stored on every event.
        int deltaX = Math.abs((int) event.getX() - this.lastX);
        int deltaY = Math.abs((int) event.getY() - this.lastY);
        this.lastX = (int) event.getX();
        this.lastY = (int) event.getY();
        if ((resultFragment.flipperHelper == null || !resultFragment.flipperHelper.onTouchEvent(event)) && deltaX <= deltaY) {
            return false;
        } else {
            return true;
        }
    }
}
