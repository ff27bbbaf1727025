/*
 * Static helpers that format and compare calendar dates in the default time zone and locale. Each
 * method builds its own SimpleDateFormat, apart from the shared formats list. The Chinese-style
 * formatters join numeric fields with year, month, day and hour unit strings from resources.
 * daysBetween and isToday work on yyyy-MM-dd strings.
 */
package oms.mmc.fortunetelling.baselibrary.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.R;

/**
 * 日期类工具类
 */
@SuppressLint({"SimpleDateFormat", "DefaultLocale"})
public final class DateUtils {

    private static final String[] weekNames = {"星期天", "星期一", "星期二", "星期三", "星期四", "星期五",
            "星期六"};
    // Patterns run from full date-time, to date-time with fractional seconds, to date only; all
    // users of the list share these instances.
    public static List<SimpleDateFormat> formats = Arrays.asList(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S"), new SimpleDateFormat("yyyy-MM-dd"));

    /**
     * 获得日期 yyyy-MM-dd
     *
     * @return
     */
    public static String getToday() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        return format.format(date);
    }

    public static String formatChineseDateTime(Context context, long l) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(l);
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March comes back as 2 and is printed as 3; the hour is
        // the 0 to 23 HOUR_OF_DAY value.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        // Numbers are not padded, so month 3, day 5 and hour 9 print as 3, 5 and 9, each followed
        // by its unit.
        return String.format("%d" + context.getString(R.string.oms_mmc_year) + "%d" + context.getString(R.string.oms_mmc_month) + "%d" + context.getString(R.string.oms_mmc_day) + "%d" + context.getString(R.string.oms_mmc_hour)
                , year, month, day, hour);

    }

    public static String formatChineseDate(Context context, long l, boolean onlyDate) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(l);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);

        String year_ = context.getString(R.string.oms_mmc_year);
        String month_ = context.getString(R.string.oms_mmc_month);
        String day_ = context.getString(R.string.oms_mmc_day);
        String hour_ = context.getString(R.string.oms_mmc_hour);
        // onlyDate drops the hour and its unit; otherwise the result matches
        // formatChineseDateTime.
        if (onlyDate) {
            return String.format("%d" + year_ + "%d" + month_ + "%d" + day_
                    , year, month, day);
        } else {
            return String.format("%d" + year_ + "%d" + month_ + "%d" + day_ + "%d" + hour_
                    , year, month, day, hour);
        }
    }


    /**
     * 计算两个日期相差的天数
     *
     * @param dateStr1
     * @param dateStr2
     * @return
     */
    public static String daysBetween(String dateStr1, String dateStr2) {
        SimpleDateFormat bartDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        Date date1;
        Date date2;
        try {
            // Parsing reads only the leading yyyy-MM-dd, so a value with a trailing time still
            // parses and the time is ignored; text that does not parse returns an empty string.
            date1 = bartDateFormat.parse(dateStr1);
            date2 = bartDateFormat.parse(dateStr2);
        } catch (Exception e) {
            return "";
        }

        // Counts whole days as the first date minus the second, with integer division toward zero.
        // Three days after gives 3, three days before gives -3, and 47 hours gives 1.
        long l = (date1.getTime() - date2.getTime()) / (1000 * 60 * 60 * 24);
        return String.valueOf(l);
    }

    /**
     * 获取格式format格式的date
     *
     * @param format
     * @param date
     * @return
     */
    public static String formatDate(String format, java.util.Date date) {
        // Any exception from building or applying the pattern, such as an invalid pattern, leaves
        // the empty string as the result.
        String d = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            d = sdf.format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return d;
    }

    /**
     * 获取yyyy-MM-dd HH:mm:ss格式化的date
     *
     * @param date
     * @return
     */
    public static String formatDateTime(java.util.Date date) {
        // Unlike formatDate, exceptions are not caught here.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    /**
     * 判读给定的字符串格式的时间是不是今天
     *
     * @param date
     * @return
     */
    public static boolean isToday(String date) {
        if (TextUtils.isEmpty(date)) {
            return false;
        } else {
            Date today = Calendar.getInstance().getTime();
            String todayStr = formatDate("yyyy-MM-dd", today);
            // Exact string match, so only a zero-padded yyyy-MM-dd value can be true; a value with
            // a time part returns false.
            return date.equals(todayStr);
        }
    }

    /**
     * 获得日期 yyyy-MM-dd
     *
     * @return
     */
    public static String getCurrentDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        return format.format(date);
    }


    public static String formatDateOnly(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    public static String getWeekday(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // EEEE gives the full weekday name in the default locale.
        return new SimpleDateFormat("EEEE").format(cal.getTime());
    }
}
