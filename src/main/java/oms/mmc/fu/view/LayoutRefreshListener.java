/*
 * When its animation ends, asks the LingFuLayout to add its extra item, so the item appears only
 * after the animation has finished.
 */
package oms.mmc.fu.view;

import com.nineoldandroids.animation.Animator;

import oms.mmc.fu.view.anim.SimpleAnimatorListener;

final class LayoutRefreshListener extends SimpleAnimatorListener {
	final LingFuLayout layout;

	LayoutRefreshListener(LingFuLayout lingfulayout) {
		super();
		layout = lingfulayout;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		layout.addExtraItem();
	}
}
