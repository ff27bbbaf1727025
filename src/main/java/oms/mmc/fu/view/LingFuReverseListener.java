/*
 * Listener on the preview fade-out that starts the centre view's scale-down 500 ms later, passing
 * on the listener it was given.
 */
package oms.mmc.fu.view;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;

import oms.mmc.fu.view.anim.SimpleAnimatorListener;

final class LingFuReverseListener extends SimpleAnimatorListener {
	final LingFuAnimator owner;
	final Animator.AnimatorListener nextListener;
	
	LingFuReverseListener(LingFuAnimator owner, Animator.AnimatorListener nextListener) {
		this.owner = owner;
		this.nextListener = nextListener;
	}
	
	@Override
	public final void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		AnimatorSet scaleDownAnimator = LingFuAnimator.createScaleDown(LingFuLayout.centreOf(owner.layout));
		// The caller's listener is attached to this scale-down, so its end callback marks the end
		// of the whole spell sequence.
		scaleDownAnimator.addListener(nextListener);
		scaleDownAnimator.setStartDelay(500);
		scaleDownAnimator.start();
	}
}
