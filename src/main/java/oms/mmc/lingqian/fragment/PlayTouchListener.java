/*
 * Same top-bar toggle as the entry page's listener, bound to the play page background. Each
 * ACTION_DOWN flips the bar, and returning true consumes every event.
 */
package oms.mmc.lingqian.fragment;

import android.view.MotionEvent;
import android.view.View;

final class PlayTouchListener implements View.OnTouchListener {
   final PlayFragment fragment;

   PlayTouchListener(PlayFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      if(event.getAction() == MotionEvent.ACTION_DOWN) {
         if(this.fragment.pageLayout.topBarVisible) {
            this.fragment.setTopBarVisible(false);
         } else {
            this.fragment.setTopBarVisible(true);
         }
      }

      return true;
   }
}
