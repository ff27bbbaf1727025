/*
 * Counts how many of the four pillar branches, the year branch included, equal the target that the
 * year branch looks up in matchTable, giving 0..4.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac;

import oms.mmc.numerology.Lunar;

/**
 * 以年支查表，统计年、月、日、时支与目标地支相同的个数<br>
 *
 */
public final class YearBranchMatch {
    /**
     * Maps each branch index i to (9 - i) mod 12; e.g. 10 gives 11 and 3 gives 6.
     */
    public static int[] matchTable = {9, 8, 7, 6, 5, 4, 3, 2, 1, 0, 11, 10};

    public static int countMatches(Lunar luanr) {
        int num = 0;
        int year = GanZhiIndex.getYearZhiIndex(luanr);
        int month = GanZhiIndex.getMonthZhiIndex(luanr);
        int day = GanZhiIndex.getDayZhiIndex(luanr);
        int time = GanZhiIndex.getTimeZhiIndex(luanr);
        int target = matchTable[year];
        if (year == target) {
            num++;
        }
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
