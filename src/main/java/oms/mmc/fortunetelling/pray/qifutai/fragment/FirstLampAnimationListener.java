/*
 * Animation listener for the lamp glow. When its animation ends, it switches the glow off if
 * xiangLit is 0, then starts blingAnimB on all three lamp views. SecondLampAnimationListener does
 * the mirror step with blingAnimA.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.view.animation.Animation;
import android.widget.ImageView;

final class FirstLampAnimationListener implements Animation.AnimationListener {
	final MainQifuFragment fragment;
	final ImageView firstView;
	final ImageView secondView;
	final ImageView thirdView;
	FirstLampAnimationListener(MainQifuFragment F, ImageView a,ImageView b,ImageView c){
		fragment = F;
		firstView = a;
		secondView = b;
		thirdView = c;
	}
	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		if(fragment.xiangLit == 0){
			MainQifuFragment.setBlingGlow(fragment, false);
		}
		// All three views get the same Animation object, so they run in step.
		firstView.startAnimation(fragment.blingAnimB);
		secondView.startAnimation(fragment.blingAnimB);
		thirdView.startAnimation(fragment.blingAnimB);
	}
}
