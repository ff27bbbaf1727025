/*
 * Handles the reply to blessing the wish shown in WishItemFragment. On code 1 it marks the wish id
 * as blessed in the fragment's preferences. Then, if the fragment is still attached, it shows the
 * vote text and plays the bless animation; the animation's listener bumps the button count when it
 * ends. Any other code does nothing.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.util.DebugConfig;

/**
 * 愿望加持请求的回调
 */
final class WishItemVoteCallback implements ResultCallback {
    final WishItemFragment fragment;

    WishItemVoteCallback(WishItemFragment wishItemFragment) {
        this.fragment = wishItemFragment;
    }

    @Override
    public final void onResult(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        if (DebugConfig.DEBUG) {
            apiResult.toString();
        }
        if (apiResult.getCode() == 1) {
            // The flag is saved even when the fragment is detached, so a vote that succeeded is
            // still remembered.
            this.fragment.prefs.edit().putBoolean(this.fragment.wish.getId(), true).commit();
            if (this.fragment.isAdded()) {
                this.fragment.voteText.setVisibility(View.VISIBLE);
                Animation loadAnimation = AnimationUtils.loadAnimation(this.fragment.getActivity(), R.anim.lingji_vote_animal);
                loadAnimation.setAnimationListener(new VoteAnimationListener(this));
                this.fragment.voteText.startAnimation(loadAnimation);
            }
        }
    }
}
