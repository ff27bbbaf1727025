package oms.mmc.fu.view;

import com.nineoldandroids.animation.Animator;

import oms.mmc.fu.view.anim.SimpleAnimatorListener;

/**
 * Both overrides only call super; the class hooks onto the highlight fade-in without extra
 * behaviour.
 */
final class LingFuEmptyListener extends SimpleAnimatorListener {
	final LingFuAnimator owner;
	
	LingFuEmptyListener(LingFuAnimator owner) {
		this.owner = owner;
	}
	
	@Override
	public final void a(Animator animation) {
		super.a(animation);
	}
	
	@Override
	public final void b(Animator animation) {
		super.b(animation);
	}
}
