/*
 * Cancel handler for the jump dialog: it closes the dialog stored on the adapter, which
 * JumpDialogClickListener creates before wiring this listener.
 */
package oms.mmc.fortunetelling.corelibrary.adapter;

import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
    final MessageListAdapter adapter;

    DismissDialogClickListener(MessageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.dialog.dismiss();
    }
}
