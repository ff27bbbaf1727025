package oms.mmc.fortunetelling.qifumingdeng.lamp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 日期工具类。
 * <p>
 * 提供日期加减和格式化功能，供祈福明灯模块使用。
 * 所有方法均为纯静态函数。
 * </p>
 */
public final class DateHelper {

    /**
     * 为指定时间戳增加天数。
     *
     * @param aTimestamp 原始时间戳（毫秒）
     * @param days       要增加的天数
     * @return 增加天数后的时间戳
     */
    public static Long addDays(Long aTimestamp, int days) {
        // Passing a null aTimestamp throws NullPointerException when it is auto-unboxed to long.
        Date tDate = new Date(aTimestamp);
        Calendar c = new GregorianCalendar();
        c.setTime(tDate);
        // Calendar.DATE adds calendar days in the default time zone, so a day that crosses a
        // daylight-saving change can be 23 or 25 hours long; a negative days value subtracts.
        c.add(Calendar.DATE, days);
        return c.getTimeInMillis();
    }

    /**
     * 将时间戳格式化为 yyyy-MM-dd 格式的日期字符串。
     *
     * @param aTime 时间戳（毫秒）
     * @return 格式化后的日期字符串，异常时返回 null
     */
    public static String formatDate(long aTime) {
        // A new formatter is made on every call because SimpleDateFormat is not thread-safe; the
        // result uses the default locale and time zone.
        SimpleDateFormat gDefFmt2 = new SimpleDateFormat("yyyy-MM-dd");
        Date tDate = new Date(aTime);
        try {
            return gDefFmt2.format(tDate);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * 将时间戳按指定格式格式化为日期字符串。
     *
     * @param aTime   时间戳（毫秒）
     * @param format  日期格式模板
     * @return 格式化后的日期字符串，异常时返回 null
     */
    public static String formatDateWithPattern(long aTime, String format) {
        // An invalid pattern throws IllegalArgumentException here, outside the try block, so it
        // reaches the caller instead of producing null.
        SimpleDateFormat gDefFmt2 = new SimpleDateFormat(format);
        Date tDate = new Date(aTime);
        try {
            return gDefFmt2.format(tDate);
        } catch (Exception ex) {
            return null;
        }
    }
}
