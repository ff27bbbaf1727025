package oms.mmc.fortunetelling.baselibrary.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Pager owned by a LingJiNewsView. It pauses that view's auto-scroll while being touched.
 */
class LingJiNewsView$NewsViewPager extends ViewPager {
    GestureDetector gestureDetector;
    final LingJiNewsView owner;

    public LingJiNewsView$NewsViewPager(LingJiNewsView newsView, Context context) {
        super(context);
        owner = newsView;
        gestureDetector = new GestureDetector(context,
                gestureListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        boolean result = super.dispatchTouchEvent(motionEvent);
        if (result) {
            // When handled, parents are asked not to intercept, so an enclosing scroll container
            // won't take the drag.
            requestDisallowInterceptTouchEvent(true);
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The mask strips pointer index bits from multi-touch actions.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_DOWN
                || action == MotionEvent.ACTION_MOVE) {
            owner.stopScrolling();
        } else if (action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL) {
            owner.startScrolling();
        }
        // The detector sees every event, but its result is ignored.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * Field initializers run before the constructor body, so this is set before the constructor
     * uses it.
     */
    private GestureDetector.SimpleOnGestureListener gestureListener = new NewsGestureListener(this);
}
