/*
 * Builds the daily almanac values shown to the user: a luck score, the current double-hour
 * fortune, localized solar, lunar and cyclical date strings, and the day's suitable and unsuitable
 * activities. The luck score comes from the chart's day stem, the favourable element from
 * WuXingStrength and today's day stem. The date-based methods take "now" from
 * Calendar.getInstance(), so they reflect the device's current date. The HuangLi methods parse a
 * numeric type from a string resource and call HuangLiFactory.init before creating an instance;
 * getYiJiTexts also supplies HuangLiDataProvider as the data source.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac;

import android.content.Context;

import com.velviria.alg.huangli.core.HuangLi;
import com.velviria.alg.huangli.core.HuangLiFactory;

import java.util.Calendar;
import java.util.GregorianCalendar;

import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;

public final class DayFortune {
    /**
     * The month argument 0 means January, because GregorianCalendar months are zero-based.
     */
    public static final Calendar baseCalendar = new GregorianCalendar(1901, 0, 1);
    private static final int[] digits = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
    private static final int[] scoreLevels = {95, 90, 85, 80, 75, 70, 55, 50};

    private static final int[] monthTypes = {
            0, 0,
            1, 1,
            0, 0,
            1, 0,
            1, 1,
            0, 1
    };

    /**
     * The row is the day stem index, the column is the other stem index, and the value is a
     * relation index from 0 to 9. The diagonal is 0; for example, row 2, column 0 gives 9.
     */
    static final int[][] shiShenRelation = {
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
     * The row is the relation of the favourable stem to the day stem, and the column is the
     * relation of today's stem to the day stem. Cells range from 50 to 98.
     */
    private static int[][] shiShenScore = {
            {85, 50, 85, 95, 85, 55, 75, 50, 95, 50},
            {85, 50, 55, 95, 50, 50, 75, 75, 85, 50},
            {85, 75, 50, 90, 80, 95, 55, 55, 90, 75},
            {90, 70, 80, 95, 95, 95, 90, 50, 95, 50},
            {95, 85, 75, 95, 95, 85, 95, 90, 95, 75},
            {85, 50, 90, 95, 90, 95, 80, 85, 95, 55},
            {95, 85, 50, 95, 95, 95, 90, 55, 95, 55},
            {85, 80, 50, 80, 95, 80, 50, 50, 95, 80},
            {90, 90, 50, 95, 55, 90, 95, 95, 85, 85},
            {85, 50, 55, 55, 98, 95, 80, 50, 80, 55}
    };

    private static final int[][] elementRelation = {
            {1, 1, 4, 4, 5, 5, 3, 3, 2, 2},
            {3, 3, 2, 2, 1, 1, 5, 5, 4, 4}
    };

    private static final int[] elementIndex = {1, 1, 2, 2, 5, 5, 4, 4, 3, 3};
    private static final int[] branchIndex = {2, 2, 1, 1, 4, 4, 5, 5, 3, 3};

    public DayFortune() {
    }

    /**
     * `time` indexes shichenxiongji of today's almanac entry, so a value outside that array throws
     * ArrayIndexOutOfBoundsException. Integer.parseInt throws NumberFormatException if the
     * resource is not a number.
     */
    public static int getShichenFortune(Context context, int time){
        Calendar c = Calendar.getInstance();
        int id = R.string.eightcharacters_data_jianfanti;
        int type = Integer.parseInt(context.getResources().getString(id));
        HuangLiFactory.init(context);
        return HuangLiFactory.create(type).getHuangLi(c).shichenxiongji[time];
    }

    /**
     * Converts the favourable element into a stem, finds how that stem and today's day stem each
     * relate to the birth day stem, and reads the score at that pair of relations.
     */
    public static int getTodayLuckScore(Context context, Lunar lunarBirthday) {
        int userYongShenIndex = getLuckyGodIndex(context, lunarBirthday);
        Lunar today = DayFortune.getTodayLunar();
        int todayDayGanIndex = Lunar.getTianGanIndex(today.getCyclicalDay());
        int userDayGanIndex = Lunar.getTianGanIndex(lunarBirthday.getCyclicalDay());

        // Maps the favourable element onto a stem pair; the stem's parity is added below
        switch (userYongShenIndex) {
            case 0:
                userYongShenIndex = 3;
                break;
            case 1:
                userYongShenIndex = 0;
                break;
            case 2:
                userYongShenIndex = 4;
                break;
            case 3:
                userYongShenIndex = 1;
                break;
            case 4:
                userYongShenIndex = 2;
                break;
            default:
                userYongShenIndex = 0;
                break;
        }

        com.nostra13.universalimageloader.utils.L.i("今日运势喜用神：" + userYongShenIndex);

        // Picks the stem of the chosen pair that has the same parity as the user's day stem:
        // element 2 maps to pair 4 above, and day stem 3 (odd) gives 1 + 4 * 2 = 9.
        userYongShenIndex = userDayGanIndex % 2 + userYongShenIndex * 2;

        int userShishenIndex = shiShenRelation[userDayGanIndex][userYongShenIndex];
        int todayShishenIndex = shiShenRelation[userDayGanIndex][todayDayGanIndex];

        int yunShiFenShu = shiShenScore[userShishenIndex][todayShishenIndex];

        com.nostra13.universalimageloader.utils.L.i(" xiYongGan:" + userYongShenIndex
                + " userShiShenId " + userShishenIndex
                + " todayShiShenId" + todayShishenIndex
                + " yunShiFenShu" + yunShiFenShu);
        // Adds 0 to 4 from the lunar day so the score shifts from day to day. The highest cell,
        // 98, plus 4 reaches 102, which the cap below clips to 100.
        int todayRand = today.getLunarDay()%5;
        int luckyDay = yunShiFenShu + todayRand;
        if (luckyDay > 100){
            luckyDay = 100;
        }
        return luckyDay;
    }

    public static String getCurrentDateString(Context context) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so after subtracting 1, index 0 of the weekday
        // array is read on Sundays.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        return String.format("%d" + context.getString(R.string.oms_mmc_year)
                        + "%d" + context.getString(R.string.oms_mmc_month)
                        + "%d" + context.getString(R.string.oms_mmc_day)
                        + " " + context.getResources().getStringArray(R.array.eightcharacters_day_of_week)[dayOfWeek],
                year,
                month,
                day);
    }

    /**
     * Any constant not handled by the switch leaves the result empty.
     */
    private static String yijiToText(HuangLiFactory.YIJI yi) {
        String txt = "";
        switch (yi) {

            case WUYONG:
                txt = "大事勿用";
                break;
            case SUIPO:
                txt = "日值岁破";
                break;

            case SHANGSHUO:
                txt = "日值上朔";
                break;
            case BUYI:
                txt = "大事不宜";
                break;
        }

        return txt;
    }

    public static Lunar getTodayLunar() {
        return CalendarUtil.solarToLunar(Calendar.getInstance());
    }

    /**
     * Constructs WuXingStrength from the chart and returns its favorableElement field.
     * getTodayLuckScore treats values 0 to 4 as elements and handles anything else the same as 1.
     */
    public static int getLuckyGodIndex(Context context, Lunar monthBirthday) {
        WuXingStrength strength = new WuXingStrength(monthBirthday, context);
        return strength.favorableElement;
    }

    public static String getLunarDateString(Context context) {
        Calendar calendar = Calendar.getInstance();
        Lunar lunar = CalendarUtil.solarToLunar(calendar);
        return Lunar.getLunarDateString(context, lunar);
    }

    public static String getCyclicalDateString(Context context) {
        Calendar calendar = Calendar.getInstance();
        Lunar lunar = CalendarUtil.solarToLunar(calendar);

        String year = context.getString(R.string.oms_mmc_year);
        String month = context.getString(R.string.oms_mmc_month);
        String day = context.getString(R.string.oms_mmc_day);

        String yearString = Lunar.getCyclicalString(context, lunar.getCyclicalYear());
        String monthString = Lunar.getCyclicalString(context, lunar.getCyclicalMonth());
        String dayString = Lunar.getCyclicalString(context, lunar.getCyclicalDay());
        // Each part is followed by its localized year, month or day suffix and a space, including
        // a trailing space at the end.
        return String.format("%s" + year + " %s" + month + " %s" + day + " ", yearString, monthString, dayString);
    }

    public static String getZodiacAnimal(Context context) {
        Calendar calendar = Calendar.getInstance();
        Lunar lunar = CalendarUtil.solarToLunar(calendar);
        // The branch index is computed from today's cyclical day number shifted by 6 modulo 12;
        // for example, cyclical day 30 gives (6 + 6) % 12 = 0.
        int dizhiOfYear = (lunar.getCyclicalDay() % 12 + 6) % 12;

        String dizhiName = context.getResources().getStringArray(R.array.oms_mmc_di_zhi)[dizhiOfYear];
        String animalName = Lunar.getAnimal(context, dizhiOfYear);

        return dizhiName + animalName;

    }

    /**
     * Returns {suitable, unsuitable}. Each entry stays empty unless its almanac field is either a
     * String, whose '#' separators become '、', or a YIJI constant, which yijiToText turns into a
     * fixed phrase.
     */
    public static String[] getYiJiTexts(Context context) {
        String yi = "";
        String ji = yi;

        Calendar c = Calendar.getInstance();
        int id = R.string.eightcharacters_data_jianfanti;
        int type = Integer.parseInt(context.getResources().getString(id));
        HuangLiFactory.init(context);
        HuangLi h =  HuangLiFactory.createWithDataSource(type, new HuangLiDataProvider(context)).getHuangLi(c);

        Object yiObj = h.yidata;
        Object yiext = h.yidataExt;
        Object jiObj = h.jidata;

        if (yiObj instanceof String) {
            yi = ((String) yiObj).replace("#", "、");
        } else if (yiObj instanceof HuangLiFactory.YIJI) {
            yi = yijiToText((HuangLiFactory.YIJI) yiObj);
        }

        // Only the RUZHAI extension adds text, and it is appended after the suitable list.
        if (yiext != null && yiext instanceof HuangLiFactory.YI_EXT) {
            HuangLiFactory.YI_EXT yiExt = (HuangLiFactory.YI_EXT) yiext;
            switch (yiExt) {

                case RUZHAI:
                    yi += "、入宅";
                    break;
            }
        }

        if (jiObj instanceof String) {
            ji = ((String) jiObj).replace("#", "、");
        } else if (jiObj instanceof HuangLiFactory.YIJI) {
            ji = yijiToText((HuangLiFactory.YIJI) jiObj);
        }


        return new String[]{yi, ji};
    }

}
