/*
 * Relates a birth chart's day stem to the stem of a given year. The result is either a raw
 * relation index or a localized sentence for the yearly analysis.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac;

import android.content.Context;

import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.ShiShenTable;

public final class LiuNianAnalysis {

    /**
     * Same contents as ShiShenTable.shiShenTable: the row is the day stem and the column is the
     * year stem.
     */
    static final int[][] relationTable = {
            {0, 1, 3, 2, 5, 4, 7, 6, 9, 8},
            {1, 0, 2, 3, 4, 5, 6, 7, 8, 9},
            {9, 8, 0, 1, 3, 2, 5, 4, 7, 6},
            {8, 9, 1, 0, 2, 3, 4, 5, 6, 7},
            {7, 6, 9, 8, 0, 1, 3, 2, 5, 4},
            {6, 7, 8, 9, 1, 0, 2, 3, 4, 5},
            {5, 4, 7, 6, 9, 8, 0, 1, 3, 2},
            {4, 5, 6, 7, 8, 9, 1, 0, 2, 3},
            {3, 2, 5, 4, 7, 6, 9, 8, 0, 1},
            {2, 3, 4, 5, 6, 7, 8, 9, 1, 0}
    };

    /**
     * The result is a relation index from 0 to 9, not a graded score; a year stem equal to the day
     * stem gives 0.
     */
    public static int getRelationScore(Lunar birthday, int year) {
        int birthGanIndex = GanZhiIndex.getDayGanIndex(birthday);
        int yearCyclical = Lunar.getCyclicalYear(year);
        int yearGanIndex = Lunar.getTianGanIndex(yearCyclical);
        return relationTable[birthGanIndex][yearGanIndex];
    }

    public static String getLiuNianAnalysis(Context context, Lunar birthday, int year) {
        int birthGanIndex = GanZhiIndex.getDayGanIndex(birthday);
        int yearCyclical = Lunar.getCyclicalYear(year);
        int yearGanIndex = Lunar.getTianGanIndex(yearCyclical);

        String template = context.getString(R.string.eightcharacters_liunian_fenxi_message);
        // This ShiShenTable is the imported oms.mmc.numerology class, because a single-type import
        // shadows the same-named class in this package.
        String shiShen = ShiShenTable.getShiShen(context, birthGanIndex, yearGanIndex);
        return String.format(template, year, shiShen);
    }
}
