/*
 * When its animation ends, reports the current position, marks the host animating and binds the
 * current item in mode 0. Touch is re-enabled only after the binding.
 */
package oms.mmc.fu.view;

import com.nineoldandroids.animation.Animator;

import oms.mmc.fu.view.anim.SimpleAnimatorListener;

final class StartAnimListener extends SimpleAnimatorListener {
	final LingFuLayout layout;

	StartAnimListener(LingFuLayout lingfulayout) {
		super();
		layout = lingfulayout;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		layout.notifyPosition(layout.getCurrentPostion());
		layout.listener.setAnimating(true);
		LingFuLayout.adapterOf(layout).bindItem(layout.getCurrentPostion(),
				LingFuLayout.centreOf(layout), layout.bottomBar, 0, true);
		LingFuLayout.enableTouch(layout);
	}
}
