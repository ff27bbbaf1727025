/*
 * Turns horizontal flings on a ViewFlipper into animated page changes and keeps a RadioGroup of
 * tabs in step with the shown page. The group is read from the flipper's tag and given a
 * RadioTabCheckedListener, so paging can start from either side: a fling pages the flipper and
 * then checks the matching radio button, while checking a button pages the flipper. The four
 * static factories build the slide animations that both paths share.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ViewFlipper;

final class FlipGestureListener implements GestureDetector.OnGestureListener {
    ViewFlipper flipper;
    private RadioGroup radioGroup;

    /**
     * The flipper's tag must hold the RadioGroup that mirrors its pages.
     */
    public FlipGestureListener(ViewFlipper flipper) {
        this.flipper = flipper;
        this.radioGroup = (RadioGroup) this.flipper.getTag();
        // From here on, checking a radio button moves the flipper. When onFling checks a button,
        // this listener finds the flipper already on that page and picks no new animation.
        this.radioGroup.setOnCheckedChangeListener(new RadioTabCheckedListener(this));
    }

    protected static Animation slideInFromRight() {
        // Relative to the parent, 1.0f means one full parent width. This slide enters from the
        // right edge to position 0 over 500 ms.
        Animation inFromRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        inFromRight.setDuration(500);
        inFromRight.setInterpolator(new AccelerateInterpolator());
        return inFromRight;
    }

    /**
     * Slides the current page one parent width out to the left. It pairs with slideInFromRight for
     * moving forward.
     */
    protected static Animation slideOutToLeft() {
        Animation outToLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        outToLeft.setDuration(500);
        outToLeft.setInterpolator(new AccelerateInterpolator());
        return outToLeft;
    }

    /**
     * Enters from one parent width left of its place. It pairs with slideOutToRight for moving
     * back.
     */
    protected static Animation slideInFromLeft() {
        Animation inFromLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        inFromLeft.setDuration(500);
        inFromLeft.setInterpolator(new AccelerateInterpolator());
        return inFromLeft;
    }

    protected static Animation slideOutToRight() {
        Animation outToRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        outToRight.setDuration(500);
        outToRight.setInterpolator(new AccelerateInterpolator());
        return outToRight;
    }

    /**
     * Returning false here, and from the other non-fling callbacks, leaves taps, presses and
     * scrolls unhandled; only onFling can claim a gesture.
     */
    @Override
    public final boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent e) {
    }

    @Override
    public final void onLongPress(MotionEvent e) {
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Either event may be null, and then no page change is tried.
        if (e1 != null && e2 != null) {
            boolean handler = false;
            // Paging needs both a horizontal travel over 150 px and a horizontal speed over 200
            // px/s. Example: a leftward drag from x=400 to x=220 travels 180 px, so at velocityX
            // -500 it pages forward, but at -150 nothing happens.
            if (e1.getX() - e2.getX() > 150.0f && Math.abs(velocityX) > 200.0f) {
                this.flipper.setInAnimation(slideInFromRight());
                this.flipper.setOutAnimation(slideOutToLeft());
                this.flipper.showNext();
                handler = true;
            } else if (e2.getX() - e1.getX() > 150.0f && Math.abs(velocityX) > 200.0f) {
                // A rightward fling that passes the same thresholds pages back, with the animation
                // directions reversed.
                this.flipper.setInAnimation(slideInFromLeft());
                this.flipper.setOutAnimation(slideOutToRight());
                this.flipper.showPrevious();
                handler = true;
            }
            // The tab is synced only after a flip: the radio button at the new page index is
            // checked, so the group needs a RadioButton child for every flipper page.
            if (!handler) {
                return handler;
            }
            ((RadioButton) this.radioGroup.getChildAt(this.flipper.getDisplayedChild())).setChecked(true);
            return handler;
        } else {
            return false;
        }
    }
}
