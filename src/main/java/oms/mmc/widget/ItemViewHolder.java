/*
 * Caches one list row's child views; it is stored as the row view's tag so recycled rows skip the
 * view lookups.
 */
package oms.mmc.widget;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 列表项的视图
 *
 */
final class ItemViewHolder {
    final PayItemAdapter owner;
    TextView titleView;
    TextView moneyView;
    ImageView flagView;
    TextView discountView;
    CheckBox checkBox;

    ItemViewHolder(PayItemAdapter adapter) {
        owner = adapter;
    }

}
