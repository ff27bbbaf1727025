/*
 * Caches the views of one pay-item row; PayItemAdapter stores it as the row's tag, so a recycled
 * row skips the findViewById lookups.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.dialogs;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {

    TextView titleView;

    TextView moneyView;

    TextView discountView;

    CheckBox checkBox;

    ImageView flagView;

    final PayItemAdapter adapter;


    ItemViewHolder(PayItemAdapter payitemadapter) {

        adapter = payitemadapter;

    }
}
