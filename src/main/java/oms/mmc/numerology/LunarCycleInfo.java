package oms.mmc.numerology;

/**
 * The stem-branch cycle indices (0–59) of a birth by the lunar calendar, as the Zi Wei chart
 * takes them: the year from the lunar year (not from the spring term), the month from the lunar
 * month by the year stem (a leap month takes the month before it), the day as in {@link Lunar}.
 */
public class LunarCycleInfo {
    /** 年干支 */
    public final int yearCycle;
    /** 月干支 */
    public final int elementNumber;
    /** 日干支 */
    public final int dayCycle;

    public LunarCycleInfo(Lunar lunar) {
        yearCycle = Lunar.getCyclicalYear(lunar.getLunarYear());
        int month = lunar.getLunarMonth();
        if (month > 12) {
            month -= 12;
        }
        // 正月建寅: month 1 has branch 2; its stem starts at (year stem % 5) * 2 + 2.
        int monthGan = ((yearCycle % 10) % 5 * 2 + 2 + month - 1) % 10;
        int monthZhi = (month + 1) % 12;
        elementNumber = Lunar.getSixtyYearCyclica(monthGan, monthZhi);
        dayCycle = lunar.getCyclicalDay();
    }
}
