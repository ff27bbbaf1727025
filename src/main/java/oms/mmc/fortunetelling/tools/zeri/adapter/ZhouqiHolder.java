/*
 * Caches a ZhouqiAdapter row's text view and checkbox so recycled rows skip findViewById.
 */
package oms.mmc.fortunetelling.tools.zeri.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * @description view的holder的对象
 */
final class ZhouqiHolder {
    final ZhouqiAdapter adapter;

    TextView textView;

    CheckBox checkBox;

    ZhouqiHolder(ZhouqiAdapter adapter) {
        this.adapter = adapter;
    }
}
