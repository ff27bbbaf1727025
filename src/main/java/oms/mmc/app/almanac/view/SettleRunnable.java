/*
 * Slides the owner's drawer into a peek edgeSize pixels deep when the drawer is unlocked and
 * currently shows less than that. It then closes the opposite drawer and cancels touches in every
 * child of the layout.
 */
package oms.mmc.app.almanac.view;

import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

final class SettleRunnable implements Runnable {
	
	final DrawerDragCallback owner;
	
	SettleRunnable(DrawerDragCallback owner) {
		this.owner = owner;
	}
	
	@Override
    public final void run() {
		DrawerDragCallback d = owner;
    	final int touchSlop = d.viewDragHelper.edgeSize;
        final boolean dragVertical = d.gravity == Gravity.TOP;

        View peekingView;
        int peekingOffset;
        if (dragVertical) {
        	peekingView = d.drawer.findDrawerWithGravity(Gravity.TOP);
            // For a top drawer 300 px tall with edgeSize 20, the target top is -280; for a bottom
            // drawer, the target top is the layout height minus 20.
            peekingOffset = (peekingView != null ? -peekingView.getHeight() : 0) + touchSlop;
        } else {
        	peekingView = d.drawer.findDrawerWithGravity(Gravity.BOTTOM);
            peekingOffset = d.drawer.getHeight() - touchSlop;
        }
        if (peekingView != null && ((dragVertical && peekingView.getTop() < peekingOffset)
                || (!dragVertical && peekingView.getTop() > peekingOffset))
                && d.drawer.getDrawerLockMode(peekingView) == 0) {
            final DrawerLayout.LayoutParams lp = (DrawerLayout.LayoutParams) peekingView.getLayoutParams();
            // Only peek if it would mean making the drawer more visible
            d.viewDragHelper.smoothSlideViewTo(peekingView, peekingView.getLeft(), peekingOffset);
            lp.isPeeking = true;
            d.drawer.invalidate();

            d.closeOtherDrawer();

            // Cancel the children's touches once while the drawer peeks
            DrawerLayout drawer = d.drawer;
            // While childrenCanceledTouch stays set, later peeks send no further cancel event; the
            // event is recycled once it has been dispatched to every child.
            if (!drawer.childrenCanceledTouch) {
                final long now = SystemClock.uptimeMillis();
                MotionEvent cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                int childCount = drawer.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    drawer.getChildAt(i).dispatchTouchEvent(cancelEvent);
                }
                cancelEvent.recycle();
                drawer.childrenCanceledTouch = true;
            }
        }
    }
}
