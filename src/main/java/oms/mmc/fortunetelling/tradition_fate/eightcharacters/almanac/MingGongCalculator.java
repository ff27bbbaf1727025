package oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac;

import android.content.Context;

import java.util.Calendar;

import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;

/**
 * 命宫: start the first month (寅月, by the solar terms) at 子 and count backwards to the birth
 * month; on that palace start the birth hour and count forwards to 卯; where 卯 falls is the life
 * palace. Its stem follows the year stem (五虎遁).
 */
public final class MingGongCalculator {

    /** Branch index (0 子 … 11 亥) of the life palace. */
    public static int calculateMingGong(Calendar calendar) {
        return calculateMingGong(CalendarUtil.solarToLunar(calendar));
    }

    static int calculateMingGong(Lunar lunar) {
        int monthZhi = GanZhiIndex.getMonthZhiIndex(lunar);
        int hourZhi = lunar.getLunarTime() % 12;
        return ((5 - monthZhi - hourZhi) % 12 + 24) % 12;
    }

    /** Stem and branch of the life palace, e.g. "丙子". */
    public static String getMingGong(Context context, Calendar calendar) {
        Lunar lunar = CalendarUtil.solarToLunar(calendar);
        int zhi = calculateMingGong(lunar);
        int yinGan = (GanZhiIndex.getYearGanIndex(lunar) % 5) * 2 + 2;
        int gan = (yinGan + (zhi - 2 + 12) % 12) % 10;
        return context.getResources().getStringArray(R.array.oms_mmc_tian_gan)[gan]
                + context.getResources().getStringArray(R.array.oms_mmc_di_zhi)[zhi];
    }
}
