/*
 * Opens a confirmation dialog for one message row. The adapter holds a single dialog that every
 * row reuses. This listener creates it on the first click, refills its layout with the row's title
 * and content, and wires the confirm and cancel buttons to listeners that close that same dialog.
 */
package oms.mmc.fortunetelling.corelibrary.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.bean.UserMessageEntity;
import oms.mmc.widget.MMCAlertDialog;

final class JumpDialogClickListener implements View.OnClickListener {
    final MessageListAdapter adapter;
    final UserMessageEntity.ListsBean bean;

    JumpDialogClickListener(MessageListAdapter adapter, UserMessageEntity.ListsBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Created lazily and kept on the adapter, so later clicks reuse it and the button
        // listeners can dismiss it.
        if (adapter.dialog == null) {
            adapter.dialog = new MMCAlertDialog(adapter.context);
        }
        //item 点击，弹dialog
        if (bean != null) {
            // The layout is set again on each click, so the buttons found below carry no listeners
            // from an earlier row.
            adapter.dialog.setContentView(R.layout.lingji_usermessage_jump_dialog);
            adapter.dialog.setCanceledOnTouchOutside(false);
            Button sure = (Button) adapter.dialog.findViewById(R.id.lingji_usermessage_sure);
            Button cancel = (Button) adapter.dialog.findViewById(R.id.lingji_usermessage_cancel);
            TextView title = (TextView) adapter.dialog.findViewById(R.id.lingji_usermessage_title);
            TextView textView = (TextView) adapter.dialog.findViewById(R.id.lingji_usermessage_text);

            title.setText(bean.getTitle());
            textView.setText(bean.getContent());

            sure.setOnClickListener(new ConfirmJumpClickListener(adapter, bean));
            cancel.setOnClickListener(new DismissDialogClickListener(adapter));
            adapter.dialog.show();
        }
    }
}
