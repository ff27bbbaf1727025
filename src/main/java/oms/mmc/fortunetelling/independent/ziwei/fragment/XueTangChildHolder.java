/*
 * Caches a child row's title and analysis text views so reused rows skip lookups.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.widget.TextView;

final class XueTangChildHolder {
    TextView analysisText;
    TextView titleText;
    final XueTangFragment fragment;

    XueTangChildHolder(XueTangFragment fragment) {
        this.fragment = fragment;
    }
}
