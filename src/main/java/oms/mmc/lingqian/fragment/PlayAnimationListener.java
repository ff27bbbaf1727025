/*
 * Listens to the play page's prompt fade-out. Only the end callback acts: it clears the prompt's
 * compound drawables and removes the prompt from the layout.
 */
package oms.mmc.lingqian.fragment;

import android.view.View;
import android.view.animation.Animation;

final class PlayAnimationListener implements Animation.AnimationListener {
   final PlayFragment fragment;

   PlayAnimationListener(PlayFragment fragment) {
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
