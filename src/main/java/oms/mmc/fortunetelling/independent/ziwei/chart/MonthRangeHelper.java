/*
 * Finds the first solar day of the lunar month before, after or at a reference date, or of today's
 * lunar month. shiftLunarMonth converts the date to lunar and picks the target lunar year and
 * month, wrapping at the year ends. buildMonthRange turns the first day of that month back into a
 * solar date and formats it as "y-m-d~y-m-d". Only the part before "~" is parsed back into the
 * returned Calendar.
 */
package oms.mmc.fortunetelling.independent.ziwei.chart;

import java.util.Calendar;

import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;

public final class MonthRangeHelper {
    /**
     * Mutates cal when subtractDay is set. The month is printed 1-based, so a January Calendar
     * prints 1.
     */
    private static String formatDate(Calendar cal, boolean subtractDay) {
        if (subtractDay) {
            cal.add(Calendar.DATE, -1);
        }
        int m = cal.get(Calendar.MONTH) + 1;
        int d = cal.get(Calendar.DATE);
        return String.format("%d-%d-%d", cal.get(Calendar.YEAR), m, d);
    }

    private static StringBuilder buildMonthRange(int month, int year) {
        final StringBuilder sb = new StringBuilder();
        // Month values above 12 are reduced by 12 before conversion; for example, 14 becomes 2.
        if (month > 12) month -= 12;
        Calendar start = CalendarUtil.lunarToSolar(year, month, 1);
        Calendar end = CalendarUtil.lunarToSolar(year, month, 1);
        // The second part is the day before the converted date, because formatDate moves end back
        // one day.
        return sb.append(formatDate(start, false) + "~" + formatDate(end, true));
    }

    /**
     * Resolve calendar for previous/current/next lunar month boundary.
     *
     * @param direction -1=month before the reference month, 0=current month of today,
     *                  1=month after the reference month, 2=month of the reference calendar
     * @param currentCal reference calendar
     * @return Calendar whose field values reflect the computed month-start date;
     *         today's date for any other direction
     */
    public static Calendar shiftLunarMonth(int direction, Calendar currentCal) {
        Calendar newDate = Calendar.getInstance();
        StringBuilder range = null;

        switch (direction) {
            case -1: {
                Lunar lunar = CalendarUtil.solarToLunar(currentCal);
                // The first lunar month wraps to the twelfth month of the previous lunar year.
                if (lunar.getLunarMonth() == 1) {
                    range = buildMonthRange(12, lunar.getLunarYear() - 1);
                } else {
                    range = buildMonthRange(lunar.getLunarMonth() - 1, lunar.getLunarYear());
                }
                break;
            }
            case 1: {
                Lunar lunar = CalendarUtil.solarToLunar(currentCal);
                // The twelfth lunar month wraps to the first month of the next lunar year.
                if (lunar.getLunarMonth() == 12) {
                    range = buildMonthRange(1, lunar.getLunarYear() + 1);
                } else {
                    range = buildMonthRange(lunar.getLunarMonth() + 1, lunar.getLunarYear());
                }
                break;
            }
            case 2: {
                Lunar lunar = CalendarUtil.solarToLunar(currentCal);
                range = buildMonthRange(lunar.getLunarMonth(), lunar.getLunarYear());
                break;
            }
            case 0: {
                // Reads today's date, not currentCal.
                Lunar lunar = CalendarUtil.solarToLunar(newDate);
                range = buildMonthRange(lunar.getLunarMonth(), lunar.getLunarYear());
                break;
            }
        }

        if (range != null) {
            // ymd holds the year, month and day of the range start as strings.
            String[] ymd = range.toString().split("~")[0].split("-");
            // Only the date fields change, so the result keeps the current time of day.
            // Calendar.MONTH is 0-based, hence the -1.
            newDate.set(Calendar.MONTH, Integer.parseInt(ymd[1]) - 1);
            newDate.set(Calendar.DATE, Integer.parseInt(ymd[2]));
            newDate.set(Calendar.YEAR, Integer.parseInt(ymd[0]));
        }
        return newDate;
    }
}
