/*
 * Runnable posted when manual picking finishes. It sets the prompt view to GONE, so the view takes
 * no layout space.
 */
package oms.mmc.fortunetelling.tarot.triangle.fragment;

import android.view.View;

final class HideHintTask implements Runnable {
    final PlayFragment fragment;

    HideHintTask(PlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.promptView.setVisibility(View.GONE);
    }
}
