/*
 * Turns lunar data into display text and a stem-relation value for the almanac screens. Dates are
 * converted with CalendarUtil, stems come from GanZhiIndex and relations come from ShiShenTable.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac;

import android.content.Context;

import java.util.Calendar;

import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;

public final class CalendarTextHelper {

    /**
     * Looks up the relation table with the child's day stem as the row and the month's stem as the
     * column, so the result is a table value from 0 to 9 rather than a graded score.
     */
    public static int getCompatibilityScore(Lunar childLunar, Lunar monthLunar) {
        int dayGan = GanZhiIndex.getDayGanIndex(childLunar);
        int monthGan = GanZhiIndex.getMonthGanIndex(monthLunar);
        return ShiShenTable.getShiShenIndex(dayGan, monthGan);
    }

    public static String formatShortDate(Calendar calendar, boolean subtractDay) {
        if (subtractDay) {
            // This moves the caller's calendar back in place, so the caller sees the change; for
            // example, the 1st of March becomes the last day of February and formats as "2.28" or
            // "2.29".
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return String.format("%d.%d", month, day);
    }

    public static String[] getMonthRangeInfo(Context context, Lunar monthLunar) {
        int year = monthLunar.getLunarYear();
        int month = monthLunar.getLunarMonth();
        Calendar startDate = CalendarUtil.lunarToSolar(year, month, 1);

        // Start of the following lunar month
        int endMonth = month >= 12 ? month - 11 : month + 1;
        // A twelfth month rolls over to month 1 of the next lunar year, while month 5 simply gives
        // month 6 of the same year.
        int endYear = month >= 12 ? year + 1 : year;
        Calendar endDate = CalendarUtil.lunarToSolar(endYear, endMonth, 1);

        String dateRange = "("
                + EightCharFormatter.formatMonthDay(context, startDate, false)
                + "~"
                + EightCharFormatter.formatMonthDay(context, endDate, true)
                + ")";

        String monthName = Lunar.getLunarMonthString(context, monthLunar);
        String fullMonthName = context.getResources()
                .getString(R.string.eightcharacters_nongli) + monthName;

        // Index 0 holds the prefixed lunar month name. Index 1 holds the bracketed solar range
        // from the first day of this lunar month to the first day of the next.
        return new String[]{fullMonthName, dateRange};
    }
}
