/*
 * Copies a row checkbox's new state into its PayItem, refreshes the dialog's confirm-button total,
 * then rebinds the list so each row's discount display reflects the new total.
 */
package oms.mmc.widget;

import android.widget.CompoundButton;

/**
 * 勾选项目事件监听
 *
 */
final class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PayItem item;
    final PayItemAdapter adapter;

    ItemCheckListener(PayItemAdapter adapter, PayItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        item.selected = isChecked;
        adapter.dialog.refreshConfirmButton();
        adapter.notifyDataSetChanged();
    }
}
