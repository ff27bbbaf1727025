/*
 * Caches a group row's title and expand arrow so reused group views skip view lookups.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.widget.ImageView;
import android.widget.TextView;

final class XueTangGroupHolder {
    ImageView indicatorImage;
    TextView titleText;
    final XueTangFragment fragment;

    XueTangGroupHolder(XueTangFragment fragment) {
        this.fragment = fragment;
    }
}
