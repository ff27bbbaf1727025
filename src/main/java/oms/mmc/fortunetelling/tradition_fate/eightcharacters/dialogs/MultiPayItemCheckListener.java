/*
 * Routes a row's checkbox change to MultiPayAdapter.selectItem, using the position captured when
 * the row was bound.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.dialogs;

import android.widget.CompoundButton;

final class MultiPayItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MultiPayAdapter adapter;
    final int position;

    MultiPayItemCheckListener(MultiPayAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isChecked is not used; selectItem works out the new state from the item's own flag.
        this.adapter.selectItem(this.position);
    }
}
