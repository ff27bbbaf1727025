/*
 * An animator listener that makes the fragment's loading view INVISIBLE once its fade-out ends,
 * reaching the fragment through the reveal runnable and its load task; its other callbacks, cancel
 * included, do nothing.
 */
package oms.mmc.fortunetelling.divination.zhugecezi.fragment;

import android.animation.Animator;
import android.view.View;

final class HideLoadingListener implements Animator.AnimatorListener {
	final ResultRevealRunnable reveal;

	HideLoadingListener(ResultRevealRunnable reveal) {
		this.reveal = reveal;
	}

	@Override
	public final void onAnimationCancel(Animator animator) {
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		reveal.task.fragment.loadingLayout.setVisibility(View.INVISIBLE);
	}

	@Override
	public final void onAnimationRepeat(Animator animator) {
	}

	@Override
	public final void onAnimationStart(Animator animator) {
	}
}
