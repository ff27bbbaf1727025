/*
 * Caches a guide row's image and button so reused rows skip view lookups; the byte argument is
 * ignored and only selects the package-visible constructor.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.widget.Button;
import android.widget.ImageView;

final class GuideViewHolder {
    Button button;
    ImageView image;

    final GuideAdapter adapter;

    private GuideViewHolder(GuideAdapter adapter) {
        this.adapter = adapter;
    }

    GuideViewHolder(GuideAdapter adapter, byte marker) {
        this(adapter);
    }
}
