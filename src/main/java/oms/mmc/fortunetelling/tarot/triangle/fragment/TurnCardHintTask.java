/*
 * Runnable posted on action_hand_turnCard. It shows the prompt view with the
 * triangle_click_turn_card text, then calls the inherited attachBottomBar.
 */
package oms.mmc.fortunetelling.tarot.triangle.fragment;

import android.view.View;

import oms.mmc.lingji.plug.R;

final class TurnCardHintTask implements Runnable {
    final PlayFragment fragment;

    TurnCardHintTask(PlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.promptView.setVisibility(View.VISIBLE);
        fragment.promptView.setText(R.string.triangle_click_turn_card);
        fragment.attachBottomBar();
    }
}
