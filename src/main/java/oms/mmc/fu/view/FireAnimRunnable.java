/*
 * Makes an ImageView on a LingFuLayout sway by re-posting itself every 200 ms. Each tick changes
 * the view's scale, alpha and rotation by a step of 0.1. Before each tick it checks the layout's
 * animating and suspended state together with pendingFlag. Once pendingFlag is set in either
 * state, it removes the view, re-enables touch, reports the flip result to the layout listener and
 * stops re-posting.
 */
package oms.mmc.fu.view;

import android.widget.ImageView;

public final class FireAnimRunnable implements Runnable {
	final LingFuLayout layout;
	final ImageView view;
	/**
	 * The per-tick step. Its sign flips whenever scaleX leaves [0.95, 1.05], so a view starting at
	 * scale 1.0 cycles through 1.0, 1.1, 1.0, 0.9, 1.0.
	 */
	float scale;

	public FireAnimRunnable(LingFuLayout lingfulayout, ImageView imageview) {
		super();
		layout = lingfulayout;
		view = imageview;
		scale = 0.1F;
	}

	@Override
	public final void run() {
		// The stop happens only after pendingFlag has been raised. The flag is cleared first so
		// that it is consumed by this one stop.
		if ((layout.animating || layout.suspended) && layout.pendingFlag) {
			layout.pendingFlag = false;
			if (layout.animating) {
				view.removeCallbacks(this);
				layout.removeView(view);
				LingFuLayout.enableTouch(layout);
				layout.listener.notifyFlip(true);
				layout.animating = false;
			} else if (layout.suspended) {
				view.removeCallbacks(this);
				layout.removeView(view);
				LingFuLayout.enableTouch(layout);
				LingFuLayout.centreOf(layout).setAlpha(1.0F);
				LingFuLayout.centreOf(layout).setScaleX(1.0F);
				LingFuLayout.centreOf(layout).setScaleY(1.0F);
				LingFuLayout.thumbImageOf(layout).setAlpha(0.0F);
				LingFuLayout.previewImageOf(layout).setAlpha(0.0F);
				layout.suspended = false;
				layout.listener.notifyFlip(false);
			}
			return;
		}
		if (view.getScaleX() > 1.05F)
			scale = -scale;
		else if (view.getScaleX() < 0.95F)
			scale = -scale;
		System.out.println("野火在摇曳");
		view.setPivotX(view.getWidth() / 2);
		view.setPivotY(view.getHeight());
		// Rotation is rotationX plus 100 times the step, so it jumps by about ±10 degrees each
		// tick.
		view.setRotationY(view.getRotationX() + scale * 100F);
		view.setScaleX(view.getScaleX() + scale);
		view.setScaleY(view.getScaleY() + scale);
		view.setAlpha(view.getAlpha() + scale * 1.0F);
		view.postDelayed(this, 200L);
	}


}
