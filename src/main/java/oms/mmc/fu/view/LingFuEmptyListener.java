/*
 * Listener on the highlight fade-in that only forwards start and end to the base class and adds no
 * behaviour.
 */
package oms.mmc.fu.view;

import com.nineoldandroids.animation.Animator;

import oms.mmc.fu.view.anim.SimpleAnimatorListener;

final class LingFuEmptyListener extends SimpleAnimatorListener {
	final LingFuAnimator owner;
	
	LingFuEmptyListener(LingFuAnimator owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onAnimationStart(Animator animation) {
		super.onAnimationStart(animation);
	}
	
	@Override
	public final void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
	}
}
