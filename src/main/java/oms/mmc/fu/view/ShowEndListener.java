/*
 * Re-enables touch on the layout when its animation ends, then tells the host through
 * onAnimationReset.
 */
package oms.mmc.fu.view;

import com.nineoldandroids.animation.Animator;

import oms.mmc.fu.view.anim.SimpleAnimatorListener;

final class ShowEndListener extends SimpleAnimatorListener {
	final LingFuLayout layout;

	ShowEndListener(LingFuLayout lingfulayout) {
		super();
		layout = lingfulayout;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		LingFuLayout.enableTouch(layout);
		layout.listener.onAnimationReset();
	}
}
