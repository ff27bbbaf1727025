/*
 * When its animation ends, tells the host onPrevAnimStart and then re-enables touch on the layout.
 */
package oms.mmc.fu.view;

import com.nineoldandroids.animation.Animator;

import oms.mmc.fu.view.anim.SimpleAnimatorListener;

public final class ToggleListener extends SimpleAnimatorListener {

	public ToggleListener(LingFuLayout lingfulayout) {
		super();
		layout = lingfulayout;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		layout.getCurrentPostion();
		layout.listener
				.onPrevAnimStart();
		LingFuLayout.enableTouch(layout);
	}

	final LingFuLayout layout;
}
