/*
 * Counts how many of the four pillar branches equal the target branch that the day stem selects
 * from matchTable, giving 0..4.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac;

import oms.mmc.numerology.Lunar;

/**
 * 以日干查表，统计年、月、日、时支与目标地支相同的个数<br>
 *
 */
public final class MonthStemMatch {
    public static int[] matchTable = {0, 5, 3, 8, 3, 8, 6, 11, 9, 3};

    public static int countMatches(Lunar luanr) {
        int num = 0;
        int month = GanZhiIndex.getDayGanIndex(luanr);
        int year = GanZhiIndex.getYearZhiIndex(luanr);
        int mouth = GanZhiIndex.getMonthZhiIndex(luanr);
        int day = GanZhiIndex.getDayZhiIndex(luanr);
        int time = GanZhiIndex.getTimeZhiIndex(luanr);
        // month holds the day stem index 0..9 and mouth the month branch; e.g. stem 7 gives target
        // 11.
        int target = matchTable[month];
        if (year == target) {
            num++;
        }
        if (mouth == target) {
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
