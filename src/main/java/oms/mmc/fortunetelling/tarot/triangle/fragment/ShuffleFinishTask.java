/*
 * Runnable posted on action_shuffle_finish_able. It shows the operate button with the
 * shuffle-finish label and attaches TidyCardListener to it.
 */
package oms.mmc.fortunetelling.tarot.triangle.fragment;

import android.view.View;

import oms.mmc.lingji.plug.R;

/**
 * 洗牌"完成"
 */
final class ShuffleFinishTask implements Runnable {
    final PlayFragment fragment;

    ShuffleFinishTask(PlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.operateButton.setVisibility(View.VISIBLE);
        fragment.operateButton.setText(R.string.triangle_shuffle_finish);
        // A View keeps one click listener, so each post replaces the previous one.
        fragment.operateButton.setOnClickListener(new TidyCardListener(this));
    }
}
