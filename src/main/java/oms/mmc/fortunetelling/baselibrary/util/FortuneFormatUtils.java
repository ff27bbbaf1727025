/*
 * Turns raw values into display text or numbers. A percentage string becomes a star level from 1
 * to 5. A time in seconds becomes "today HH:mm" text or a y.m.d date. A constellation index
 * becomes its name from a string-array resource.
 */
package oms.mmc.fortunetelling.baselibrary.util;

import android.content.Context;

import java.util.Calendar;

import oms.mmc.fortunetelling.baselibrary.R;

/**
 * 灵机格式转化类
 */
public final class FortuneFormatUtils {
	/**
	 * 
	 * 星级系数转换成星级
	 */
	public static int scoreToLevel(String score) {
		int level = 1;
		int temp = 1;
		try {
			// Strips "%" before parsing, so "85%" gives 85 and level 4. A string that does not
			// parse keeps temp at 1, giving level 1.
			score = score.replace("%", "");
			temp = Integer.valueOf(score);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		// Thresholds: 90 and up gives 5, 80 to 89 gives 4, 60 to 79 gives 3, 40 to 59 gives 2, and
		// anything lower, negatives included, gives 1.
		if (temp >= 90) {
			level = 5;
		} else if (temp >= 80) {
			level = 4;
		} else if (temp >= 60) {
			level = 3;
		} else if (temp >= 40) {
			level = 2;
		} else {
			level = 1;
		}

		return level;
	}

	/**
	 * 格式化时间（秒） -> 今天10:20 或 2013.12.1
	 */
	public static String formatTime(long time, Context context) {
		Calendar cal = Calendar.getInstance();
		// The input is in seconds, so it is scaled to milliseconds as a long.
		cal.setTimeInMillis(time * 1000);
		int y = cal.get(Calendar.YEAR);
		int m = cal.get(Calendar.MONTH) + 1;
		int d = cal.get(Calendar.DATE);
		int hh = cal.get(Calendar.HOUR_OF_DAY);
		int mm = cal.get(Calendar.MINUTE);
		StringBuffer sb = new StringBuffer();
		// Pads the hour and minute to two digits, so 9:05 becomes "09:05".
		if (hh <= 9) {
			sb.append("0");
		}
		sb.append(hh + ":");
		if (mm <= 9) {
			sb.append("0");
		}
		sb.append(mm);

		Calendar calNow = Calendar.getInstance();
		int yNow = calNow.get(Calendar.YEAR);
		int mNow = calNow.get(Calendar.MONTH) + 1;
		int dNow = calNow.get(Calendar.DATE);

		// Only a time on the same calendar day as now, in the default zone, uses the today string.
		// Any other time falls through to a date with unpadded month and day.
		if (y == yNow && m == mNow && d == dNow) {
			return context.getString(R.string.lingji_community_topic_today, sb);
		}
		return y + "." + m + "." + d;
	}

	public static String getConstellationName(Context context, int constellation) {
		String[] cStr = context.getResources().getStringArray(R.array.Lingji_constellation_notime);
		// Only indices at or past the end of the array are mapped to index 0.
		return cStr[constellation >= cStr.length ? 0 : constellation];
	}

}
