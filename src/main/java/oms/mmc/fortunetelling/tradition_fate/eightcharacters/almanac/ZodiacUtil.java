/*
 * Builds a status string for a chart from ShiShen codes and xyNumber, and returns the three trine
 * animals for a lunar animal index as icons or names. getLuckyStatus reads the four pillars
 * through GanZhiIndex, maps the year, month and hour stems and the stems HiddenStems gives for all
 * four branches to codes against the day stem, and turns how codes 6 and 7 occur into one digit.
 * Another digit comes from BaziChartBuilder tables keyed by xyNumber. The trine methods share
 * trineSlots.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac;

import android.content.Context;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.bazi.BaziChartBuilder;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.Lunar;

/**
 * 生肖管理类<br>
 */
public final class ZodiacUtil {
    // 生肖图片
    private static int[] zodiacIconIds = {
            R.drawable.eightcharacters_zodiac_shu, R.drawable.eightcharacters_zodiac_niu,
            R.drawable.eightcharacters_zodiac_hu, R.drawable.eightcharacters_zodiac_tu,
            R.drawable.eightcharacters_zodiac_long, R.drawable.eightcharacters_zodiac_she,
            R.drawable.eightcharacters_zodiac_ma, R.drawable.eightcharacters_zodiac_yang,
            R.drawable.eightcharacters_zodiac_hou, R.drawable.eightcharacters_zodiac_ji,
            R.drawable.eightcharacters_zodiac_gou, R.drawable.eightcharacters_zodiac_zhu};
    /**
     * Row i lists branch i first and then the other two members of its group, so slot 0 is always
     * the lunar animal itself; e.g. row 4 is {4, 0, 8}.
     */
    private static int[][] trineSlots = {{0, 4, 8}, {1, 5, 9}, {2, 6, 10}, {3, 7, 11}, {4, 0, 8},
            {5, 1, 9}, {6, 2, 10}, {7, 3, 11}, {8, 0, 4}, {9, 1, 5}, {10, 2, 6}, {11, 3, 7}};

    /**
     * Returns the favorableElement value computed by a new WuXingStrength for this chart; no
     * drawable table is read.
     */
    public static int getZodiacIcon(Context context, Lunar lunar) {
        WuXingStrength wxStrength = new WuXingStrength(lunar, context);
        return wxStrength.favorableElement;
    }

    /**
     * 根据命局十神与喜用神五行计算三位状态串
     *
     * @param lunar
     * @param xyNumber 喜用神五行
     * @return
     */
    public static String getLuckyStatus(Lunar lunar, int xyNumber) {
        int i;
        // First digit: 1 when CycleIndex gives 60 or more, else 0.
        int huatou_number = CycleIndex.getIndex(lunar) >= 60 ? 1 : 0;
        int yearGanZhi = GanZhiIndex.getYearGanIndex(lunar); //天干
        int monthGanZhi = GanZhiIndex.getMonthGanIndex(lunar);
        int loopGanZhi = GanZhiIndex.getDayGanIndex(lunar);
        int loopTimeGanZhi = GanZhiIndex.getTimeGanIndex(lunar);
        int yearBranches = GanZhiIndex.getYearZhiIndex(lunar); //地支
        int monthBranches = GanZhiIndex.getMonthZhiIndex(lunar);
        int loopBranches = GanZhiIndex.getDayZhiIndex(lunar);
        int loopTimeBranches = GanZhiIndex.getTimeZhiIndex(lunar);
        // Stem codes for year, month and hour against the day stem; the day stem is the reference
        // and gets no code.
        int yearShiShen = ShiShenTable.getShiShenIndex(loopGanZhi, yearGanZhi);
        int monthShiShen = ShiShenTable.getShiShenIndex(loopGanZhi, monthGanZhi);
        int loopTimeShiShen = ShiShenTable.getShiShenIndex(loopGanZhi, loopTimeGanZhi);
        int yearBranchHiddenStem[] = HiddenStems.getStemsOfBranch(yearBranches);
        int monthBranchHiddenStem[] = HiddenStems.getStemsOfBranch(monthBranches);
        int loopBranchHiddenStem[] = HiddenStems.getStemsOfBranch(loopBranches);
        int loopTimeBranchHiddenStem[] = HiddenStems.getStemsOfBranch(loopTimeBranches);
        int yearBranchShiShen[] = ShiShen.mapShiShenIndices(loopGanZhi, yearBranchHiddenStem);
        int monthBranchShiShen[] = ShiShen.mapShiShenIndices(loopGanZhi, monthBranchHiddenStem);
        int loopBranchShiShen[] = ShiShen.mapShiShenIndices(loopGanZhi, loopBranchHiddenStem);
        int loopTimeBranchShiShen[] = ShiShen.mapShiShenIndices(loopGanZhi, loopTimeBranchHiddenStem);
        // num13 totals every 6 or 7 across all four branch arrays and the three stem codes.
        int num13 = 0;
        for (i = 0; i < yearBranchShiShen.length; i++) {
            if (isSixOrSeven(yearBranchShiShen[i])) {
                num13++;
            }
        }
        for (i = 0; i < monthBranchShiShen.length; i++) {
            if (isSixOrSeven(monthBranchShiShen[i])) {
                num13++;
            }
        }
        for (i = 0; i < loopBranchShiShen.length; i++) {
            if (isSixOrSeven(loopBranchShiShen[i])) {
                num13++;
            }
        }
        for (i = 0; i < loopTimeBranchShiShen.length; i++) {
            if (isSixOrSeven(loopTimeBranchShiShen[i])) {
                num13++;
            }
        }
        if (isSixOrSeven(yearShiShen)) {
            num13++;
        }
        if (isSixOrSeven(monthShiShen)) {
            num13++;
        }
        if (isSixOrSeven(loopTimeShiShen)) {
            num13++;
        }
        int shiShenResult;
        // The labelled block lets the pairing loops leave with break check as soon as one match
        // sets the result to 1, skipping the final 0.
        check:
        {
            // e.g. two 6 codes in branch arrays plus a 7 on both the month and hour stems make
            // num13 4, so the result is 1.
            if (num13 >= 4) {
                shiShenResult = 1;
            } else {
                // num14 counts stems coded 6 and num15 stems coded 7; two or more of either gives
                // 1 through the else branch.
                int num14 = 0;
                if (isSixCode(yearShiShen)) {
                    num14 = 1;
                }
                if (isSixCode(monthShiShen)) {
                    num14++;
                }
                if (isSixCode(loopTimeShiShen)) {
                    num14++;
                }
                int num15 = 0;
                if (isSevenCode(yearShiShen)) {
                    num15 = 1;
                }
                if (isSevenCode(monthShiShen)) {
                    num15++;
                }
                if (isSevenCode(loopTimeShiShen)) {
                    num15++;
                }
                if (num14 < 2 && num15 < 2) {
                    // Otherwise a pillar scores when a branch code repeats its own stem's code, 6
                    // with 6 or 7 with 7; only the year, month and hour pillars are paired, and
                    // the day branch adds only to num13.
                    for (i = 0; i < yearBranchShiShen.length; i++) {
                        int code = yearBranchShiShen[i];
                        if (isSixCode(code) && isSixCode(yearShiShen)) {
                            shiShenResult = 1;
                            break check;
                        }
                        if (isSevenCode(code) && isSevenCode(yearShiShen)) {
                            shiShenResult = 1;
                            break check;
                        }
                    }
                    for (i = 0; i < monthBranchShiShen.length; i++) {
                        int code = monthBranchShiShen[i];
                        if (isSixCode(code) && isSixCode(monthShiShen)) {
                            shiShenResult = 1;
                            break check;
                        }
                        if (isSevenCode(code) && isSevenCode(monthShiShen)) {
                            shiShenResult = 1;
                            break check;
                        }
                    }
                    for (i = 0; i < loopTimeBranchShiShen.length; i++) {
                        int code = loopTimeBranchShiShen[i];
                        if (isSixCode(code) && isSixCode(loopTimeShiShen)) {
                            shiShenResult = 1;
                            break check;
                        }
                        if (isSevenCode(code) && isSevenCode(loopTimeShiShen)) {
                            shiShenResult = 1;
                            break check;
                        }
                    }
                    // Reached only when no pair matched.
                    shiShenResult = 0;
                } else {
                    shiShenResult = 1;
                }
            }
        }
        int dayGan = GanZhiIndex.getDayGanIndex(lunar); //取日天干索引
        // xyNumHelpGod becomes fiveElementOrder at the last index where emptyIntArrayTwo equals
        // xyNumber, and stays 0 if none does.
        int[] emptyArr = BaziChartBuilder.emptyIntArrayTwo;
        int xyNumHelpGod = 0;
        for (i = 0; i < emptyArr.length; i++) {
            if (xyNumber == emptyArr[i]) {
                xyNumHelpGod = BaziChartBuilder.fiveElementOrder[i]; //取得对应的忌神五行
            }
        }
        com.nostra13.universalimageloader.utils.L.i("喜用神五行：" + xyNumber + " 喜用忌神：" + xyNumHelpGod);
        // Third digit: -1 by default, 1 when any stem in xyNumber's row of emptyIntTable codes 6
        // or 7 against the day stem, and 0 when any stem in xyNumHelpGod's row does; that loop
        // runs second, so 0 wins over 1.
        int xiYongResult = -1;
        // xyNumber must be a valid row index of emptyIntTable.
        int[] xyNumArr = BaziChartBuilder.emptyIntTable[xyNumber]; //取得喜用组合天干
        int[] ijNumArr = BaziChartBuilder.emptyIntTable[xyNumHelpGod]; //取得喜用忌神组合天干
        for (i = 0; i < xyNumArr.length; i++) {
            if (isSixOrSeven(ShiShenTable.getShiShenIndex(dayGan, xyNumArr[i]))) {
                xiYongResult = 1;
            }
        }
        for (i = 0; i < ijNumArr.length; i++) {
            if (isSixOrSeven(ShiShenTable.getShiShenIndex(dayGan, ijNumArr[i]))) {
                xiYongResult = 0;
            }
        }
        // Concatenates the three digits, e.g. "110"; a -1 third part makes the text "01-1", four
        // characters long.
        return "" + huatou_number + shiShenResult + xiYongResult;
    }

    /**
     * Both codes count here; isSixCode and isSevenCode below test them separately.
     */
    private static boolean isSixOrSeven(int value) {
        return value == 6 || value == 7;
    }

    /**
     * 取得三合生肖图标<br>
     *
     * @param lunar
     * @return
     */
    public static int[] getTrineAnimals(Lunar lunar) {
        int trineIcons[] = new int[3];
        int animalIndex = lunar.getAnimal();
        // animalIndex must be 0..11; the three slots become icons in group order.
        int slots[] = trineSlots[animalIndex];
        for (int i = 0; i < slots.length; i++) {
            int idx = slots[i];
            trineIcons[i] = zodiacIconIds[idx];
        }
        return trineIcons;
    }

    private static boolean isSixCode(int code) {
        return code == 6;
    }

    private static boolean isSevenCode(int code) {
        return code == 7;
    }

    /**
     * 取得三合生肖名称<br>
     *
     * @param context
     * @param lunar
     * @return
     */
    public static String[] getTrineAnimalNames(Context context, Lunar lunar) {
        String trineNames[] = new String[3];
        int animalIndex = lunar.getAnimal();
        int slots[] = trineSlots[animalIndex];
        for (int i = 0; i < slots.length; i++) {
            int idx = slots[i];
            String animalName = Lunar.getAnimal(context, idx);
            // Only the first name, the chart's own animal, is wrapped in the
            // eightcharacters_nide_shengxiao format string; the other two stay bare.
            if (i == 0) {
                trineNames[i] = String
                        .format(context.getString(R.string.eightcharacters_nide_shengxiao), animalName);
            } else {
                trineNames[i] = animalName;
            }
        }
        return trineNames;
    }

}
