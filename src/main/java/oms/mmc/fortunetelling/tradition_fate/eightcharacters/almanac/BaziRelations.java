/*
 * Computes relations between the stem and branch indices of a birth chart, and turns them into
 * year lists, levels, codes and display text. Each pair test converts two indices to letters
 * through branchLetters, rejects equal indices, and asks containsAllLetters whether both letters
 * sit in one entry of a fixed table. Chart indices come from GanZhiIndex and ten-god indices from
 * ShiShenTable. The year scans cover the current calendar year and the nine after it, and collect
 * hits in sorted sets. The nine peach-blossom counts from getTaohuaCounts feed the message, list
 * and code methods, whose icon and string arrays share that order.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.PeachItem;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.StartLuckInfo;

public final class BaziRelations {
    /**
     * Twelve rows indexed by animal index, each holding six groups of animal indices, where -1
     * marks an empty slot. describeShengxiao reads the first entry of group 0, and
     * describeClashYears turns a whole group into birth years.
     */
    static int[][][] zodiacRelations = { { { 1 }, { 8, 4 }, { 2, 5, 9, 10, 11 }, { 0, 7 }, { 3 }, { 6 } },
            { { 0 }, { 5, 9 }, { 2, 3, 4, 8, 11 }, { 6, 1 }, { 10 }, { 7 } },
            { { 11 }, { 6, 10 }, { 0, 1, 3, 4, 7, 9 }, { 2 }, { 5 }, { 8 } },
            { { 10 }, { 11, 7 }, { 1, 2, 3, 5, 6, 8 }, { 0, 4 }, { -1 }, { 9 } },
            { { 9 }, { 8, 0 }, { 1, 2, 5, 6, 7, 11 }, { 3, 4 }, { -1 }, { 10 } },
            { { 8 }, { 9, 1 }, { 0, 3, 4, 5, 6, 7, 10 }, { -1 }, { 2 }, { 11 } },
            { { 7 }, { 2, 8 }, { 3, 4, 5, 9, 10, 11 }, { 6 }, { 1 }, { 0 } },
            { { 6 }, { 11, 3 }, { 2, 4, 5, 7, 8, 9 }, { 0 }, { 10 }, { 1 } },
            { { 5 }, { 0, 4 }, { 1, 3, 6, 7, 8, 9, 10 }, { -1 }, { 11 }, { 2 } },
            { { 4 }, { 5, 1 }, { 0, 2, 6, 7, 8, 11 }, { 10, 9 }, { -1 }, { 3 } },
            { { 3 }, { 2, 6 }, { 0, 5, 8, 10, 11 }, { 9 }, { 7, 1 }, { 4 } },
            { { 2 }, { 3, 7 }, { 0, 1, 4, 6, 8, 9, 10 }, { 11 }, { -1 }, { 5 } } };
    /**
     * Positionally matched to the nine counts of getTaohuaCounts, so getTaohuaList can take the
     * icon for category i by the same index.
     */
    static int[] taohuaIcons = new int[] {
            R.drawable.eightcharacters_taohua_tianxi_normal,
            R.drawable.eightcharacters_taohua_hongluan_normal,
            R.drawable.eightcharacters_taohua_qiangnei_normal,
            R.drawable.eightcharacters_taohua_xianchi_normal,
            R.drawable.eightcharacters_taohua_muyu_normal,
            R.drawable.eightcharacters_taohua_zhengyuan_normal,
            R.drawable.eightcharacters_taohua_hongyan_normal,
            R.drawable.eightcharacters_taohua_yumen_normal,
            R.drawable.eightcharacters_taohua_qiangwai_normal};
    // Maps an index to a letter so pairs and triples can be matched as letter sets
    static String[] branchLetters = new String[] { "A", "B", "C",
            "D", "E", "F", "G", "H", "I", "J", "K", "L" };
    static String[] harmonyPairs = new String[] { "05", "16", "27",
            "38", "49" };
    static String[] clashPairs = new String[] { "AF", "BG", "CH", "DI",
            "EJ" };
    static String[] harmPairs = new String[] { "04", "15", "26", "37",
            "48", "59", "60", "71", "82", "93" };
    static String[] destructionPairs = new String[] { "AE", "BF", "CG",
            "DH", "EI", "FJ", "GA", "HB", "IC", "JD" };
    static String[] combinationGroups = new String[] { "01", "211",
            "310", "49", "58", "67" };
    static String[] sixClashPairs = new String[] { "AB", "CL", "DK",
            "EJ", "FI", "GH" };
    static String[] sixHarmPairs = new String[] { "06", "17", "28",
            "39", "410", "510" };
    static String[] breakPairs = new String[] { "AG", "BH", "CI", "DJ",
            "EK", "FK" };
    static String[] threeGroupCodes = new String[] { "113", "37", "26",
            "610", "49", "91", "80", "04" };
    static String[] threeHarmonyTriples = new String[] { "LDH", "CGK",
            "EJB", "IAE" };
    static String[] fourGroupCodes = new String[] { "234", "567", "8910",
            "1101", "4101" };
    static String[] seasonTriples = new String[] { "CDE", "FGH", "IJK",
            "LAB", "EKB" };
    static String[] oppositePairs = new String[] { "07", "16", "25",
            "34", "811", "910" };
    static String[] crossPairs = new String[] { "AH", "BG", "CF", "DE",
            "IL", "JK" };
    static String[] hiddenPairs = new String[] { "AJ", "GD", "IF", "CL",
            "EB", "KG" };

    /**
     * Builds a WuXingStrength for the chart and inserts its favorableName into the wuxing_pipei
     * format string.
     */
    public static String describeWuxingMatch(
            final Context context, final Lunar lunar) {
        final WuXingStrength strength = new WuXingStrength(lunar, context);
        return String
                .format(context
                        .getString(R.string.eightcharacters_wuxing_pipei),
                        strength.favorableName);
    }

    /**
     * Starts from an empty string so index and favorableElement are joined as text, index first,
     * rather than combined by any numeric addition.
     */
    public static String buildYearCode(
            final Context context, final Lunar lunar,
            final int index) {
        final WuXingStrength strength = new WuXingStrength(lunar, context);
        return "" + index + strength.favorableElement;
    }

    /**
     * Returns, in ascending order, each of the ten years from the current year onward that is
     * absent from years. Example: with current year Y and years {Y+1, Y+3}, the result is Y, Y+2,
     * then Y+4 through Y+9, eight values in all. An empty set yields all ten.
     */
    public static List<Integer> complementYears(final Set<Integer> years) {
        final List<Integer> result = new ArrayList<Integer>(0);
        final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // The labelled continue skips the add as soon as the year is found in the set.
        outer: for (int i = 0; i < 10; i++) {
            for (int y : years) {
                if (y == currentYear + i) {
                    continue outer;
                }
            }
            result.add(currentYear + i);
        }
        return result;
    }

    /**
     * Collects years in the next ten whose branch relates to the day branch, plus years whose stem
     * has the wanted ten-god relation to the day stem. The TreeSet sorts the years and removes
     * duplicates, so a year hit by both loops appears once.
     */
    public static Set<Integer> getMatchingYears(
            final Lunar lunar, final int genderType) {
        final Set<Integer> years = new TreeSet<Integer>();
        final int dayZhi = GanZhiIndex.getDayZhiIndex(lunar);
        final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i < 10; i++) {
            final int yearZhi = GanZhiIndex.getZhiIndexOfYear(currentYear
                    + i);
            // Any one of isHarmPair, isBreak or isTriple against the day branch is enough to add
            // the year.
            if (isHarmPair(yearZhi, dayZhi) || isBreak(yearZhi, dayZhi)) {
                years.add(currentYear + i);
            } else if (isTriple(yearZhi, dayZhi)) {
                years.add(currentYear + i);
            }
        }
        final int dayGan = GanZhiIndex.getDayGanIndex(lunar);
        for (int i = 0; i < 10; i++) {
            final int yearGan = GanZhiIndex.getGanIndexByYear(currentYear
                    + i);
            final int index = ShiShenTable.getShiShenIndex(dayGan, yearGan);
            // genderType 1 wants ten-god index 4 or 5 and genderType 0 wants 6 or 7. Any other
            // value adds nothing in this loop.
            if (genderType == 1) {
                if (index == 4 || index == 5) {
                    years.add(currentYear + i);
                }
            } else if (genderType == 0) {
                if (index == 6 || index == 7) {
                    years.add(currentYear + i);
                }
            }
        }
        return years;
    }

    /**
     * True when the two branches form one of the crossPairs entries, in either order. Example: (0,
     * 7) gives "AH", which is an entry, so the result is true. Indices must be 0 to 11 to index
     * branchLetters.
     */
    public static boolean isSixCombination(
            final int zhiA, final int zhiB) {
        final String a = branchLetters[zhiA];
        final String b = branchLetters[zhiB];
        final String str = a + b;
        // Needed because "AA" would pass containsAllLetters against any pair that contains A.
        if (zhiA == zhiB) {
            return false;
        }
        for (int i = 0; i < crossPairs.length; i++) {
            if (containsAllLetters(crossPairs[i], str)) {
                return true;
            }
        }
        return false;
    }

    // True when every letter of target also occurs in base (compared as bit masks)
    private static boolean containsAllLetters(
            final String base, final String target) {
        int mask = 0;
        for (int i = 0; i < base.length(); i++) {
            mask |= 1 << (base.charAt(i) - 'A');
        }
        for (int i = 0; i < target.length(); i++) {
            if ((mask & (1 << (target.charAt(i) - 'A'))) == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * An empty array returns false.
     */
    private static boolean hasPositive(final int[] array) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up the first animal of group 0 in this chart's zodiacRelations row and puts its name,
     * from the oms_mmc_animals array, into the shihe_shengxiao format. lunar.getAnimal() is used
     * as a row index, so it must be 0 to 11.
     */
    public static String describeShengxiao(
            final Context context, final Lunar lunar) {
        final String result = context
                .getString(R.string.eightcharacters_shihe_shengxiao);
        final int animalIndex = lunar.getAnimal();
        final int[] combo = BaziRelations.zodiacRelations[animalIndex][0];
        final String text = String
                .format(result,
                        context.getResources().getStringArray(
                                R.array.oms_mmc_animals)[combo[0]]);
        return text;
    }

    /**
     * Lists each peach-blossom category with a positive count as name, count, the duo suffix and a
     * full-width comma. When no count is positive, the whole text is replaced by the wu_taohua
     * string plus an ASCII comma. Example: counts 2 at index 0 and 1 at index 3 give the message,
     * then fenlei[0] "2" duo "，" fenlei[3] "1" duo.
     */
    public static String describeTaohuaMessage(
            final Context context,
            final Lunar lunar,
            final int genderType) {
        String msg = context
                .getString(R.string.eightcharacters_mingdai_taohua_message);
        final String format = context
                .getString(R.string.eightcharacters_duo);
        final int[] counts = getTaohuaCounts(lunar, genderType);
        final String[] fenlei = context.getResources().getStringArray(
                R.array.eightcharacters_taohua_fenlei);
        // Fixed at nine to match the length of getTaohuaCounts; the fenlei array needs at least
        // nine entries.
        for (int i = 0; i < 9; i++) {
            if (counts[i] > 0) {
                msg = msg + fenlei[i] + counts[i] + format + "，";
            }
        }
        if (!hasPositive(counts)) {
            msg = context.getString(R.string.eightcharacters_wu_taohua)
                    + ",";
        }
        // Drops the final character, which is the trailing full-width comma or the ASCII comma
        // added in the empty case.
        msg = msg.substring(0, msg.length() - 1);
        return msg;
    }

    /**
     * Gathers years in the next ten that meet any of five rules joining the current luck pillar to
     * the natal stems and branches, and to each year's own stem and branch. Every rule only adds
     * to the shared TreeSet, so the rules can run in any order and repeats collapse.
     */
    public static Set<Integer> getRelatedYears(
            final Lunar lunar, final int genderType) {
        final Set<Integer> years = new TreeSet<Integer>();
        final StartLuckInfo startLuckInfo = new StartLuckInfo(lunar,
                genderType);
        // The pillar is chosen by the cycle that covers the current year, or cycle 0 if none does.
        // Lunar.getTianGanIndex and getDiZhiIndex then split it into a stem and a branch index.
        final int cycleIndex = findCycleIndex(lunar, genderType);
        final int cyclePillar = startLuckInfo.yearPillars[cycleIndex];
        final int cycleGan = Lunar.getTianGanIndex(cyclePillar);
        final int cycleZhi = Lunar.getDiZhiIndex(cyclePillar);
        com.nostra13.universalimageloader.utils.L.d("Bazi", "大运天干" + cycleGan + "大运地支" + cycleZhi);
        final int yearGanIndex = GanZhiIndex.getYearGanIndex(lunar);
        final int monthGanIndex = GanZhiIndex.getMonthGanIndex(lunar);
        final int dayGanIndex = GanZhiIndex.getDayGanIndex(lunar);
        final int timeGanIndex = GanZhiIndex.getTimeGanIndex(lunar);
        final int yearZhiIndex = GanZhiIndex.getYearZhiIndex(lunar);
        final int monthZhiIndex = GanZhiIndex.getMonthZhiIndex(lunar);
        final int dayZhiIndex = GanZhiIndex.getDayZhiIndex(lunar);
        final int timeZhiIndex = GanZhiIndex.getTimeZhiIndex(lunar);
        final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Rule one: when the cycle stem passes isHarmony with any natal stem, a year is added if
        // its branch relates, by isHarmPair or isTriple, to any natal branch or to the cycle
        // branch.
        if (isHarmony(cycleGan, yearGanIndex)
                || isHarmony(cycleGan, monthGanIndex)
                || isHarmony(cycleGan, dayGanIndex)
                || isHarmony(cycleGan, timeGanIndex)) {
            for (int i = 0; i < 10; i++) {
                final int zhiIndex = GanZhiIndex.getZhiIndexOfYear(currentYear
                        + i);
                if (isHarmPair(zhiIndex, yearZhiIndex)
                        || isTriple(zhiIndex, yearZhiIndex)
                        || isHarmPair(zhiIndex, monthZhiIndex)
                        || isTriple(zhiIndex, monthZhiIndex)
                        || isHarmPair(zhiIndex, dayZhiIndex)
                        || isTriple(zhiIndex, dayZhiIndex)
                        || isHarmPair(zhiIndex, timeZhiIndex)
                        || isTriple(zhiIndex, timeZhiIndex)) {
                    years.add(currentYear + i);
                    com.nostra13.universalimageloader.utils.L.d("Bazi", "第一个条件添加年份" + (currentYear + i));
                }
                if (isHarmPair(zhiIndex, cycleZhi)
                        || isTriple(zhiIndex, cycleZhi)) {
                    years.add(currentYear + i);
                    com.nostra13.universalimageloader.utils.L.d("Bazi", "第三个条件添加年份" + (currentYear + i));
                }
            }
        }
        // Rule two: when the cycle branch relates to any natal branch, each year whose stem passes
        // isHarmony with the cycle stem is added.
        if (isHarmPair(cycleZhi, yearZhiIndex)
                || isTriple(cycleZhi, yearZhiIndex)
                || isHarmPair(cycleZhi, monthZhiIndex)
                || isTriple(cycleZhi, monthZhiIndex)
                || isHarmPair(cycleZhi, dayZhiIndex)
                || isTriple(cycleZhi, dayZhiIndex)
                || isHarmPair(cycleZhi, timeZhiIndex)
                || isTriple(cycleZhi, timeZhiIndex)) {
            for (int i = 0; i < 10; i++) {
                final int gan = GanZhiIndex.getGanIndexByYear(currentYear + i);
                if (isHarmony(cycleGan, gan)) {
                    years.add(currentYear + i);
                    com.nostra13.universalimageloader.utils.L.d("Bazi", "第二个条件添加年份" + (currentYear + i));
                }
            }
        }
        // Rule three: a year whose stem passes isHarmony with any natal stem is added when its
        // branch also relates to the cycle branch.
        for (int i = 0; i < 10; i++) {
            final int yearGan = GanZhiIndex.getGanIndexByYear(currentYear + i);
            if (isHarmony(yearGanIndex, yearGan)
                    || isHarmony(monthGanIndex, yearGan)
                    || isHarmony(dayGanIndex, yearGan)
                    || isHarmony(timeGanIndex, yearGan)) {
                final int zhiIndex = GanZhiIndex.getZhiIndexOfYear(currentYear
                        + i);
                if (isHarmPair(zhiIndex, cycleZhi)
                        || isTriple(zhiIndex, cycleZhi)) {
                    years.add(currentYear + i);
                    com.nostra13.universalimageloader.utils.L.d("Bazi", "第四个条件添加年份" + (currentYear + i));
                }
            }
        }
        // Rule four: a year is added only when both hold, its branch relates to a natal branch and
        // its stem passes isHarmony with the cycle stem.
        for (int i = 0; i < 10; i++) {
            final int yearZhi = GanZhiIndex.getZhiIndexOfYear(currentYear + i);
            if ((isHarmPair(yearZhi, yearZhiIndex)
                    || isTriple(yearZhi, yearZhiIndex)
                    || isHarmPair(yearZhi, monthZhiIndex)
                    || isTriple(yearZhi, monthZhiIndex)
                    || isHarmPair(yearZhi, dayZhiIndex)
                    || isTriple(yearZhi, dayZhiIndex)
                    || isHarmPair(yearZhi, timeZhiIndex) || isTriple(yearZhi,
                    timeZhiIndex))
                    && isHarmony(GanZhiIndex.getGanIndexByYear(currentYear + i),
                    cycleGan)) {
                years.add(currentYear + i);
                com.nostra13.universalimageloader.utils.L.d("Bazi", "第五个条件添加年份" + (currentYear + i));
            }
        }
        // Rule five is the same gender-dependent ten-god test as in getMatchingYears, measured
        // against the day stem.
        for (int i = 0; i < 10; i++) {
            final int yearGan = GanZhiIndex.getGanIndexByYear(currentYear + i);
            final int index = ShiShenTable.getShiShenIndex(dayGanIndex, yearGan);
            if (genderType == 1) {
                if (index == 4 || index == 5) {
                    years.add(currentYear + i);
                    com.nostra13.universalimageloader.utils.L.d("Bazi", "男：第六个条件添加年份" + (currentYear + i));
                }
            } else if (genderType == 0) {
                if (index == 6 || index == 7) {
                    years.add(currentYear + i);
                    com.nostra13.universalimageloader.utils.L.d("Bazi", "女：第六个条件添加年份" + (currentYear + i));
                }
            }
        }
        return years;
    }

    /**
     * True when both branches lie in one threeHarmonyTriples entry. Example: (11, 3) gives "LD",
     * both of which are in "LDH". Equal indices are rejected first, for the same reason as in
     * isSixCombination.
     */
    public static boolean isTriple(
            final int zhiA, final int zhiB) {
        if (zhiA == zhiB) {
            return false;
        }
        final String a = branchLetters[zhiA];
        final String b = branchLetters[zhiB];
        final String str = a + b;
        for (int i = 0; i < threeHarmonyTriples.length; i++) {
            if (containsAllLetters(threeHarmonyTriples[i], str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns 0 to 4. Stem hits are checked before branch hits, so branches only matter when no
     * stem hit exists. With no hits, or a genderType other than 0 or 1, the result is 4.
     */
    public static int getMatchLevel(final Lunar lunar, final int genderType) {
        final int yearGanIndex = GanZhiIndex.getYearGanIndex(lunar);
        final int monthGanIndex = GanZhiIndex.getMonthGanIndex(lunar);
        final int dayGanIndex = GanZhiIndex.getDayGanIndex(lunar);
        final int timeGanIndex = GanZhiIndex.getTimeGanIndex(lunar);
        final int yearZhiIndex = GanZhiIndex.getYearZhiIndex(lunar);
        final int monthZhiIndex = GanZhiIndex.getMonthZhiIndex(lunar);
        final int dayZhiIndex = GanZhiIndex.getDayZhiIndex(lunar);
        final int timeZhiIndex = GanZhiIndex.getTimeZhiIndex(lunar);
        // The day stem is the reference for every ten-god and getMonthIndex lookup, so it is not
        // counted as a stem hit itself. Only the year, month and hour stems are tested, but all
        // four branches are.
        final int yearShiShen = ShiShenTable.getShiShenIndex(dayGanIndex,
                yearGanIndex);
        final int monthShiShen = ShiShenTable.getShiShenIndex(dayGanIndex,
                monthGanIndex);
        final int timeShiShen = ShiShenTable.getShiShenIndex(dayGanIndex,
                timeGanIndex);
        final int yearShenSha = ShiShenTable.getMonthIndex(dayGanIndex,
                yearZhiIndex);
        final int monthShenSha = ShiShenTable.getMonthIndex(dayGanIndex,
                monthZhiIndex);
        final int dayShenSha = ShiShenTable.getMonthIndex(dayGanIndex,
                dayZhiIndex);
        final int timeShenSha = ShiShenTable.getMonthIndex(dayGanIndex,
                timeZhiIndex);
        int ganCount = 0;
        int zhiCount = 0;
        if (genderType == 1) {
            if (yearShiShen == 4 || yearShiShen == 5) {
                ganCount++;
            }
            if (monthShiShen == 4 || monthShiShen == 5) {
                ganCount++;
            }
            if (timeShiShen == 4 || timeShiShen == 5) {
                ganCount++;
            }
            if (yearShenSha == 4 || yearShenSha == 5) {
                zhiCount++;
            }
            if (monthShenSha == 4 || monthShenSha == 5) {
                zhiCount++;
            }
            if (dayShenSha == 4 || dayShenSha == 5) {
                zhiCount++;
            }
            if (timeShenSha == 4 || timeShenSha == 5) {
                zhiCount++;
            }
        } else if (genderType == 0) {
            if (yearShiShen == 6 || yearShiShen == 7) {
                ganCount++;
            }
            if (monthShiShen == 6 || monthShiShen == 7) {
                ganCount++;
            }
            if (timeShiShen == 6 || timeShiShen == 7) {
                ganCount++;
            }
            if (yearShenSha == 6 || yearShenSha == 7) {
                zhiCount++;
            }
            if (monthShenSha == 6 || monthShenSha == 7) {
                zhiCount++;
            }
            if (dayShenSha == 6 || dayShenSha == 7) {
                zhiCount++;
            }
            if (timeShenSha == 6 || timeShenSha == 7) {
                zhiCount++;
            }
        }
        // Stem hits: 0 if any two of the year, month and hour stems pass isHarmony. Otherwise 1 if
        // any two of all four stems pass isPunishment, else 4. Branch hits: 2 if any two branches
        // pass isHarmPair, otherwise 3 if any pass isBreak, else 4.
        int level = 4;
        if (ganCount > 0) {
            final int a = GanZhiIndex.getYearGanIndex(lunar);
            final int b = GanZhiIndex.getMonthGanIndex(lunar);
            final int c = GanZhiIndex.getTimeGanIndex(lunar);
            final boolean flag = isHarmony(a, b) || isHarmony(a, c)
                    || isHarmony(b, c);
            if (!flag) {
                final int a2 = GanZhiIndex.getYearGanIndex(lunar);
                final int b2 = GanZhiIndex.getMonthGanIndex(lunar);
                final int c2 = GanZhiIndex.getDayGanIndex(lunar);
                final int d = GanZhiIndex.getTimeGanIndex(lunar);
                final boolean flag2 = isPunishment(a2, b2) || isPunishment(a2, c2) || isPunishment(a2, d)
                        || isPunishment(b2, c2) || isPunishment(b2, d)
                        || isPunishment(c2, d);
                level = flag2 ? 1 : 4;
            } else {
                level = 0;
            }
        } else if (zhiCount > 0) {
            final int a = GanZhiIndex.getYearZhiIndex(lunar);
            final int b = GanZhiIndex.getMonthZhiIndex(lunar);
            final int c = GanZhiIndex.getDayZhiIndex(lunar);
            final int d = GanZhiIndex.getTimeZhiIndex(lunar);
            final boolean flag = isHarmPair(a, b) || isHarmPair(a, c) || isHarmPair(a, d)
                    || isHarmPair(b, c) || isHarmPair(b, d) || isHarmPair(c, d);
            if (!flag) {
                final int e = GanZhiIndex.getYearZhiIndex(lunar);
                final int f = GanZhiIndex.getMonthZhiIndex(lunar);
                final int g = GanZhiIndex.getDayZhiIndex(lunar);
                final int h = GanZhiIndex.getTimeZhiIndex(lunar);
                final boolean flag2 = isBreak(e, f) || isBreak(e, g) || isBreak(e, h)
                        || isBreak(f, g) || isBreak(f, h) || isBreak(g, h);
                level = flag2 ? 3 : 4;
            } else {
                level = 2;
            }
        }
        return level;
    }

    /**
     * Builds one PeachItem per category with a positive count, taking its name, type and icon from
     * three arrays at the same index i. Those arrays must keep the order of getTaohuaCounts. The
     * list is empty when every count is zero.
     */
    public static List<PeachItem> getTaohuaList(
            final Context context, final Lunar lunar, final int genderType) {
        final int[] taohua = getTaohuaCounts(lunar, genderType);
        final List<PeachItem> result = new ArrayList<PeachItem>();
        final String[] names = context.getResources().getStringArray(
                R.array.eightcharacters_taohua_fenlei);
        final String[] types = context.getResources().getStringArray(
                R.array.eightcharacters_taohua_leixiang);
        for (int i = 0; i < 9; i++) {
            if (taohua[i] > 0) {
                final PeachItem item = new PeachItem();
                item.name = names[i];
                item.type = types[i];
                item.icon = taohuaIcons[i];
                result.add(item);
            }
        }
        return result;
    }

    /**
     * True when the two branches form a breakPairs entry in either order. Example: (4, 10) gives
     * "EK", which is an entry. Equal indices return false.
     */
    public static boolean isBreak(
            final int zhiA, final int zhiB) {
        if (zhiA == zhiB) {
            return false;
        }
        final String a = branchLetters[zhiA];
        final String b = branchLetters[zhiB];
        final String str = a + b;
        for (int i = 0; i < breakPairs.length; i++) {
            if (containsAllLetters(breakPairs[i], str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts the same seven hits as getMatchLevel, then returns a bucket digit followed by
     * genderType. The bucket is 0 for no hits, 2 for one or two, and 3 for three or more. Example:
     * genderType 1 with two hits gives "21", and genderType 0 with four hits gives "30".
     */
    public static String getTaohuaCode(final Lunar lunar, final int genderType) {
        final int yearGanIndex = GanZhiIndex.getYearGanIndex(lunar);
        final int monthGanIndex = GanZhiIndex.getMonthGanIndex(lunar);
        final int dayGanIndex = GanZhiIndex.getDayGanIndex(lunar);
        final int timeGanIndex = GanZhiIndex.getTimeGanIndex(lunar);
        final int yearZhiIndex = GanZhiIndex.getYearZhiIndex(lunar);
        final int monthZhiIndex = GanZhiIndex.getMonthZhiIndex(lunar);
        final int dayZhiIndex = GanZhiIndex.getDayZhiIndex(lunar);
        final int timeZhiIndex = GanZhiIndex.getTimeZhiIndex(lunar);
        final int yearShiShen = ShiShenTable.getShiShenIndex(dayGanIndex,
                yearGanIndex);
        final int monthShiShen = ShiShenTable.getShiShenIndex(dayGanIndex,
                monthGanIndex);
        final int timeShiShen = ShiShenTable.getShiShenIndex(dayGanIndex,
                timeGanIndex);
        final int yearShenSha = ShiShenTable.getMonthIndex(dayGanIndex,
                yearZhiIndex);
        final int monthShenSha = ShiShenTable.getMonthIndex(dayGanIndex,
                monthZhiIndex);
        final int dayShenSha = ShiShenTable.getMonthIndex(dayGanIndex,
                dayZhiIndex);
        final int timeShenSha = ShiShenTable.getMonthIndex(dayGanIndex,
                timeZhiIndex);
        int total = 0;
        if (genderType == 1) {
            if (yearShiShen == 4 || yearShiShen == 5) {
                total++;
            }
            if (monthShiShen == 4 || monthShiShen == 5) {
                total++;
            }
            if (timeShiShen == 4 || timeShiShen == 5) {
                total++;
            }
            if (yearShenSha == 4 || yearShenSha == 5) {
                total++;
            }
            if (monthShenSha == 4 || monthShenSha == 5) {
                total++;
            }
            if (dayShenSha == 4 || dayShenSha == 5) {
                total++;
            }
            if (timeShenSha == 4 || timeShenSha == 5) {
                total++;
            }
        } else if (genderType == 0) {
            if (yearShiShen == 6 || yearShiShen == 7) {
                total++;
            }
            if (monthShiShen == 6 || monthShiShen == 7) {
                total++;
            }
            if (timeShiShen == 6 || timeShiShen == 7) {
                total++;
            }
            if (yearShenSha == 6 || yearShenSha == 7) {
                total++;
            }
            if (monthShenSha == 6 || monthShenSha == 7) {
                total++;
            }
            if (dayShenSha == 6 || dayShenSha == 7) {
                total++;
            }
            if (timeShenSha == 6 || timeShenSha == 7) {
                total++;
            }
        }
        final StringBuilder sb = new StringBuilder();
        // total cannot be negative, so exactly one branch runs. A genderType other than 0 or 1
        // leaves total at 0 and gives "0" followed by that value.
        if (total == 0) {
            sb.append(0);
            sb.append(genderType);
        } else if (total > 0 && total < 3) {
            sb.append(2);
            sb.append(genderType);
        } else if (total >= 3) {
            sb.append(3);
            sb.append(genderType);
        }
        return sb.toString();
    }

    /**
     * Despite the name, this tests against sixClashPairs. Example: (2, 11) gives "CL", which is an
     * entry, so the result is true. Equal indices return false.
     */
    public static boolean isHarmPair(final int zhiA, final int zhiB) {
        if (zhiA == zhiB) {
            return false;
        }
        final String a = branchLetters[zhiA];
        final String b = branchLetters[zhiB];
        final String str = a + b;
        for (int i = 0; i < BaziRelations.sixClashPairs.length; i++) {
            if (containsAllLetters(BaziRelations.sixClashPairs[i], str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * For each animal in the chosen group, writes the birth years of that animal nearest to the
     * chart's solar year, one line per animal. index selects one of the six groups, 0 to 5. Every
     * group has at least one entry, so the final trim always has a newline to remove.
     */
    public static String describeClashYears(
            final Lunar lunar, final int index) {
        final int animalIndex = lunar.getAnimal();
        final int[] group = BaziRelations.zodiacRelations[animalIndex][index];
        final int year = lunar.getSolarYear();
        final int currentAnimal = lunar.getAnimal();
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < group.length; i++) {
            final int item = group[i];
            // Example: solar year 1990 with animal 6. Item 2 gives diff 4 and the line "1986
            // 1998". Item 9 gives diff 3 and the line "1993    1981". Item -1 writes the 空 marker
            // instead.
            final int diff = Math.abs(currentAnimal - item);
            if (item == -1) {
                sb.append("空\n");
            } else if (currentAnimal > item) {
                sb.append(year - diff + "    " + (year - diff + 12) + "\n");
            } else if (currentAnimal < item) {
                sb.append(year + diff + "    " + (diff + year - 12) + "\n");
            } else if (currentAnimal == item) {
                sb.append(year + "\n");
            }
        }
        return sb.substring(0, sb.length() - 1);
    }

    /**
     * True when the branches form a hiddenPairs entry in either order. Example: (6, 10) gives
     * "GK", which matches "KG". Equal indices return false.
     */
    public static boolean isHiddenPair(
            final int zhiA, final int zhiB) {
        final String a = branchLetters[zhiA];
        final String b = branchLetters[zhiB];
        final String str = a + b;
        if (zhiA == zhiB) {
            return false;
        }
        for (int i = 0; i < hiddenPairs.length; i++) {
            if (containsAllLetters(hiddenPairs[i], str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up the entry of MonthBranchMatch.matchTable for the branch of the given year, not the
     * natal year. It then counts how many of the month, day and hour branches equal it, giving 0
     * to 3.
     */
    public static int countStarMatches(
            final Lunar lunar, final int year) {
        final int yearZhiIndex = GanZhiIndex.getZhiIndexOfYear(year);
        final int monthZhiIndex = GanZhiIndex.getMonthZhiIndex(lunar);
        final int dayZhiIndex = GanZhiIndex.getDayZhiIndex(lunar);
        final int timeZhiIndex = GanZhiIndex.getTimeZhiIndex(lunar);
        final int starIndex = MonthBranchMatch.matchTable[yearZhiIndex];
        int total = 0;
        if (monthZhiIndex == starIndex) {
            total++;
        }
        if (dayZhiIndex == starIndex) {
            total++;
        }
        if (timeZhiIndex == starIndex) {
            total++;
        }
        return total;
    }

    /**
     * Compares stem indices against destructionPairs through the letter table. Example: (0, 4)
     * gives "AE", which is an entry, so the result is true.
     */
    private static boolean isPunishment(
            final int ganA, final int ganB) {
        if (ganA == ganB) {
            return false;
        }
        final String a = branchLetters[ganA];
        final String b = branchLetters[ganB];
        final String str = a + b;
        for (int i = 0; i < destructionPairs.length; i++) {
            if (containsAllLetters(destructionPairs[i], str)) {
                return true;
            }
        }
        return false;
    }

    // Index of the luck cycle that covers the current year, or 0 if none does
    private static int findCycleIndex(
            final Lunar lunar, final int genderType) {
        final StartLuckInfo startLuckInfo = new StartLuckInfo(lunar,
                genderType);
        final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        final int[] cycles = startLuckInfo.luckAges;
        for (int i = 0; i < cycles.length; i++) {
            // Each entry is compared with the current year. Cycle i covers the span from its own
            // value up to, but not including, the next value, and the last cycle covers its value
            // through value plus 9. Example: entries {10, 20, 30} give index 1 for 25 and 2 for
            // 39, while 40 falls back to 0.
            final boolean matched = i < cycles.length - 1 ? (cycles[i] <= currentYear && cycles[i + 1] > currentYear)
                    : (cycles[i] <= currentYear && cycles[i] + 9 >= currentYear);
            if (matched) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Despite the name, this tests stem indices against clashPairs. Example: (0, 5) gives "AF",
     * which is an entry, so the result is true. Equal stems return false.
     */
    private static boolean isHarmony(
            final int ganA, final int ganB) {
        if (ganA == ganB) {
            return false;
        }
        final String a = branchLetters[ganA];
        final String b = branchLetters[ganB];
        final String str = a + b;
        for (int i = 0; i < clashPairs.length; i++) {
            if (containsAllLetters(clashPairs[i], str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nine counts in a fixed order that the message, list and icon arrays rely on. Only entry 5
     * depends on genderType.
     */
    private static int[] getTaohuaCounts(
            final Lunar lunar, final int genderType) {
        return new int[] { YearBranchMatch.countMatches(lunar),
                YearStemMatch.countMatches(lunar), HourStemMatch.countMatches(lunar),
                MonthBranchMatch.countMatches(lunar), MonthStemMatch.countMatches(lunar),
                BranchGroupCounter.countGroupMatches(lunar, genderType), DayStemMatch.countMatches(lunar), DayBranchMatch.countMatches(lunar),
                HourBranchMatch.isMatch(lunar) };
    }
}
