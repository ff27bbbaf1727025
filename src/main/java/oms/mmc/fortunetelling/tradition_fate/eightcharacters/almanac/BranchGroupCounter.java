/*
 * Counts how many year, month and hour stems fall in a two-stem group that the day stem picks from
 * one of two tables.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac;

import oms.mmc.numerology.Lunar;

/**
 * 以日干取天干组，统计年、月、时干落在组内的次数<br>
 *
 */
public final class BranchGroupCounter {
    public static int[][] groupsA = {{4, 5}, {4, 5}, {6, 7}, {6, 7}, {8, 9}, {8, 9},
            {0, 1}, {0, 1}, {2, 3}, {2, 3}};
    public static int[][] groupsB = {{6, 7}, {6, 7}, {8, 9}, {8, 9}, {0, 1}, {0, 1},
            {2, 3}, {2, 3}, {4, 5}, {4, 5}};

    public static int countGroupMatches(Lunar lunar, int mode) {
        int num = 0;
        int year = GanZhiIndex.getYearGanIndex(lunar);
        int month = GanZhiIndex.getMonthGanIndex(lunar);
        int day = GanZhiIndex.getDayGanIndex(lunar);
        int hour = GanZhiIndex.getTimeGanIndex(lunar);
        int[] groups = new int[0];
        // Mode 0 reads groupsB, 1 reads groupsA, and any other mode keeps the empty array and
        // returns 0; e.g. mode 1 with day stem 2 gives {6, 7}, so year 6, month 7 and hour 3 count
        // 2.
        if (mode == 0) {
            groups = groupsB[day];
        } else if (mode == 1) {
            groups = groupsA[day];
        }
        for (int i = 0; i < groups.length; i++) {
            if (year == groups[i]) {
                num++;
            }
            if (month == groups[i]) {
                num++;
            }
            if (hour == groups[i]) {
                num++;
            }
        }
        return num;
    }

}
