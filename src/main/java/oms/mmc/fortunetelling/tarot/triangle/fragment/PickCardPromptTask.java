/*
 * Runnable posted after CutCartGuide finishes and the cards are redrawn. It hides the prompt view
 * and shows a DivinePromptDialog without the checkbox. Its continue button starts picking through
 * PickCardStartListener.
 */
package oms.mmc.fortunetelling.tarot.triangle.fragment;

import android.view.View;

import oms.mmc.fortunetelling.tarot.triangle.d.DivinePromptDialog;
import oms.mmc.lingji.plug.R;

final class PickCardPromptTask implements Runnable {
    final PlayFragment fragment;

    PickCardPromptTask(PlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The prompt view is hidden before the dialog opens, so an earlier hint is not left on
        // screen behind it.
        fragment.promptView.setVisibility(View.GONE);
        final DivinePromptDialog divinePromptDialog = new DivinePromptDialog(fragment.getActivity());
        divinePromptDialog.setPromptText(fragment.getString(R.string.triangle_divine_prompt3_text));
        divinePromptDialog.continueButton.setOnClickListener(new PickCardStartListener(this, divinePromptDialog));
        divinePromptDialog.show();
    }
}
