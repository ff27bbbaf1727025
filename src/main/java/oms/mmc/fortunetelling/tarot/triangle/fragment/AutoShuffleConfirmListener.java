/*
 * Handles the continue button of the shuffle prompt. It closes the dialog and saves the checkbox
 * state under is_auto_shuffle, in preferences and on the draw manager. It passes the prompt color
 * as mainColor and shows the hand-shuffle hint when manual mode was chosen. Finally it dispatches
 * action_start_shuffle and generates the picked cards.
 */
package oms.mmc.fortunetelling.tarot.triangle.fragment;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import oms.mmc.fortunetelling.tarot.triangle.d.DivinePromptDialog;
import oms.mmc.lingji.plug.R;
import oms.mmc.widget.graphics.engine.DrawManager;

final class AutoShuffleConfirmListener implements View.OnClickListener {
    final AutoShuffleDialogTask parentTask;
    final DivinePromptDialog dialog;
    final CheckBox checkBox;

    AutoShuffleConfirmListener(AutoShuffleDialogTask task, DivinePromptDialog dialog, CheckBox checkBox) {
        this.parentTask = task;
        this.dialog = dialog;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        boolean isSelected = checkBox.isChecked();
        SharedPreferences.Editor editor = parentTask.fragment.preferences.edit();
        editor.putBoolean("is_auto_shuffle", isSelected);
        // commit is synchronous, so AutoShuffleDialogTask reads this value the next time it sets
        // up its checkbox.
        editor.commit();
        //更新设置
        DrawManager drawManager = parentTask.fragment.animView.getDrawManager();
        drawManager.putAttribute("is_auto_shuffle", isSelected);
        // The prompt view's default text color is passed as an int under mainColor.
        drawManager.putAttribute("mainColor", parentTask.fragment.promptView.getTextColors().getDefaultColor());

        // 手动洗牌时显示提示
        if (!isSelected) {
            parentTask.fragment.promptView.setVisibility(View.VISIBLE);
            parentTask.fragment.promptView.setText(R.string.triangle_hand_shufle_prompt);
        }
        // The cards are drawn after the shuffle starts. PlayFragment draws again when CutCartGuide
        // finishes, which overwrites this set.
        parentTask.fragment.actionDispatcher.dispatch("action_start_shuffle", null);

        //生成选牌数据
        parentTask.fragment.pickRandomCards();
    }
}
