/*
 * Status listener that, on end, checks whether the adapter has items.
 */
package oms.mmc.fu.view;

import com.nineoldandroids.animation.Animator;

import oms.mmc.fu.view.anim.SimpleAnimatorListener;

/**
 * 进行灵符动画效果时的状态监听器
 */
public final class LingFuStatusListener extends SimpleAnimatorListener {
	final LingFuAnimator owner;
	final Animator.AnimatorListener listener;
	public LingFuStatusListener(LingFuAnimator owner, Animator.AnimatorListener listener) {
		this.owner = owner;
		this.listener = listener;
	}
	
	@Override
	public final void onAnimationStart(Animator animation) {
		super.onAnimationStart(animation);
	}
	
	@Override
	public final void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		// With items, the layout goes to scroll status and hands this listener on, and the tip is
		// hidden.
		if (LingFuLayout.adapterOf(owner.layout).getCount() != 0) {
			owner.layout.setStatus(LingFuLayout.Status.INIT_FULL);
			owner.layout.setStatus(LingFuLayout.Status.SCROLL);
			owner.layout.setScrollStatus(this.listener);
			owner.layout.setTeShuFuTipStatus(false);
		} else {
			// With no items, the layout drops to the half state and its position to −1. The
			// animating flag is cleared, the tip is shown and touch is enabled again.
			owner.layout.setStatus(LingFuLayout.Status.INIT_HALF);
			owner.layout.notifyPosition(-1);
			owner.layout.listener.setAnimating(false);
			owner.layout.setTeShuFuTipStatus(true);
			LingFuLayout.enableTouch(owner.layout);
		}
	}
}
