/*
 * Holds the views of one page in the year-based detail pager: a year label plus title, date, info
 * and chart views, so lookups happen once per page.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.widget.TextView;

import oms.mmc.fortunetelling.independent.ziwei.view.MingPanView;

final class LiuNianYearDetailHolder {
    TextView dateText;
    TextView infoText;
    MingPanView mingPanView;
    TextView titleText;
    TextView yearText;
    final LiuNianDetailPagerFragmentYear yearFragment;

    LiuNianYearDetailHolder(LiuNianDetailPagerFragmentYear yearFragment) {
        this.yearFragment = yearFragment;
    }
}
