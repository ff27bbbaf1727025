/*
 * Counts how many of the four pillar branches, the day branch included, equal the target branch
 * looked up by the day stem, giving 0..4.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac;

import oms.mmc.numerology.Lunar;

/**
 * 以日干查表，统计年、月、日、时支与目标地支相同的个数<br>
 *
 */
public final class DayStemMatch {
    public static int[] matchTable = {6, 8, 6, 8, 6, 4, 9, 10, 0, 8};

    public static int countMatches(Lunar luanr) {
        int num = 0;
        int day = GanZhiIndex.getDayGanIndex(luanr);
        int year = GanZhiIndex.getYearZhiIndex(luanr);
        int month = GanZhiIndex.getMonthZhiIndex(luanr);
        int today = GanZhiIndex.getDayZhiIndex(luanr);
        int hour = GanZhiIndex.getTimeZhiIndex(luanr);
        // Day stem 0..9 indexes the table; e.g. stem 5 gives target 4, so year 4 and hour 4 count
        // 2.
        int target = matchTable[day];
        if (year == target) {
            num++;
        }
        if (month == target) {
            num++;
        }
        if (today == target) {
            num++;
        }
        if (hour == target) {
            num++;
        }
        return num;
    }
}
