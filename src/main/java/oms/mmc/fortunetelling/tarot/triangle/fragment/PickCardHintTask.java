/*
 * Runnable posted on action_hand_pickCard. It makes the prompt view visible and shows the
 * triangle_pick_card_to_position text.
 */
package oms.mmc.fortunetelling.tarot.triangle.fragment;

import android.view.View;

import oms.mmc.lingji.plug.R;

final class PickCardHintTask implements Runnable {
    final PlayFragment fragment;

    PickCardHintTask(PlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.promptView.setVisibility(View.VISIBLE);
        fragment.promptView.setText(R.string.triangle_pick_card_to_position);
    }
}
