/*
 * Measures how five element ids are spread over a chart. collectElementIds turns the four pillar
 * stems and the hidden stems of the four pillar branches into one flat list of ids. countElement
 * counts one id in that list, and each getElementSummaryN passes that count and the list length to
 * EightCharFormatter.formatPercent.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac;

import java.util.ArrayList;

import oms.mmc.numerology.Lunar;

public final class Elements {
    /**
     * Tian gan element.
     */
    public static final int ganElement[] = { 1, 1, 3, 3, 4, 4, 0, 0, 2, 2 };

    /**
     * Ganyuan element int.
     *
     * @param ganIndex the ganyuan index
     * @return the int
     */
    public static int ganElementOf(int ganIndex) {
        // Consecutive stems share an id: ganIndex 5 gives ganElement[5] = 4. An index outside 0–9
        // throws ArrayIndexOutOfBoundsException.
        return ganElement[ganIndex];
    }

    /**
     * This gives a branch's own id (branch 5 gives 3), while collectElementIds reaches branches
     * only through their hidden stems.
     */
    public static final int zhiElement[] = { 2, 4, 1, 1, 4, 3, 3, 4, 0, 0, 4, 2 };

    public static int zhiElementOf(int zhiIndex) {
        return zhiElement[zhiIndex];
    }

    /**
     * Builds a fresh id list on each call and counts exact matches. All ids in the tables are 0–4,
     * so any other elementIndex yields 0.
     */
    private static int countElement(Lunar lunar, int elementIndex) {
        int[] elements = collectElementIds(lunar);
        int owned = 0;

        for (int i = 0; i < elements.length; i++) {
            if (elementIndex == elements[i]) {
                ++owned;
            }
        }

        return owned;
    }

    /**
     * The count and the length come from the same chart, so the percentage covers every stem and
     * hidden stem. For example, 11 ids with three 0s give formatPercent(3, 11).
     */
    public static String getElementSummary0(Lunar lunar) {
        int[] elements = collectElementIds(lunar);
        int owned = countElement(lunar, 0);

        return EightCharFormatter.formatPercent(owned, elements.length);
    }

    public static String getElementSummary1(Lunar lunar) {
        int[] elements = collectElementIds(lunar);
        int owned = countElement(lunar, 1);

        return EightCharFormatter.formatPercent(owned, elements.length);
    }

    public static String getElementSummary2(Lunar lunar) {
        int[] elements = collectElementIds(lunar);
        int owned = countElement(lunar, 2);

        return EightCharFormatter.formatPercent(owned, elements.length);
    }

    public static String getElementSummary3(Lunar lunar) {
        int[] elements = collectElementIds(lunar);
        int owned = countElement(lunar, 3);

        return EightCharFormatter.formatPercent(owned, elements.length);
    }

    /**
     * The five summaries differ only in the id passed to countElement, and between them they cover
     * every id 0–4.
     */
    public static String getElementSummary4(Lunar lunar) {
        int[] elements = collectElementIds(lunar);
        int owned = countElement(lunar, 4);

        return EightCharFormatter.formatPercent(owned, elements.length);
    }

    /**
     * The four stem ids come first, in year, month, day, time order, then each branch's
     * hidden-stem ids in the same pillar order. HiddenStems lists one to three stems per branch,
     * so the list holds 8 to 16 ids.
     */
    private static int[] collectElementIds(Lunar lunar) {
        ArrayList<Integer> ids = new ArrayList<Integer>();

        int yearGanIndex = GanZhiIndex.getYearGanIndex(lunar);
        int monthGanIndex = GanZhiIndex.getMonthGanIndex(lunar);
        int dayGanIndex = GanZhiIndex.getDayGanIndex(lunar);
        int timeGanIndex = GanZhiIndex.getTimeGanIndex(lunar);

        ids.add(Integer.valueOf(ganElement[yearGanIndex]));
        ids.add(Integer.valueOf(ganElement[monthGanIndex]));
        ids.add(Integer.valueOf(ganElement[dayGanIndex]));
        ids.add(Integer.valueOf(ganElement[timeGanIndex]));

        int yearZhiIndex = GanZhiIndex.getYearZhiIndex(lunar);
        int monthZhiIndex = GanZhiIndex.getMonthZhiIndex(lunar);
        int dayZhiIndex = GanZhiIndex.getDayZhiIndex(lunar);
        int timeZhiIndex = GanZhiIndex.getTimeZhiIndex(lunar);

        int[] yearHiddenGanIndices = HiddenStems.getStemsOfBranch(yearZhiIndex);
        int[] monthHiddenGanIndices = HiddenStems.getStemsOfBranch(monthZhiIndex);
        int[] dayHiddenGanIndices = HiddenStems.getStemsOfBranch(dayZhiIndex);
        int[] timeHiddenGanIndices = HiddenStems.getStemsOfBranch(timeZhiIndex);

        int[] yearHiddenGanElementIndices = mapToElements(yearHiddenGanIndices);
        int[] monthHiddenGanElementIndices = mapToElements(monthHiddenGanIndices);
        int[] dayHiddenGanElementIndices = mapToElements(dayHiddenGanIndices);
        int[] timeHiddenGanElementIndices = mapToElements(timeHiddenGanIndices);

        for (int i = 0; i < yearHiddenGanElementIndices.length; ++i) {
            ids.add(Integer.valueOf(yearHiddenGanElementIndices[i]));
        }

        for (int i = 0; i < monthHiddenGanElementIndices.length; ++i) {
            ids.add(Integer.valueOf(monthHiddenGanElementIndices[i]));
        }

        for (int i = 0; i < dayHiddenGanElementIndices.length; ++i) {
            ids.add(Integer.valueOf(dayHiddenGanElementIndices[i]));
        }

        for (int i = 0; i < timeHiddenGanElementIndices.length; ++i) {
            ids.add(Integer.valueOf(timeHiddenGanElementIndices[i]));
        }

        int[] elements = new int[ids.size()];

        for (int i = 0; i < elements.length; ++i) {
            elements[i] = ids.get(i).intValue();
        }

        return elements;
    }

    /**
     * The result keeps the input's length and order, and an empty array yields an empty array.
     * Each entry must be a stem index 0–9.
     */
    private static int[] mapToElements(int[] ganIndics) {
        int[] elements = new int[ganIndics.length];
        for (int i = 0; i < ganIndics.length; ++i) {
            elements[i] = ganElement[ganIndics[i]];
        }
        return elements;
    }
}
