/*
 * Drag callback for one vertical drawer of DrawerLayout, chosen by the gravity given at
 * construction. The ViewDragHelper asks it which child may be captured, how to clamp the drawer's
 * top and where to settle on release. It turns each new top into the drawer's visible fraction.
 * Capturing or peeking one drawer closes the opposite one. viewDragHelper must be assigned before
 * drag state changes, releases or peeks, because they use it without a null check.
 */
package oms.mmc.app.almanac.view;

import android.support.v4.view.VelocityTrackerCompat;
import android.view.Gravity;
import android.view.View;

final class DrawerDragCallback extends DragCallback {

	final int gravity;
	final DrawerLayout drawer;
	ViewDragHelper viewDragHelper;
	/**
	 * A SettleRunnable that slides this drawer into a small peek; scheduleDelayedPeek posts it
	 * after 160 ms and cancelPendingClose removes it.
	 */
	private final Runnable closeRunnable = new SettleRunnable(this);

	public DrawerDragCallback(DrawerLayout d, int g) {
		this.drawer = d;
		this.gravity = g;
	}
	
	final void closeOtherDrawer() {
		int otherGrativty = gravity == Gravity.TOP ? Gravity.BOTTOM : Gravity.TOP;
		View toClose = drawer.findDrawerWithGravity(otherGrativty);
		if (toClose != null) {
			drawer.closeDrawer(toClose);
		}
	}

	public final void cancelPendingClose() {
		drawer.removeCallbacks(closeRunnable);
	}
	
    @Override
    public final void scheduleDelayedPeek() {
    	drawer.postDelayed(closeRunnable, 160L);
    }
	
	@Override
	public final boolean tryCaptureView(View child) {
		return DrawerLayout.isDrawerView(child)
			&& DrawerLayout.checkDrawerViewGravity(child, gravity)
			&& drawer.getDrawerLockMode(child) == 0;
	}
	
    @Override
    public final void onViewCaptured(View capturedChild) {
        final DrawerLayout.LayoutParams lp = (DrawerLayout.LayoutParams) capturedChild.getLayoutParams();
        lp.isPeeking = false;

        closeOtherDrawer();
    }

    @Override
    public final void onViewDragStateChanged(int state) {
    	DrawerLayout drawer = this.drawer;
    	View capturedView = viewDragHelper.capturedView;
    	// The combined state ignores the state argument and reads both draggers: it is 1 if either
    	// is in state 1, otherwise 2 if either is in state 2, otherwise 0.
    	int topState = drawer.topDragger.dragState;
    	int bottomState = drawer.bottomDragger.dragState;
    	// Combine the states of both draggers into the drawer state
    	int drawerState;
    	if (topState != 1 && bottomState != 1) {
    		if (topState != 2 && bottomState != 2) {
    			drawerState = 0;
    		} else {
    			drawerState = 2;
    		}
    	} else {
    		drawerState = 1;
    	}
    	// When the drag goes idle, knownOpen flips only at the fully closed or fully open
    	// position, so each change sends one accessibility event and partial positions send none.
    	if (capturedView != null && state == 0) {
    		DrawerLayout.LayoutParams lp = (DrawerLayout.LayoutParams) capturedView.getLayoutParams();
    		if (lp.onScreen == 0.0F) {
    			DrawerLayout.LayoutParams closedLp = (DrawerLayout.LayoutParams) capturedView.getLayoutParams();
    			if (closedLp.knownOpen) {
    				closedLp.knownOpen = false;
    				drawer.sendAccessibilityEvent(32);
    			}
    		} else if (lp.onScreen == 1.0F) {
    			DrawerLayout.LayoutParams openedLp = (DrawerLayout.LayoutParams) capturedView.getLayoutParams();
    			if (!openedLp.knownOpen) {
    				openedLp.knownOpen = true;
    				capturedView.sendAccessibilityEvent(32);
    			}
    		}
    	}
    	if (drawerState != drawer.drawerState) {
    		drawer.drawerState = drawerState;
    	}
    }

    @Override
    public final void onViewPositionChanged(View changedView, int top) {
        final float offset;
        final int childHeight = changedView.getHeight();

        if (DrawerLayout.checkDrawerViewGravity(changedView, Gravity.TOP)) {
            // Offset is the drawer's visible fraction. A top drawer 400 px tall at top -100 gives
            // (400 - 100) / 400 = 0.75. A bottom drawer 400 px tall in a 1000 px layout at top 700
            // gives (1000 - 700) / 400 = 0.75.
            offset = (float) (childHeight + top) / childHeight;
        } else {
            offset = (float) (drawer.getHeight() - top) / childHeight;
        }
        DrawerLayout.setDrawerViewOffset(changedView, offset);
        changedView.setVisibility(offset == 0 ? View.INVISIBLE : View.VISIBLE);
        drawer.invalidate();
    }

    @Override
    public final void onViewReleased(View releasedChild, float yvel) {
        final float offset = DrawerLayout.getDrawerViewOffset(releasedChild);
        // A fully open drawer stays put. Otherwise, downward velocity on a top drawer or upward
        // velocity on a bottom drawer opens it. With zero velocity it opens only when more than
        // half is visible, and any other release closes it.
        if (offset != 1.0f) {
            final int childHeight = releasedChild.getHeight();

            int y;
            if (DrawerLayout.checkDrawerViewGravity(releasedChild, Gravity.TOP)) {
                y = yvel > 0 || yvel == 0 && offset > 0.5f ? 0 : -childHeight;
            } else {
                final int width = drawer.getHeight();
                y = yvel < 0 || yvel == 0 && offset > 0.5f ? width - childHeight : width;
            }
            // Settle the released drawer using the current fling velocity
            ViewDragHelper helper = viewDragHelper;
            int left = releasedChild.getLeft();
            if (!helper.releaseInProgress) {
                throw new IllegalStateException("Cannot settleCapturedViewAt outside of a call to Callback#onViewReleased");
            }
            helper.forceSettleCapturedViewAt(left, y,
                    (int) VelocityTrackerCompat.getXVelocity(helper.velocityTracker, helper.activePointerId),
                    (int) VelocityTrackerCompat.getYVelocity(helper.velocityTracker, helper.activePointerId));
            drawer.invalidate();
        }
    }
	
    @Override
	public final int clampViewPositionVertical(View child, int top) {
    	if (DrawerLayout.checkDrawerViewGravity(child, Gravity.TOP)) {
            // A top drawer's top is kept between minus its height and 0. A bottom drawer's top is
            // kept between the layout height minus its height and the layout height; with layout
            // 1000, drawer 400 and a requested top of 500, this returns 600.
            return Math.max(-child.getHeight(), Math.min(top, 0));
        }

    	final int height = drawer.getHeight();
        return Math.max(height - child.getHeight(), Math.min(top, height));
    }
    
	@Override
	public final int getViewVerticalDragRange(View child) {
		return child.getHeight();
	}

	@Override
	public final int clampViewPositionHorizontal(View child) {
		return child.getLeft();
	}

    @Override
    public final void onEdgeDragStarted(int edgeFlags, int pointerId) {
    	// Edge flag 4 captures the top drawer and any other edge the bottom one, but only if that
    	// drawer exists and has lock mode 0.
    	final View toCapture = (edgeFlags & 4) == 4
                ? drawer.findDrawerWithGravity(Gravity.TOP)
                : drawer.findDrawerWithGravity(Gravity.BOTTOM);
        if (toCapture != null && drawer.getDrawerLockMode(toCapture) == 0) {
        	viewDragHelper.captureChildView(toCapture, pointerId);
        }
    }
}
