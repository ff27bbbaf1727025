/*
 * Animation listener that sets HomeActivity's pendingFlag when the animation ends;
 * HomeGuideRunnable polls that flag before it shows its guide.
 */
package oms.mmc.fortune;

import android.view.animation.Animation;

import oms.mmc.fu.view.anim.SimpleAnimationListener;

final class HomeAnimationEndListener extends SimpleAnimationListener {
	final HomeActivity homeActivity;
	
	HomeAnimationEndListener(HomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		super.onAnimationEnd(animation);
		this.homeActivity.pendingFlag = true;
	}
}
