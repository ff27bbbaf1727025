/*
 * Counts how many of the month, day and hour branches equal the target branch looked up by the
 * year branch, giving 0..3.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac;

import oms.mmc.numerology.Lunar;

/**
 * 以年支查表，统计月、日、时支与目标地支相同的个数<br>
 *
 */
public final class MonthBranchMatch {
    public static int[] matchTable = {9, 6, 3, 0, 9, 6, 3, 0, 9, 6, 3, 0};

    public static int countMatches(Lunar luanr) {
        int num = 0;
        int year = GanZhiIndex.getYearZhiIndex(luanr);
        int month = GanZhiIndex.getMonthZhiIndex(luanr);
        int day = GanZhiIndex.getDayZhiIndex(luanr);
        int time = GanZhiIndex.getTimeZhiIndex(luanr);
        // The year branch only keys the table and is not compared; e.g. year 2 gives target 3.
        int target = matchTable[year];
        if (month == target) {
            num++;
        }
        if (day == target) {
            num++;
        }
        if (time == target) {
            num++;
        }
        return num;
    }
}
