/*
 * Runnable that PlayFragment posts after ShuffleGuide finishes. It builds a DivinePromptDialog
 * with the second prompt text and shows its checkbox, labelled for automatic cutting. The continue
 * button is wired to AutoCutCardConfirmListener, which saves the choice and starts the cut.
 */
package oms.mmc.fortunetelling.tarot.triangle.fragment;

import android.widget.CheckBox;

import oms.mmc.fortunetelling.tarot.triangle.d.DivinePromptDialog;
import oms.mmc.lingji.plug.R;

/**
 * 切牌引导提示
 */
final class AutoCutCardDialogTask implements Runnable {
    final PlayFragment fragment;

    AutoCutCardDialogTask(PlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        DivinePromptDialog divinePromptDialog = new DivinePromptDialog(fragment.getActivity());
        divinePromptDialog.setPromptText(fragment.getString(R.string.triangle_divine_prompt2_text));
        CheckBox autoSwitch = divinePromptDialog.getAutoSwitch();
        autoSwitch.setText(R.string.triangle_auto_cut_card);
        // Preselects the saved choice, which is false when nothing has been saved yet.
        autoSwitch.setChecked(fragment.preferences.getBoolean("is_auto_cutCard", false));
        divinePromptDialog.continueButton.setOnClickListener(new AutoCutCardConfirmListener(this, divinePromptDialog, autoSwitch));
        divinePromptDialog.show();
    }
}
