/*
 * Continue handler for the turn-card prompt. It cancels the dialog and dispatches
 * action_start_turnCard. Each turned card later returns as action_turn_card and opens a
 * ShowCardResultTask.
 */
package oms.mmc.fortunetelling.tarot.triangle.fragment;

import android.view.View;

import oms.mmc.fortunetelling.tarot.triangle.d.DivinePromptDialog;

final class TurnCardStartListener implements View.OnClickListener {
    final TurnCardPromptTask parentTask;
    final DivinePromptDialog dialog;

    TurnCardStartListener(TurnCardPromptTask task, DivinePromptDialog divinePromptDialog) {
        this.parentTask = task;
        this.dialog = divinePromptDialog;
    }

    @Override
    public void onClick(View v) {
        // Cancel comes first because DivinePromptDialog offers no other way to close.
        dialog.cancel();
        // 翻牌
        parentTask.fragment.actionDispatcher.dispatch("action_start_turnCard", null);
    }
}
