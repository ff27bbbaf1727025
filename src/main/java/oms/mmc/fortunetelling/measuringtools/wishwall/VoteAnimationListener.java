/*
 * Runs when the bless animation started by WishItemVoteCallback finishes. It raises the number on
 * the fragment's bless button by one and hides the floating vote text; start and repeat events are
 * ignored.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.view.View;
import android.view.animation.Animation;

final class VoteAnimationListener implements Animation.AnimationListener {
    final WishItemVoteCallback parent;

    VoteAnimationListener(WishItemVoteCallback wishItemVoteCallback) {
        this.parent = wishItemVoteCallback;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The count is parsed from the button's own text, so "12" becomes "13". Text that is not
        // an integer throws NumberFormatException.
        this.parent.fragment.blessButton.setText(String.valueOf(Integer.parseInt(this.parent.fragment.blessButton.getText().toString().trim()) + 1));
        this.parent.fragment.voteText.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
