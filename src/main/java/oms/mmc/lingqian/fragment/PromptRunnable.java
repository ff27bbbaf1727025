/*
 * PlayFragment posts this when ACTION_FLYQIAN_END arrives. It sets the animation view's background
 * to a fixed colour constant and shows the prompt view again with the analysis text.
 */
package oms.mmc.lingqian.fragment;

import android.view.View;

import oms.mmc.lingji.plug.R;

final class PromptRunnable implements Runnable {
   final PlayFragment fragment;

   PromptRunnable(PlayFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      this.fragment.animView.setBackgroundColor(-2013265920);
      this.fragment.promptView.setVisibility(View.VISIBLE);
      this.fragment.promptView.setText(R.string.lingqian_analysis_qian_prompt);
   }
}
