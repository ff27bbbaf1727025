/*
 * Operate-button handler. It dispatches action_tidy_card, then hides both the button and the
 * prompt view.
 */
package oms.mmc.fortunetelling.tarot.triangle.fragment;

import android.view.View;

/**
 * 点击洗牌完成事件监听
 */
final class TidyCardListener implements View.OnClickListener {
    final ShuffleFinishTask parentTask;

    TidyCardListener(ShuffleFinishTask task) {
        this.parentTask = task;
    }

    @Override
    public void onClick(View v) {
        //整理牌
        parentTask.fragment.actionDispatcher.dispatch("action_tidy_card", null);
        // Hiding the button stops further tidy dispatches until ShuffleFinishTask shows it again.
        parentTask.fragment.operateButton.setVisibility(View.GONE);
        parentTask.fragment.promptView.setVisibility(View.GONE);
    }
}
