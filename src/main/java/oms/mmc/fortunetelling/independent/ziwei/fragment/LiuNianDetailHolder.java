/*
 * Holds the title, date, info text and chart view of one page in the yearly detail pager, so each
 * page's views are looked up only once.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.widget.TextView;

import oms.mmc.fortunetelling.independent.ziwei.view.MingPanView;

final class LiuNianDetailHolder {
    TextView dateText;
    TextView infoText;
    MingPanView mingPanView;
    TextView titleText;
    final LiuNianDetailPagerFragment fragment;

    LiuNianDetailHolder(LiuNianDetailPagerFragment fragment) {
        this.fragment = fragment;
    }
}
