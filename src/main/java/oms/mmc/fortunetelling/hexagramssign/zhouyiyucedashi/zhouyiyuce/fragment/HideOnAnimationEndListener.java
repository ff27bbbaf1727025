/*
 * When the prompt animation ends, removes all four compound drawables from PlayFragment's prompt
 * view and sets it GONE, so it no longer takes layout space; animation start and repeat are
 * ignored.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.view.View;
import android.view.animation.Animation;

final class HideOnAnimationEndListener implements Animation.AnimationListener {
    final PlayFragment fragment;

	HideOnAnimationEndListener(PlayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public final void onAnimationStart(Animation animation) {
	}

	@Override
    public final void onAnimationRepeat(Animation animation) {
	}

	@Override
    public final void onAnimationEnd(Animation animation) {
		this.fragment.promptView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		this.fragment.promptView.setVisibility(View.GONE);
	}
}
