package oms.mmc.fu.view.anim;

import com.nineoldandroids.animation.Animator;

/**
 * 空的动画监听器
 *
 */
public class SimpleAnimatorListener implements Animator.AnimatorListener {
	/**
	 * Every hook is empty, so subclasses override only the callbacks they need.
	 */
	@Override
	public void onAnimationStart(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}
}
