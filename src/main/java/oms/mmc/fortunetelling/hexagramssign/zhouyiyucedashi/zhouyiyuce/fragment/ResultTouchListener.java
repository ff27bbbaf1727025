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
        // These fields hold the previous position between events but are overwritten with deltas
        // here; the position is stored again only when the touch is not consumed.
        lastX = Math.abs((int) event.getX() - this.lastX);
        lastY = Math.abs((int) event.getY() - this.lastY);
        if ((resultFragment.flipperHelper == null || !resultFragment.flipperHelper.onTouchEvent(event)) && this.lastX <= this.lastY) {
            this.lastX = (int) event.getX();
            this.lastY = (int) event.getY();
            return false;
        } else {
            return true;
        }
    }
}
