/*
 * Formats the current time, or a given epoch-millisecond time, as an eight-digit yyyyMMdd string
 * in the default time zone. Each call builds a new SimpleDateFormat.
 */
package oms.mmc.fortunetelling.baselibrary.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 日期工具类
 *
 */
public final class CompactDateUtils {
	public static String getTodayDate(){
		SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");
		Calendar cal = Calendar.getInstance();
		return sf.format(cal.getTimeInMillis());
	}
	
	public static String formatDate(long timeInMillis){
		SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");
		return sf.format(timeInMillis);
	}
	
}
