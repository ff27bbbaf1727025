/*
 * Writes a checkbox change into its PayItem, then has the owning MultiPayDialog recompute its
 * button total and the adapter redraw its rows.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.dialogs;

import android.widget.CompoundButton;

final class ItemCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    final PayItemAdapter adapter;

    final PayItem item;


    ItemCheckListener(PayItemAdapter payitemadapter, PayItem payitem) {

        adapter = payitemadapter;

        item = payitem;

    }

    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {

        // Must come before refreshTotal, because the total is computed from each item's selected
        // flag.
        item.selected = flag;

        adapter.dialog.refreshTotal();

        adapter.notifyDataSetChanged();

    }

}
