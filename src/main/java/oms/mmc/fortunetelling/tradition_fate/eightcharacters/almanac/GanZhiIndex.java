/*
 * Extracts heavenly-stem and earthly-branch indexes from a Lunar's cyclical year, month, day and
 * time numbers, and maps them to element codes through two lookup tables. Stem getters go through
 * Lunar.getTianGanIndex and branch getters through Lunar.getDiZhiIndex. The element getters then
 * index tianGanElement by stem or monthElement by branch. The year-only helpers first convert a
 * mid-year solar date into a Lunar.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac;

import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;

public final class GanZhiIndex {

    /**
     * June 6 always falls after the lunar new year, so the cyclical year belongs to the given
     * solar year; a January date could give the previous year's stem.
     */
    public static int getGanIndexByYear(int year) {
        Lunar lunar = CalendarUtil.solarToLunar(new java.util.GregorianCalendar(year, java.util.Calendar.JUNE, 6));
        int cyclical = lunar.getCyclicalYear();
        return Lunar.getTianGanIndex(cyclical);
    }

    /**
     * Nominal age counts the birth year as 1: the birth year itself gives 1, and ten years later
     * gives 11.
     */
    public static int getNominalAge(int targetYear, Lunar birthLunar) {
        return (targetYear - birthLunar.getLunarYear()) + 1;
    }

    public static int getYearGanIndex(Lunar lunar) {
        return Lunar.getTianGanIndex(lunar.getCyclicalYear());
    }

    /**
     * Maps 1..12 to 0..11 and wraps, so 13 gives 0. Java's remainder keeps the sign, so 0 gives
     * -1.
     */
    public static int getBranchFromNumber(int number) {
        return (number - 1) % 12;
    }

    /**
     * Indexed by stem 0 to 9; each consecutive pair of stems shares one element code from 0 to 4.
     */
    private static final int[] tianGanElement = {
            1, 1, 3, 3, 4, 4, 0, 0, 2, 2
    };

    /**
     * Row e lists the two stem indexes whose tianGanElement code is e; for example, row 0 holds
     * stems 6 and 7.
     */
    public static final int[][] branchPairs = {
            {6, 7},
            {0, 1},
            {8, 9},
            {2, 3},
            {4, 5}
    };

    /**
     * Indexed by branch 0 to 11 and used for the branches of all four pillars, not only the month.
     */
    private static final int[] monthElement = {
            2, 4, 1, 1, 4, 3, 3, 4, 0, 0, 4, 2
    };

    public static int getMonthGanIndex(Lunar lunar) {
        return Lunar.getTianGanIndex(lunar.getCyclicalMonth());
    }

    public static int getZhiIndexOfYear(int year) {
        Lunar lunar = CalendarUtil.solarToLunar(new java.util.GregorianCalendar(year, java.util.Calendar.JUNE, 6));
        int cyclical = lunar.getCyclicalYear();
        return Lunar.getDiZhiIndex(cyclical);
    }

    public static int getDayGanIndex(Lunar lunar) {
        return Lunar.getTianGanIndex(lunar.getCyclicalDay());
    }

    public static int getTimeGanIndex(Lunar lunar) {
        return Lunar.getTianGanIndex(lunar.getCyclicalTime());
    }

    public static int getYearZhiIndex(Lunar lunar) {
        return Lunar.getDiZhiIndex(lunar.getCyclicalYear());
    }

    public static int getMonthZhiIndex(Lunar lunar) {
        return Lunar.getDiZhiIndex(lunar.getCyclicalMonth());
    }

    public static int getDayZhiIndex(Lunar lunar) {
        return Lunar.getDiZhiIndex(lunar.getCyclicalDay());
    }

    public static int getTimeZhiIndex(Lunar lunar) {
        return Lunar.getDiZhiIndex(lunar.getCyclicalTime());
    }

    public static int getYearGanElement(Lunar lunar) {
        int index = Lunar.getTianGanIndex(lunar.getCyclicalYear());
        return tianGanElement[index];
    }

    public static int getMonthGanElement(Lunar lunar) {
        int index = Lunar.getTianGanIndex(lunar.getCyclicalMonth());
        return tianGanElement[index];
    }

    public static int getDayGanElement(Lunar lunar) {
        int index = Lunar.getTianGanIndex(lunar.getCyclicalDay());
        return tianGanElement[index];
    }

    public static int getTimeGanElement(Lunar lunar) {
        int index = Lunar.getTianGanIndex(lunar.getCyclicalTime());
        return tianGanElement[index];
    }

    public static int getYearZhiElement(Lunar lunar) {
        int index = Lunar.getDiZhiIndex(lunar.getCyclicalYear());
        return monthElement[index];
    }

    public static int getMonthZhiElement(Lunar lunar) {
        int index = Lunar.getDiZhiIndex(lunar.getCyclicalMonth());
        return monthElement[index];
    }

    public static int getDayZhiElement(Lunar lunar) {
        int index = Lunar.getDiZhiIndex(lunar.getCyclicalDay());
        return monthElement[index];
    }

    public static int getTimeZhiElement(Lunar lunar) {
        int index = Lunar.getDiZhiIndex(lunar.getCyclicalTime());
        return monthElement[index];
    }
}
