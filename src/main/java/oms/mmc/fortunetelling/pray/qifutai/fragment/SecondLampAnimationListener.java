/*
 * Animation listener for the lamp glow. When its animation ends, it switches the glow off if
 * xiangLit is 0, then starts blingAnimA on all three lamp views. FirstLampAnimationListener is the
 * counterpart that starts blingAnimB.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.view.animation.Animation;
import android.widget.ImageView;

final class SecondLampAnimationListener implements Animation.AnimationListener {
	final MainQifuFragment fragment;
	final ImageView firstView;
	final ImageView secondView;
	final ImageView thirdView;
	SecondLampAnimationListener(MainQifuFragment F, ImageView a,ImageView b,ImageView c){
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
		// One shared Animation object drives all three views, keeping them in step.
		firstView.startAnimation(fragment.blingAnimA);
		secondView.startAnimation(fragment.blingAnimA);
		thirdView.startAnimation(fragment.blingAnimA);
	}
}
