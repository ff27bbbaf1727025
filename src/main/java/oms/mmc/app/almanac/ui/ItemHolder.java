/*
 * Caches a day cell's three TextViews; the holder is stored as the cell view's tag.
 */
package oms.mmc.app.almanac.ui;

import android.widget.TextView;

final class ItemHolder {
    final CalendarGridAdapter adapter;
    TextView dayText;
    TextView lunarText;
    TextView holidayText;

    ItemHolder(CalendarGridAdapter adapter) {
        this.adapter = adapter;
    }
}
