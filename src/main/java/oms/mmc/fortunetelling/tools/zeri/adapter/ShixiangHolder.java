/*
 * Caches one Shixiang row's title, analysis and checkbox views so getView skips findViewById on
 * recycled rows.
 */
package oms.mmc.fortunetelling.tools.zeri.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * @description view的holder的对象
 */
final class ShixiangHolder {
    final ShixiangAdapter adapter;

    TextView titleView;

    TextView analysisView;

    CheckBox checkBox;

    ShixiangHolder(ShixiangAdapter adapter) {
        this.adapter = adapter;
    }
}
