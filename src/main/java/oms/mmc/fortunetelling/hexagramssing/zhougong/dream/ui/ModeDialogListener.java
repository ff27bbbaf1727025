/*
 * Long-click handler, set on each message row, that opens a light-themed mode-selection dialog
 * inflated from a layout. The confirm button hands the radio group, the row view, the message and
 * the dialog to a ModeSelectClickListener. The cancel button hands the dialog to a
 * DismissClickListener. For questions the share-result radio button is hidden before the dialog is
 * shown.
 */
package oms.mmc.fortunetelling.hexagramssing.zhougong.dream.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import oms.mmc.fortunetelling.hexagramssing.zhougong.dream.model.DreamMessage;
import oms.mmc.lingji.plug.R;

final class ModeDialogListener implements View.OnLongClickListener {
    final MessageAdapter adapter;
    final DreamMessage message;

    ModeDialogListener(MessageAdapter adapter, DreamMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View view) {
        // The row view, which MessageAdapter set as the row's own tag.
        View viewContainer = (View) view.getTag();

        final MessageAdapter curAdapter = adapter;
        final DreamMessage curMessage = message;

        // The choices are inflated with the chat page's light theme (dark words), so the frame is light too.
        AlertDialog dialog = new AlertDialog.Builder(adapter.context, AlertDialog.THEME_HOLO_LIGHT).create();
        View inflateView = LayoutInflater.from(adapter.context).inflate(
                R.layout.dream_mode_select, null);
        dialog.setView(inflateView);

        RadioGroup radioGroup = (RadioGroup) inflateView
                .findViewById(R.id.select_mode_radioRroup_mode_select);
        Button confirmButton = (Button) inflateView
                .findViewById(R.id.pay_confirm_button_mode_select);
        Button cancelButton = (Button) inflateView
                .findViewById(R.id.pay_cancel_button_mode_select);

        // Questions have no result to share
        if (curMessage.type == 0) {
            View view1 = inflateView
                    .findViewById(R.id.share_result_radioButton_mode_select);
            view1.setVisibility(View.GONE);
        }

        // Confirm also receives the row view taken from the tag above, along with the live radio
        // group, so the choice is read when the button is pressed.
        confirmButton
                .setOnClickListener(new ModeSelectClickListener(curAdapter, radioGroup, viewContainer,
                        curMessage, dialog));

        cancelButton
                .setOnClickListener(new DismissClickListener(curAdapter, dialog));

        // Listeners are attached before show, so the buttons work from the moment the dialog
        // appears.
        dialog.show();

        // Returning true consumes the long press, so no ordinary click is delivered for it as
        // well.
        return true;
    }
}
