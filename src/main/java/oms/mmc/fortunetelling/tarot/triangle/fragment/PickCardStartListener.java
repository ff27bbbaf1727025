/*
 * Continue handler for the pick-card prompt. It cancels the dialog, then dispatches
 * action_start_pickCard through the fragment's action manager.
 */
package oms.mmc.fortunetelling.tarot.triangle.fragment;

import android.view.View;

import oms.mmc.fortunetelling.tarot.triangle.d.DivinePromptDialog;

final class PickCardStartListener implements View.OnClickListener {
    final DivinePromptDialog dialog;
    final PickCardPromptTask parentTask;

    PickCardStartListener(PickCardPromptTask task, DivinePromptDialog divinePromptDialog) {
        this.parentTask = task;
        this.dialog = divinePromptDialog;
    }

    @Override
    public void onClick(View v) {
        // DivinePromptDialog blocks back and outside touches, so this cancel is what closes the
        // prompt.
        dialog.cancel();
        // 摸牌
        parentTask.fragment.actionDispatcher.dispatch("action_start_pickCard", null);
    }
}
