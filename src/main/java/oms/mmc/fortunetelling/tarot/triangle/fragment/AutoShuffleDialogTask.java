/*
 * Runnable that PlayFragment posts when the MainPlayGuide guide is created. It builds a
 * DivinePromptDialog with the first prompt text and shows its checkbox, labelled for automatic
 * shuffling. The continue button is wired to AutoShuffleConfirmListener, which saves the choice
 * and starts the shuffle.
 */
package oms.mmc.fortunetelling.tarot.triangle.fragment;

import android.widget.CheckBox;

import oms.mmc.fortunetelling.tarot.triangle.d.DivinePromptDialog;
import oms.mmc.lingji.plug.R;

/**
 * 洗牌引导提示
 */
final class AutoShuffleDialogTask implements Runnable {
    final PlayFragment fragment;

    AutoShuffleDialogTask(PlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        DivinePromptDialog divinePromptDialog = new DivinePromptDialog(fragment.getActivity());
        divinePromptDialog.setPromptText(fragment.getString(R.string.triangle_divine_prompt1_text));
        CheckBox autoSwitch = divinePromptDialog.getAutoSwitch();
        autoSwitch.setText(R.string.triangle_auto_shuffle);
        // Preselects the saved choice, which is false when nothing has been saved yet.
        autoSwitch.setChecked(fragment.preferences.getBoolean("is_auto_shuffle", false));
        divinePromptDialog.continueButton.setOnClickListener(new AutoShuffleConfirmListener(this, divinePromptDialog, autoSwitch));
        divinePromptDialog.show();
    }
}
