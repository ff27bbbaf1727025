/*
 * Leaves paid mode and returns to the default month. currentDate is rebuilt by MonthRangeHelper
 * with offset 0 and no calendar, backLunarMonth goes back to -1, and the view refreshes.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.view.View;

import oms.mmc.fortunetelling.independent.ziwei.chart.MonthRangeHelper;

final class LiuYueResetClickListener implements View.OnClickListener {
    final LiuYueFragment fragment;

    LiuYueResetClickListener(LiuYueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.paidMode = false;
        this.fragment.currentDate = MonthRangeHelper.shiftLunarMonth(0, null);
        this.fragment.backLunarMonth = -1;
        this.fragment.refresh();
    }
}
