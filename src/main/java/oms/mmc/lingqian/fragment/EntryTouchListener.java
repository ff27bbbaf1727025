/*
 * Touch listener for the entry page. On each ACTION_DOWN it flips the top bar between shown and
 * hidden, based on the fragment's pageLayout flag.
 */
package oms.mmc.lingqian.fragment;

import android.view.MotionEvent;
import android.view.View;

final class EntryTouchListener implements View.OnTouchListener {
   final EntryFragment fragment;

   EntryTouchListener(EntryFragment fragment) {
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

      // Returning true consumes every event, so the touched view gets no click or long press of
      // its own.
      return true;
   }
}
