package oms.mmc.fu.view.anim;

import android.view.animation.Animation;

/**
 * 空的补间动画监听器，子类只覆写需要的回调。
 */
public class SimpleAnimationListener implements Animation.AnimationListener {

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
