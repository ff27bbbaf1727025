/*
 * Finishes the per-row bless animation started by WishAddCallback. It writes the new vote count
 * into the row's button and then hides the vote overlay view.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;

final class WishAddAnimationListener implements Animation.AnimationListener {
    final WishAddCallback parent;
    final Button button;
    final int votes;
    final View view;

    WishAddAnimationListener(WishAddCallback wishAddCallback, Button button, int i, View view) {
        this.parent = wishAddCallback;
        this.button = button;
        this.votes = i;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Rows are recycled, so the button's position tag is compared with the position the vote
        // was for. If the row now shows another wish, its text is left as it is and only the
        // overlay is hidden.
        if (((Integer) this.button.getTag()).intValue() == this.parent.position) {
            this.button.setText(String.valueOf(this.votes));
        }
        this.view.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
