/*
 * Holds the views of one pay row, kept as the row view's tag by MultiPayAdapter.getView so that
 * recycled rows skip repeated findViewById calls.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.dialogs;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
    final MultiPayAdapter adapter;
    TextView titleText;
    TextView moneyText;
    TextView discountText;
    CheckBox checkBox;
    ImageView flagImage;

    ViewHolder(MultiPayAdapter adapter) {
        this.adapter = adapter;
    }
}
