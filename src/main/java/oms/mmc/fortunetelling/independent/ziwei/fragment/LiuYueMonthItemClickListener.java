/*
 * Puts the monthly fragment into paid mode for the record picked in the dialog. It stores the
 * record's start and end times, derives the lunar month of each, and sets the shown date from the
 * start time. It then refreshes and closes the dialog.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.view.View;
import android.widget.AdapterView;

import java.util.Calendar;
import java.util.List;

import oms.mmc.fortunetelling.independent.ziwei.liuyue.PayRecord;
import oms.mmc.fortunetelling.independent.ziwei.chart.MonthRangeHelper;
import oms.mmc.fortunetelling.independent.ziwei.view.PaidRecordDialog;
import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;

final class LiuYueMonthItemClickListener implements AdapterView.OnItemClickListener {
    final LiuYueFragment fragment;
    PaidRecordDialog dialog;
    private List<PayRecord> months;

    public LiuYueMonthItemClickListener(LiuYueFragment fragment, PaidRecordDialog dialog, List<PayRecord> l) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.months = l;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.fragment.paidMode = true;
        // position indexes the same list the dialog's adapter shows, so row and record match.
        PayRecord pr = this.months.get(position);
        this.fragment.paidUntilMillis = pr.startTime;
        this.fragment.backUntilMillis = pr.endTime;

        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(this.fragment.paidUntilMillis);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(this.fragment.backUntilMillis);

        // The start-time calendar is passed to MonthRangeHelper with offset 2, and its result
        // replaces the fragment's currentDate.
        this.fragment.currentDate = MonthRangeHelper.shiftLunarMonth(2, cal1);
        Lunar lunar1 = CalendarUtil.solarToLunar(cal1);
        Lunar lunar2 = CalendarUtil.solarToLunar(cal2);
        // Both months come from solar-to-lunar conversion of the two times, so a start and end
        // within one lunar month give equal values.
        this.fragment.paidLunarMonth = lunar1.getLunarMonth();
        this.fragment.backLunarMonth = lunar2.getLunarMonth();
        // refresh runs only after every paid-mode field is set, so it reads a complete state.
        this.fragment.refresh();

        this.dialog.dismiss();
    }
}
