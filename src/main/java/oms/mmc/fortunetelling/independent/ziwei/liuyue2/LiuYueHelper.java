/*
 * Looks up monthly-fortune URLs from XML tables parsed by XmlDataParser, and computes the solar
 * dates that bound a span of lunar months. getGuanjianUrl and getZongtiUrl choose a table file by
 * category, pick a bean by matching a star name or id against a lookup array, then index that
 * bean's URL list. The lookup arrays are filled lazily into static fields and reused by later
 * calls. getMonthBoundary converts lunar months to Calendars, and formatLiuYueRange,
 * getLiuYueTimeRange and the formatters build on it.
 */
package oms.mmc.fortunetelling.independent.ziwei.liuyue2;

import android.content.Context;

import java.util.Calendar;
import java.util.List;

import oms.mmc.fortunetelling.independent.ziwei.bean.LiuYueGuanjianDataBean;
import oms.mmc.fortunetelling.independent.ziwei.bean.LiuYueZongtiDataBean;
import oms.mmc.fortunetelling.independent.ziwei.data.Star;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;

public final class LiuYueHelper {
    /**
     * The last character of the linked star's name is matched against the sihua type strings, and
     * the matched index picks one of four tables. The star id's position in guanjianStarIds picks
     * the bean, and i picks the URL within it. Returns null when either the character or the id
     * matches nothing.
     */
    public static String getGuanjianUrl(Context context, Star star, int i) {
        int i2 = 0;
        // The id list and the resource strings are set on first use and kept for every later call.
        if (guanjianStarIds == null) {
            guanjianStarIds = new int[]{0, 1, 2, 3, 4, 5, 7, 8, 9, 11, 13, 16, 17, 18, 19};
        }
        if (sihuaTypes == null) {
            sihuaTypes = context.getResources().getStringArray(R.array.ziwei_sihua_type);
        }
        String str = star.linkedStar.name;
        String substring = str.substring(str.length() - 1);
        int i3 = -1;
        // The loop has no break, so if several types equal the character, the last matching index
        // wins.
        for (int i4 = 0; i4 < sihuaTypes.length; i4++) {
            if (substring.equals(sihuaTypes[i4])) {
                i3 = i4;
            }
        }
        if (i3 != -1) {
            List loadGuanjianData = loadGuanjianData(context, i3);
            while (i2 < guanjianStarIds.length) {
                if (star.starId == guanjianStarIds[i2]) {
                    new StringBuilder("aaaaaa_guanjian").append(i2).append(":");
                    ((LiuYueGuanjianDataBean) loadGuanjianData.get(i2)).getUrlDatas().get(i);
                    return (String) ((LiuYueGuanjianDataBean) loadGuanjianData.get(i2)).getUrlDatas().get(i);
                }
                i2++;
            }
            return null;
        }
        return null;
    }

    /**
     * Indexes 0 to 3 map to the four table files, and any other index passes a null name on to the
     * parser; any exception while parsing is printed and null is returned.
     */
    private static List<LiuYueGuanjianDataBean> loadGuanjianData(Context context, int i) {
        String str;
        List<LiuYueGuanjianDataBean> list = null;
        switch (i) {
            case 0:
                str = "liuyue_yunshi_hua_ke.xml";
                break;
            case 1:
                str = "liuyue_yunshi_hua_quan.xml";
                break;
            case 2:
                str = "liuyue_yunshi_hua_lu.xml";
                break;
            case 3:
                str = "liuyue_yunshi_hua_ji.xml";
                break;
            default:
                str = null;
                break;
        }
        try {
            list = XmlDataParser.parseList(context, str, LiuYueGuanjianDataBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    // Wraps any value, negative ones included, into the range 0..11
    public static int toBranchIndex(int i) {
        // Example: -5 gives (60 - 5) % 12 = 7 and 14 gives (168 + 14) % 12 = 2; adding 12 times
        // |i| keeps the dividend non-negative before the remainder.
        return ((Math.abs(i) * 12) + i) % 12;
    }

    /**
     * i chooses the category table and z its scored variant; str must equal one of the main star
     * names, whose position selects the bean.
     */
    public static String getZongtiUrl(Context context, String str, String str2, int i, boolean z) {
        int i2;
        String[] stringArray = context.getResources().getStringArray(R.array.oms_mmc_di_zhi);
        if (mainStarNames == null) {
            mainStarNames = context.getResources().getStringArray(R.array.ziwei_plug_liuyue_main_star);
        }
        List loadZongtiData = loadZongtiData(context, i, z);
        if (loadZongtiData == null) {
            return null;
        }
        LiuYueZongtiDataBean liuYueZongtiDataBean = null;
        for (i2 = 0; i2 < mainStarNames.length; i2++) {
            if (str.equals(mainStarNames[i2])) {
                liuYueZongtiDataBean = (LiuYueZongtiDataBean) loadZongtiData.get(i2);
                break;
            }
        }
        // Branch names at positions 0–5 map to even URL slots 0, 2, …, 10 and positions 6–11 to
        // odd slots 1, 3, …, 11, so position 7 reads slot 3; an unknown name leaves -1 and returns
        // null.
        i2 = -1;
        if (str2.equals(stringArray[0])) {
            i2 = 0;
        } else if (str2.equals(stringArray[1])) {
            i2 = 2;
        } else if (str2.equals(stringArray[2])) {
            i2 = 4;
        } else if (str2.equals(stringArray[3])) {
            i2 = 6;
        } else if (str2.equals(stringArray[4])) {
            i2 = 8;
        } else if (str2.equals(stringArray[5])) {
            i2 = 10;
        } else if (str2.equals(stringArray[6])) {
            i2 = 1;
        } else if (str2.equals(stringArray[7])) {
            i2 = 3;
        } else if (str2.equals(stringArray[8])) {
            i2 = 5;
        } else if (str2.equals(stringArray[9])) {
            i2 = 7;
        } else if (str2.equals(stringArray[10])) {
            i2 = 9;
        } else if (str2.equals(stringArray[11])) {
            i2 = 11;
        }
        if (liuYueZongtiDataBean == null || i2 == -1) {
            return null;
        }
        return (String) liuYueZongtiDataBean.getUrlDatas().get(i2);
    }

    public static String formatLiuYueRange(Lunar lunar, boolean z) {
        // The start day is printed as is and the end boundary is moved back one day, so the text
        // names the last day inside the span; an end boundary of March 1 in a non-leap year prints
        // 2月28日.
        return formatMonthDay(getMonthBoundary(lunar, true, z), false) + "~" + formatMonthDay(getMonthBoundary(lunar, false, z), true);
    }

    /**
     * Same stepping as formatMonthDay but prints "month.day"; with z true the passed Calendar
     * itself is moved back one day.
     */
    public static String formatMonthDot(Calendar calendar, boolean z) {
        int i = calendar.get(2) + 1;
        if (z) {
            if (calendar.get(5) == 1) {
                // A day of 1 means stepping back lands in the previous month, and January wraps to
                // 12.
                i = i == 1 ? 12 : i - 1;
            }
            calendar.add(5, -1);
        }
        return i + "." + calendar.get(5);
    }

    /**
     * z true returns the first solar day of the given lunar month; z false returns the first day
     * of the lunar month 3 months later when z2 is set, otherwise 1 month later.
     */
    public static Calendar getMonthBoundary(Lunar lunar, boolean z, boolean z2) {
        int i = 3;
        int lunarYear = lunar.getLunarYear();
        int lunarMonth = lunar.getLunarMonth();
        if (!z) {
            if (!z2) {
                i = 1;
            }
            lunarMonth += i;
            // Example: month 11 plus 3 is 14, which becomes month 2 of the next year; sums never
            // exceed 15, so one modulo suffices.
            if (lunarMonth > 12) {
                lunarYear++;
                lunarMonth %= 12;
            }
        }
        return CalendarUtil.lunarToSolar(lunarYear, lunarMonth, 1);
    }

    /**
     * i from 0 to 3 picks the category and z the scored file; any other i leaves a null name, and
     * any parse exception is printed and gives null.
     */
    private static List<LiuYueZongtiDataBean> loadZongtiData(Context context, int i, boolean z) {
        String str = null;
        if (i == 0) {
            str = z ? "liuyue_yunshi_zongti_score.xml" : "liuyue_yunshi_zongti.xml";
        } else if (i == 1) {
            str = z ? "liuyue_yunshi_ganqing_score.xml" : "liuyue_yunshi_ganqing.xml";
        } else if (i == 2) {
            str = z ? "liuyue_yunshi_shiye_score.xml" : "liuyue_yunshi_shiye.xml";
        } else if (i == 3) {
            str = z ? "liuyue_yunshi_caifu_score.xml" : "liuyue_yunshi_caifu.xml";
        }
        try {
            return XmlDataParser.parseList(context, str, LiuYueZongtiDataBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * z true gives the first day of the current lunar month; otherwise six months later, e.g.
     * month 9 becomes month 3 of the next year.
     */
    public static Calendar getHalfYearCalendar(Lunar lunar, boolean z) {
        int lunarYear = lunar.getLunarYear();
        int lunarMonth = lunar.getLunarMonth();
        if (!z) {
            lunarMonth += 6;
            if (lunarMonth > 12) {
                lunarYear++;
                lunarMonth %= 12;
            }
        }
        return CalendarUtil.lunarToSolar(lunarYear, lunarMonth, 1);
    }

    /**
     * Both boundaries as epoch milliseconds; the end is the first moment of the following span,
     * not moved back a day as in formatLiuYueRange.
     */
    public static long[] getLiuYueTimeRange(Lunar lunar, boolean z) {
        Calendar monthBoundary = getMonthBoundary(lunar, true, z);
        return new long[]{monthBoundary.getTime().getTime(), getMonthBoundary(lunar, false, z).getTime().getTime()};
    }

    public static String formatMonthDay(Calendar calendar, boolean z) {
        int i = calendar.get(2) + 1;
        if (z) {
            if (calendar.get(5) == 1) {
                i = i == 1 ? 12 : i - 1;
            }
            // This changes the caller's Calendar in place, so a reused instance stays one day
            // earlier afterwards.
            calendar.add(5, -1);
        }
        return i + "月" + calendar.get(5) + "日";
    }

    /**
     * Lazily filled caches shared by every call; they stay as first loaded for the rest of the
     * process.
     */
    public static String[] mainStarNames = null;
    public static String[] sihuaTypes = null;
    public static int[] guanjianStarIds = null;
}
