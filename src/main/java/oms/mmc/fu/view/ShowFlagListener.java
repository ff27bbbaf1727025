/*
 * Sets the layout's pendingFlag when its animation ends. FireAnimRunnable polls that flag and
 * removes its swaying view only after it is set.
 */
package oms.mmc.fu.view;

import oms.mmc.fu.view.anim.SimpleAnimatorListener;

import com.nineoldandroids.animation.Animator;

public final class ShowFlagListener extends SimpleAnimatorListener {

	@Override
	public final void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		layout.pendingFlag = true;

	}

	public ShowFlagListener(LingFuLayout lingfulayout) {
		super();
		layout = lingfulayout;
	}

	final LingFuLayout layout;
}
