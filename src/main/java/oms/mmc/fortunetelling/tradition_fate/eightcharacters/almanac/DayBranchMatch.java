/*
 * Counts how many of the year, month and hour branches equal the target branch that the day branch
 * selects from matchTable, giving 0..3.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac;

import oms.mmc.numerology.Lunar;

/**
 * 以日支查表，统计年、月、时支与目标地支相同的个数<br>
 *
 */
public final class DayBranchMatch {
    public static int[] matchTable = {9, 6, 3, 0, 9, 6, 3, 0, 9, 6, 3, 0};

    public static int countMatches(Lunar luanr) {
        int num = 0;
        int year = GanZhiIndex.getYearZhiIndex(luanr);
        int month = GanZhiIndex.getMonthZhiIndex(luanr);
        int day = GanZhiIndex.getDayZhiIndex(luanr);
        int time = GanZhiIndex.getTimeZhiIndex(luanr);
        // Day branch 0..11 indexes the table, e.g. day 1 gives target 6; the day branch itself is
        // never compared.
        int target = matchTable[day];
        if (year == target) {
            num++;
        }
        if (month == target) {
            num++;
        }
        if (time == target) {
            num++;
        }
        return num;
    }
}
