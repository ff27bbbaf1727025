package oms.mmc.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public final class TimeUtils {

	/** Formats a time in milliseconds as "yyyy-MM-dd HH:mm:ss" in the default time zone. */
	public static String formatTime(long timeMillis) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(timeMillis));
	}
}
