/*
 * Runnable posted when the first manual cut finishes. It swaps the prompt text for the second cut
 * hint and leaves visibility unchanged.
 */
package oms.mmc.fortunetelling.tarot.triangle.fragment;

import oms.mmc.lingji.plug.R;

/**
 * 第一次切牌完成，显示下次切牌提示
 */
final class CutCardPrompt2Task implements Runnable {
    final PlayFragment fragment;

    CutCardPrompt2Task(PlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.promptView.setText(R.string.triangle_hand_cut_card_prompt2);
    }
}
