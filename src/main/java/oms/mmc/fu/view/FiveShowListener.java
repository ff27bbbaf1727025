/*
 * Makes a FiveFuLayout visible as soon as the animation starts, so the layout is shown while the
 * animation runs and not only after it. It uses the platform android.animation listener, and its
 * end callback adds nothing.
 */
package oms.mmc.fu.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class FiveShowListener extends AnimatorListenerAdapter {
	public FiveShowListener(FiveFuLayout fivefulayout) {
		super();
		layout = fivefulayout;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
	}

	@Override
	public final void onAnimationStart(Animator animation) {
		super.onAnimationStart(animation);
		layout.setVisibility(true);
	}

	final FiveFuLayout layout;
}
