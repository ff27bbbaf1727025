/*
 * Runnable posted when PickCardGuide finishes. It shows a DivinePromptDialog with the fourth
 * prompt text and no checkbox. The continue button goes to TurnCardStartListener, which starts
 * turning the cards.
 */
package oms.mmc.fortunetelling.tarot.triangle.fragment;

import oms.mmc.fortunetelling.tarot.triangle.d.DivinePromptDialog;
import oms.mmc.lingji.plug.R;

final class TurnCardPromptTask implements Runnable {
    final PlayFragment fragment;

    TurnCardPromptTask(PlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        final DivinePromptDialog divinePromptDialog = new DivinePromptDialog(fragment.getActivity());
        divinePromptDialog.setPromptText(fragment.getString(R.string.triangle_divine_prompt4_text));
        divinePromptDialog.continueButton.setOnClickListener(new TurnCardStartListener(this, divinePromptDialog));
        divinePromptDialog.show();
    }
}
