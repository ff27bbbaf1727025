/*
 * Listener on the shader-and-thumb set. On start, it schedules a shadow fade and a delayed rebind
 * of the centre item. On end, it clears the highlight, shrinks the thumb and starts the preview
 * fade-out it was given.
 */
package oms.mmc.fu.view;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import oms.mmc.fu.view.anim.SimpleAnimatorListener;
import oms.mmc.lingji.plug.R;

final class LingFuSpellListener extends SimpleAnimatorListener {
	final LingFuAnimator owner;
	final int step; 
	final ObjectAnimator nextAnimator;
	
	LingFuSpellListener(LingFuAnimator owner, int step, ObjectAnimator nextAnimator) {
		this.owner = owner;
		this.step = step;
		this.nextAnimator = nextAnimator;
	}
	
	public final void onAnimationStart(final Animator animation) {
		super.onAnimationStart(animation);
		/* 阴影的淡出 */
		final ObjectAnimator shadowAlphaOutAnimator = ObjectAnimator.ofFloat(owner.layout.shadowImage, "alpha", new float[]{1, 0, 0}).setDuration(1500);
		shadowAlphaOutAnimator.setStartDelay(3000);
		shadowAlphaOutAnimator.start();
		/* 此处需要进行延迟访问。同时进行一定的校验 */
		owner.layout.postDelayed(new LingFuDelayedRunnable(this), 3000);
	}
	
	@Override
	public final void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		// The null check covers a highlight image that is missing by the time the set ends.
		if (LingFuLayout.highlightImageOf(owner.layout) != null) {
			LingFuLayout.highlightImageOf(owner.layout).setBackgroundResource(R.drawable.fy_dade_transparent);
		}
		AnimatorSet thumbImageScaleAnimator = new AnimatorSet();
		// The thumb shrinks from 4x back to 1; no duration is set on this set.
		thumbImageScaleAnimator.playTogether(
				ObjectAnimator.ofFloat(LingFuLayout.thumbImageOf(owner.layout), "scaleX", new float[]{4f,1f,1f}), 
				ObjectAnimator.ofFloat(LingFuLayout.thumbImageOf(owner.layout), "scaleY", new float[]{4f, 1, 1}));
		thumbImageScaleAnimator.start();
		// The preview fade-out starts together with the thumb shrink, not after it.
		nextAnimator.start();
	}
}
