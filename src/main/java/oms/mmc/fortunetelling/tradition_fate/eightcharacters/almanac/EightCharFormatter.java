/*
 * Builds display text for a chart: stem and branch names colored by element, percentages, solar
 * and lunar date strings, a two-line split of short strings, and the text of a UTF-8 stream.
 * Coloring maps a stem or branch index through stemElements or branchElements to an element 0..4,
 * which picks a color from wuxingColors. Date methods read a Calendar in the default time zone and
 * add unit words from string resources or literals. All methods are static.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.NumberFormat;
import java.util.Calendar;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.PrefsHelper;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;
import oms.mmc.user.UserDataManager;

/**
 * 格式化输出工具类<br>
 *
 */
public final class EightCharFormatter {
    // 天干对应的五行索引
    private final static int[] stemElements = new int[]{1, 1, 3, 3, 4, 4, 0, 0, 2, 2};

    // 地支对应的五行索引
    private final static int[] branchElements = new int[]{2, 4, 1, 1, 4, 3, 3, 4, 0, 0, 4, 2};

    /**
     * Drawables in the same element order as wuxingColors, so an element index from either mapping
     * array selects a matching icon and color.
     */
    private final static int[] wuxingIcons = new int[]{R.drawable.eightcharacters_wuxing_gold,
            R.drawable.eightcharacters_wuxing_wood, R.drawable.eightcharacters_wuxing_water,
            R.drawable.eightcharacters_wuxing_fire, R.drawable.eightcharacters_wuxing_earth};

    // 五行颜色
    private final static int[] wuxingColors = new int[]{R.color.eightcharacters_wuxing_color_gold,
            R.color.eightcharacters_wuxing_color_wood, R.color.eightcharacters_wuxing_color_water,
            R.color.eightcharacters_wuxing_color_fire, R.color.eightcharacters_wuxing_color_earth};

    /**
     * 得到天干对应的五行颜色
     *
     * @param context
     * @param index
     * @return
     */
    public static SpannableString getTianGanSpan(Context context, int index) {
        String dizhi = Lunar.getTianGanString(context, index);
        // e.g. index 2 maps to element 3, the fourth entry, eightcharacters_wuxing_color_fire; an
        // index outside 0..9 throws here.
        int element = stemElements[index];
        SpannableString span = new SpannableString(dizhi);
        int colorId = wuxingColors[element];
        span.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), 0,
                dizhi.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Formats threshold / total as a percent in the default locale with two decimals, since
     * raising the minimum to two also raises the maximum; e.g. 1/8 gives "12.50%".
     */
    public static String formatPercent(double threshold, double total) {
        // 获取格式化对象
        NumberFormat nt = NumberFormat.getPercentInstance();
        // 设置百分数精确度2即保留两位小数
        nt.setMinimumFractionDigits(2);
        // 最后格式化并输出
        String percent = nt.format(threshold / total);
        // A one-digit percent such as 1/20 gives "5.00%", whose second char is the separator, so a
        // leading 0 makes it "05.00%"; this only triggers where the locale's decimal separator is
        // '.'.
        String c = String.valueOf(percent.charAt(1));
        if (c.equals(".")) {
            percent = "0" + percent;
        }
        return percent;

    }

    /**
     * 时辰格式化输出<br>
     *
     * @param timeL
     * @return yyyy年MM月dd日HH时
     */
    public static String formatDateTime(long timeL) {
        Calendar solar = Calendar.getInstance();
        solar.setTimeInMillis(timeL);
        int year = solar.get(Calendar.YEAR);
        int month = solar.get(Calendar.MONTH) + 1;
        int day = solar.get(Calendar.DAY_OF_MONTH);
        int hour = solar.get(Calendar.HOUR_OF_DAY);
        return String.format("%d年%d月%d日%d时", year, month, day, hour);
    }

    /**
     * 公历日期输出<br>
     *
     * @param context
     * @param timeL
     * @param justDay
     * @return
     */
    public static String formatDateText(Context context, long timeL, boolean justDay) {
        Calendar solar = Calendar.getInstance();
        solar.setTimeInMillis(timeL);
        int year = solar.get(Calendar.YEAR);
        int month = solar.get(Calendar.MONTH) + 1;
        int day = solar.get(Calendar.DAY_OF_MONTH);
        int hour = solar.get(Calendar.HOUR_OF_DAY);
        // The unit words are concatenated into the format pattern itself, so a resource containing
        // '%' would be read as a format specifier.
        String yearS = context.getString(R.string.oms_mmc_year);
        String monthS = context.getString(R.string.oms_mmc_month);
        String dayS = context.getString(R.string.oms_mmc_day);
        if (justDay) {
            return String.format("%d" + yearS + "%d" + monthS + "%d" + dayS, year, month, day);
        } else {
            return String.format("%d" + yearS + "%d" + monthS + "%d" + dayS + "%d"
                    + context.getString(R.string.oms_mmc_hour), year, month, day, hour);
        }
    }

    /**
     * 月日格式化输出<br>
     *
     * @param context
     * @param solar
     * @param yesterday 是否是昨日
     * @return
     */
    public static String formatMonthDay(Context context, Calendar solar, boolean yesterday) {
        // Shifting for yesterday changes the caller's Calendar in place, and DATE rolls month and
        // year, so the first of a month becomes the last day of the previous month.
        if (yesterday) {
            solar.add(Calendar.DATE, -1);
        }
        int month = solar.get(Calendar.MONTH) + 1;
        int day = solar.get(Calendar.DAY_OF_MONTH);
        return String.format("%d" + context.getString(R.string.oms_mmc_month) + "%d"
                + context.getString(R.string.oms_mmc_day), month, day);
    }

    /**
     * 农历时辰格式化<br>
     *
     * @param context
     * @param lunar
     * @param hour
     * @return
     */
    public static String formatLunarDateTime(Context context, Lunar lunar, int hour) {
        String year = Lunar.getLunarYearString(context, lunar) + "年";
        String month = Lunar.getLunarMonthString(context, lunar); // 正月
        String day = Lunar.getLunarDayString(context, lunar); // 廿一
        // The time part is dropped when the default person's saved record has isUnknownTime set;
        // otherwise it is named from the hour argument, not from lunar.
        String personID = PrefsHelper.getDefaultPersonId(context);
        boolean is = UserDataManager.getPerson(context.getApplicationContext(), personID)
                .getBoolean("isUnknownTime", false);
        if (is) {
            return String.format("%s %s %s", year, month, day);
        }
        String time = Lunar.getLunarTimeStringZaowan(context, hour, false); // 巳时
        return String.format("%s %s %s %s", year, month, day, time);
    }

    /**
     * <br>
     *
     * @param stream
     * @return
     * @description 根据InputStream转换为字符串
     */
    public static String readStream(InputStream stream) {
        // Returns null when reading fails, since str is only set after the whole stream is read;
        // the error is printed and logged.
        String str = null;
        try {
            InputStreamReader isr;
            isr = new InputStreamReader(stream, "utf-8");
            BufferedReader in = new BufferedReader(isr);
            String line;
            StringBuffer all = new StringBuffer("");

            while ((line = in.readLine()) != null) {
                all.append(line);
                // Each line, the last included, gets a "\n", so input without a trailing newline
                // gains one and "\r\n" endings become "\n".
                all.append("\n");
            }
            str = all.toString();
        } catch (Exception e) {
            e.printStackTrace();
            com.nostra13.universalimageloader.utils.L.e(e.getMessage());
        }
        return str;
    }

    /**
     * 中文分隔符<br>
     *
     * @param oChars
     * @return
     */
    public static String splitChars(String oChars) {
        // Only lengths 6, 4 and 2 are split; any other length, empty included, returns "".
        String newChars = "";
        char[] chars = oChars.toCharArray();
        if (oChars.length() == 6) {
            // Even positions go on the first line and odd ones on the second, e.g. "ABCDEF"
            // becomes "ACE\nBDF"; the leading "" makes + concatenate instead of adding char codes.
            newChars = "" + chars[0] + chars[2] + chars[4] + "\n" + chars[1] + chars[3] + chars[5];
        } else if (oChars.length() == 4) {
            newChars = "" + chars[0] + chars[2] + "\n" + chars[1] + chars[3];
        } else if (oChars.length() == 2) {
            newChars = chars[0] + "\n" + chars[1];
        }
        return newChars;
    }

    /**
     * 得到相应的地支五行颜色
     *
     * @param context
     * @param index
     * @return
     */
    public static SpannableString getDiZhiSpan(Context context, int index) {
        String dizhi = Lunar.getDiZhiString(context, index);
        // Same path as getTianGanSpan with a branch index 0..11; e.g. index 0 maps to element 2,
        // the water color.
        int element = branchElements[index];
        SpannableString span = new SpannableString(dizhi);
        int colorId = wuxingColors[element];
        span.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), 0,
                dizhi.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 农历年月日<br>
     *
     * @param context
     * @param time
     * @param justDay
     * @return
     */
    public static String formatLunarDate(Context context, long time, boolean justDay) {
        Calendar solar = Calendar.getInstance();
        solar.setTimeInMillis(time);
        // The lunar date comes from the solar Calendar in the default time zone, while the time
        // name uses the solar hour of day.
        Lunar lunar = CalendarUtil.solarToLunar(solar);
        int hour = solar.get(Calendar.HOUR_OF_DAY);
        String year = Lunar.getLunarYearString(context, lunar)
                + context.getString(R.string.oms_mmc_year);
        String month = Lunar.getLunarMonthString(context, lunar); // 正月
        String day = Lunar.getLunarDayString(context, lunar); // 廿一
        if (justDay) {
            return String.format("%s%s%s", year, month, day);
        } else {
            String ShiChenZaoWan = Lunar.getLunarTimeStringZaowan(context, hour, false); // 巳时
            return String.format("%s%s%s%s", year, month, day, ShiChenZaoWan);
        }
    }

}
