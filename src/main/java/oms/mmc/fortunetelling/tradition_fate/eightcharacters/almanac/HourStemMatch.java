/*
 * Counts how many of the year and month branches equal the target branch looked up by the day
 * branch, giving 0..2.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac;

import oms.mmc.numerology.Lunar;

/**
 * 以日支查表，统计年、月支与目标地支相同的个数<br>
 *
 */
public final class HourStemMatch {
    public static int[] matchTable = {9, 6, 3, 0, 9, 6, 3, 0, 9, 6, 3, 0};

    public static int countMatches(Lunar luanr) {
        int num = 0;
        int year = GanZhiIndex.getYearZhiIndex(luanr);
        int mouth = GanZhiIndex.getMonthZhiIndex(luanr);
        int hour = GanZhiIndex.getDayZhiIndex(luanr);
        // Same values as DayBranchMatch.matchTable; e.g. day branch 3 gives target 0.
        int target = matchTable[hour];
        if (year == target) {
            num++;
        }
        if (mouth == target) {
            num++;
        }
        return num;
    }
}
