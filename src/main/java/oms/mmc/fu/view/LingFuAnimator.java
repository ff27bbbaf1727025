/*
 * Builds the animation chains for a LingFuLayout: the spell sequence and the scroll-in return of
 * the preview view. startSpellAnimation creates every piece of the spell sequence but starts none
 * of them. It returns only the opening scale-up, and each later step is handed to the listener of
 * the step before it: preview fade-in, then the shader-and-thumb set, then the preview fade-out,
 * then a final scale-down. That final scale-down reports to the caller's listener. playScrollIn,
 * by contrast, starts its animation at once.
 */
package oms.mmc.fu.view;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import oms.mmc.lingji.plug.R;

/**
 * 灵符层的动画效果
 */
public final class LingFuAnimator {
	/**
	 * Layout whose views the instance methods animate; the listener classes reach it through their
	 * owner field.
	 */
	public final LingFuLayout layout;

	public LingFuAnimator(LingFuLayout layout) {
		this.layout  = layout;
	}
	
	/**
	 * Keyframes 1, 1.1, 1.1 over 250 ms reach 1.1 halfway, at 125 ms, and then hold; the returned
	 * set is not started.
	 */
	public static AnimatorSet createScaleUp(View view) {
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1f, 1.1f, 1.1f}).setDuration(250);
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1f, 1.1f, 1.1f}).setDuration(250);
		AnimatorSet scaleUpAnimator = new AnimatorSet().setDuration(250);
		scaleUpAnimator.playTogether(scaleX, scaleY);
		return scaleUpAnimator;
	}
	
	/**
	 * Mirror of createScaleUp: back to 1 by 125 ms, then held; LingFuReverseListener uses it as
	 * the last step of the spell sequence.
	 */
	public static AnimatorSet createScaleDown(View view) {
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.1f, 1f, 1f}).setDuration(250);
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.1f, 1f, 1f}).setDuration(250);
		AnimatorSet scaleDownAnimator = new AnimatorSet().setDuration(250);
		scaleDownAnimator.playTogether(scaleX, scaleY);
		return scaleDownAnimator;
	}
	
	/**
	 * 创建灵符发动动画。
	 * 
	 * @param listener 发动结束后缩小动画的监听器
	 * @param step 发动的类型，0 或 1
	 * @return 作为开场的放大动画
	 */
	public final AnimatorSet startSpellAnimation(Animator.AnimatorListener listener, int step) {
		// Touch is disabled before anything is built, and nothing in this method turns it back on.
		LingFuLayout.disableTouch(layout);
		/* 1. 高亮图层的变化情况 */
		if (0 == step) {
			LingFuLayout.highlightImageOf(layout).setBackgroundResource(R.drawable.fy_lingfu_spell_kai);
		} else if (1 == step) {
			LingFuLayout.highlightImageOf(layout).setBackgroundResource(R.drawable.fy_lingfu_spell_jia);
		}
		LingFuCallback callback = layout.listener;
		/* 2. 抽取的灵符图层的变化情况 */
		ObjectAnimator alphaIn = ObjectAnimator.ofFloat(LingFuLayout.thumbImageOf(layout), "alpha", new float[] {0f, 1f, 1f});
		alphaIn.setDuration(200);
		/* 3. 抽取出来灵符的放大效果 */
		ObjectAnimator thumbScaleXAnimator = ObjectAnimator.ofFloat(LingFuLayout.thumbImageOf(layout), "scaleX", new float[]{1f, 4f, 3f}).setDuration(3000);
		ObjectAnimator thumbScaleYAnimator = ObjectAnimator.ofFloat(LingFuLayout.thumbImageOf(layout), "scaleY", new float[]{1f, 4f, 3f}).setDuration(3000);
		/* 4. 抽取出来的灵符隐去 */
		ValueAnimator bottomAlphaOutAnimator = ObjectAnimator.ofFloat(LingFuLayout.thumbImageOf(layout), "alpha", new float[]{1f, 0f, 0f}).setDuration(3000);
		// The delay equals the scale duration, so the thumb fades from 3000 to 6000 ms; as the
		// longest member, it makes the shader-and-thumb set end at 6000 ms.
		bottomAlphaOutAnimator.setStartDelay(3000);
		/* 5. 发动中的shader图层的淡出效果 */
		ObjectAnimator shaderImageAlphaOutAnimator = ObjectAnimator.ofFloat(LingFuLayout.highlightImageOf(layout), "alpha", new float[]{1f, 0f, 0f}).setDuration(1500);
		ObjectAnimator shaderImageAlphaInAnimator = ObjectAnimator.ofFloat(LingFuLayout.highlightImageOf(layout), "alpha", new float[]{0f, 1f, 1f}).setDuration(4000);
		shaderImageAlphaInAnimator.addListener(new LingFuEmptyListener(this));
		// The 1500 ms delay matches the fade-out's duration, so if both are started together the
		// highlight dims and then comes back over 4000 ms.
		shaderImageAlphaInAnimator.setStartDelay(1500);
		/* 6. 阴影浮现的效果 */
		ObjectAnimator shadowImageAlignAnimator = ObjectAnimator.ofFloat(layout.shadowImage, "alpha", new float[]{0f, 1f, 1f}).setDuration(3000);
		/* 7. 灵符的淡入 */
		ObjectAnimator markAlphaInAnimator = ObjectAnimator.ofFloat(LingFuLayout.previewImageOf(layout), "alpha", new float[]{0f, 1f, 1f}).setDuration(1500);
		/* 8. 灵符图层的淡出 */
		ObjectAnimator removeLingAnimator = ObjectAnimator.ofFloat(LingFuLayout.previewImageOf(layout), "alpha", new float[]{1f, 0f, 0f}).setDuration(1500);
		// When the preview fade-out ends, this listener starts the centre scale-down carrying the
		// caller's listener, so the caller hears of the end only after that step.
		removeLingAnimator.addListener(new LingFuReverseListener(this, listener));
		/* 中间开始进行一些东西，如发动、图层的淡出并监测结束 */
		AnimatorSet shaderAndThumbAnimator = new AnimatorSet();
		shaderAndThumbAnimator
			.addListener(new LingFuSpellListener(this, step, removeLingAnimator));
		shaderAndThumbAnimator
			.playTogether(shaderImageAlphaOutAnimator, alphaIn, thumbScaleXAnimator, thumbScaleYAnimator, bottomAlphaOutAnimator);
		shadowImageAlignAnimator.addListener(new IdleAnimatorListener(this));
		// Once started, the shadow fade-in waits 3500 ms before it shows.
		shadowImageAlignAnimator.setStartDelay(3500);
		/* 主要时间的顺序 */
		markAlphaInAnimator.addListener(
			new ResetAnimatorListener(this, step, shaderImageAlphaInAnimator, shadowImageAlignAnimator, shaderAndThumbAnimator));
		// The shadow, highlight fade-in and shader-and-thumb set go to the listener on the preview
		// fade-in; that fade-in in turn hangs off this scale-up, which the caller must start.
		AnimatorSet markScaleUpAnimator = createScaleUp(LingFuLayout.centreOf(layout));
		markScaleUpAnimator.addListener(new FadeOutAnimatorListener(this, markAlphaInAnimator));
		return markScaleUpAnimator;
	}
	
	public final void playScrollIn() {
		layout.setStatus(LingFuLayout.Status.SCROLL);
		ViewHelper.setAlpha(layout.footerView, 0);
		ViewHelper.setAlpha(LingFuLayout.previewImageOf(layout), 0);
		// Distance from the item's slot to a vertically centred position; e.g. itemTopMargin 100,
		// height 1000, itemHeight 600 gives 100 − 200 = −100, so the view starts 100 px lower.
		float offset = layout.itemTopMargin - (layout.getHeight() - layout.itemHeight) / 2.0f;
		// Start scale makes the preview a little larger than the layout; e.g. width 720 and
		// itemWidth 400 give 720 / 380 ≈ 1.89, shrinking to 1 over 250 ms.
		float specialScaleX = layout.getWidth() / (layout.itemWidth * 0.95f);
		float specialScaleY = layout.getHeight() / (layout.itemHeight * 0.95f);
		ObjectAnimator specialReturnYAnimator = ObjectAnimator.ofFloat(layout.previewView, "translationY", new float[]{-offset, 0, 0}).setDuration(250);
		ObjectAnimator specialReturnSXAnimator = ObjectAnimator.ofFloat(layout.previewView, "scaleX", new float[]{specialScaleX, 1.0f, 1.0f}).setDuration(250);
		ObjectAnimator specialReturnSYAnimator = ObjectAnimator.ofFloat(layout.previewView, "scaleY", new float[]{specialScaleY, 1.0f, 1.0f}).setDuration(250);
		AnimatorSet returnAnimator = new AnimatorSet();
		returnAnimator.playTogether(specialReturnYAnimator, specialReturnSXAnimator, specialReturnSYAnimator);
		returnAnimator.addListener(new HideAnimatorListener(this));
		returnAnimator.start();
	}
	
}
