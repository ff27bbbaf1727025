/*
 * Handles the continue button of the cut-card prompt. It closes the dialog, then saves the
 * checkbox state under is_auto_cutCard, both in the fragment's preferences and as a draw manager
 * attribute. It then dispatches action_start_cutCard. When manual cutting was chosen, it also
 * shows the first hand-cut hint in the prompt view.
 */
package oms.mmc.fortunetelling.tarot.triangle.fragment;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import oms.mmc.fortunetelling.tarot.triangle.d.DivinePromptDialog;
import oms.mmc.lingji.plug.R;

final class AutoCutCardConfirmListener implements View.OnClickListener {
    final AutoCutCardDialogTask parentTask;
    final DivinePromptDialog dialog;
    final CheckBox checkBox;

    AutoCutCardConfirmListener(AutoCutCardDialogTask task, DivinePromptDialog dialog, CheckBox checkBox) {
        this.parentTask = task;
        this.dialog = dialog;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        boolean isSelected = checkBox.isChecked();
        SharedPreferences.Editor editor = parentTask.fragment.preferences.edit();
        editor.putBoolean("is_auto_cutCard", isSelected);
        // commit writes synchronously, so the next AutoCutCardDialogTask reads this choice when it
        // sets up its checkbox.
        editor.commit();

        //更新设置
        parentTask.fragment.animView.getDrawManager().putAttribute("is_auto_cutCard", isSelected);

        // The attribute is written before the start action is dispatched, so it is already in
        // place when action_start_cutCard is handled.
        parentTask.fragment.actionDispatcher.dispatch("action_start_cutCard", null);
        if (!isSelected) {
            parentTask.fragment.promptView.setText(R.string.triangle_hand_cut_card_prompt1);
            parentTask.fragment.promptView.setVisibility(View.VISIBLE);
        }
    }
}
