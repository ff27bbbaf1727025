/*
 * Returns 1 when the hour branch equals the target branch looked up by the day branch, else 0.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac;

import oms.mmc.numerology.Lunar;

/**
 * 以日支查表，判断时支是否与目标地支相同<br>
 *
 */
public final class HourBranchMatch {
    public static int[] matchTable = {9, 6, 3, 0, 9, 6, 3, 0, 9, 6, 3, 0};

    public static int isMatch(Lunar luanr) {
        int num = 0;
        // hour is the day branch index 0..11, which keys matchTable.
        int hour = GanZhiIndex.getDayZhiIndex(luanr);
        int time = GanZhiIndex.getTimeZhiIndex(luanr);
        int target = matchTable[hour];
        if (time == target) {
            num = 1;
        }
        return num;
    }
}
