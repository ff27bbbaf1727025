package oms.mmc.fu.view.anim;

import com.nineoldandroids.animation.Animator;

/**
 * 空的动画监听器
 *
 */
public class AnimatorAdapter implements Animator.AnimatorListener {
	/**
	 * Every hook is empty, so subclasses override only the callbacks they need.
	 */
	public void a(Animator animation) {
	}

	public void b(Animator animation) {
	}
	
	public final void a() {
	}
}
