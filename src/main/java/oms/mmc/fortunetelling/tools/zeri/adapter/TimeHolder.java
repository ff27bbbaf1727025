/*
 * Caches the single text view of a TimeAdapter row for reuse.
 */
package oms.mmc.fortunetelling.tools.zeri.adapter;

import android.widget.TextView;

/**
 * @description view的holder的对象
 */
final class TimeHolder {
    final TimeAdapter adapter;

    TextView textView;

    TimeHolder(TimeAdapter adapter) {
        this.adapter = adapter;
    }
}
