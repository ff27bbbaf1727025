package oms.mmc.numerology;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公历与农历互换。
 * 农历按现行规则推算：以北京时间（UTC+8）定日，合朔所在日为初一；冬至所在月为十一月；
 * 两个十一月之间有十三个月时，其中第一个不含中气的月为闰月。
 * 农历闰月以“月份 + 12”表示，例如闰四月为 16。
 */
public final class CalendarUtil {

	private static final double SYNODIC_MONTH = 29.530588861;

	/** 北京时间与 UTC 的时差（日） */
	private static final double CHINA_OFFSET = 8.0 / 24.0;

	/** 每个岁（前一冬至所在月起到本年冬至所在月前）的农历月 */
	private static final Map<Integer, List<LunarMonth>> SUI_CACHE = new HashMap<Integer, List<LunarMonth>>();

	private static final class LunarMonth {
		int start; // 初一，北京时间的日序（1970-01-01 为 0）
		int number; // 1–12
		boolean leap;
		int lunarYear;
	}

	private CalendarUtil() {
	}

	// ---------------------------------------------------------------- 日序

	/** 公历日期的日序，1970-01-01 为 0（month 为 1–12） */
	static int epochDay(int year, int month, int day) {
		int y = month <= 2 ? year - 1 : year;
		int era = (y >= 0 ? y : y - 399) / 400;
		int yoe = y - era * 400;
		int mp = (month + 9) % 12;
		int doy = (153 * mp + 2) / 5 + day - 1;
		int doe = yoe * 365 + yoe / 4 - yoe / 100 + doy;
		return era * 146097 + doe - 719468;
	}

	/** 日序转公历日期 {year, month(1–12), day} */
	static int[] civilFromEpochDay(int z) {
		z += 719468;
		int era = (z >= 0 ? z : z - 146096) / 146097;
		int doe = z - era * 146097;
		int yoe = (doe - doe / 1460 + doe / 36524 - doe / 146096) / 365;
		int y = yoe + era * 400;
		int doy = doe - (365 * yoe + yoe / 4 - yoe / 100);
		int mp = (5 * doy + 2) / 153;
		int d = doy - (153 * mp + 2) / 5 + 1;
		int m = mp < 10 ? mp + 3 : mp - 9;
		return new int[] { m <= 2 ? y + 1 : y, m, d };
	}

	/** 公历日期 0 时（UTC）的儒略日 */
	static double julianDay(int year, int month, int day) {
		return epochDay(year, month, day) + 2440587.5;
	}

	/** 儒略日（世界时）在北京时间的日序 */
	static int chinaDay(double jd) {
		return (int) Math.floor(jd - 2440587.5 + CHINA_OFFSET);
	}

	private static int epochDay(Calendar c) {
		return epochDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
	}

	// ---------------------------------------------------------------- 合朔

	/** 第 k 次合朔（k = 0 为 2000 年 1 月 6 日）的世界时儒略日，Meeus 第 49 章 */
	static double newMoon(int k) {
		double t = k / 1236.85;
		double t2 = t * t;
		double t3 = t2 * t;
		double t4 = t3 * t;
		double jde = 2451550.09766 + SYNODIC_MONTH * k + 0.00015437 * t2 - 0.000000150 * t3 + 0.00000000073 * t4;
		double e = 1 - 0.002516 * t - 0.0000074 * t2;
		double m = Math.toRadians(2.5534 + 29.10535670 * k - 0.0000014 * t2 - 0.00000011 * t3);
		double mp = Math.toRadians(201.5643 + 385.81693528 * k + 0.0107582 * t2 + 0.00001238 * t3 - 0.000000058 * t4);
		double f = Math.toRadians(160.7108 + 390.67050284 * k - 0.0016118 * t2 - 0.00000227 * t3 + 0.000000011 * t4);
		double om = Math.toRadians(124.7746 - 1.56375588 * k + 0.0020672 * t2 + 0.00000215 * t3);
		jde += -0.40720 * Math.sin(mp)
				+ 0.17241 * e * Math.sin(m)
				+ 0.01608 * Math.sin(2 * mp)
				+ 0.01039 * Math.sin(2 * f)
				+ 0.00739 * e * Math.sin(mp - m)
				- 0.00514 * e * Math.sin(mp + m)
				+ 0.00208 * e * e * Math.sin(2 * m)
				- 0.00111 * Math.sin(mp - 2 * f)
				- 0.00057 * Math.sin(mp + 2 * f)
				+ 0.00056 * e * Math.sin(2 * mp + m)
				- 0.00042 * Math.sin(3 * mp)
				+ 0.00042 * e * Math.sin(m + 2 * f)
				+ 0.00038 * e * Math.sin(m - 2 * f)
				- 0.00024 * e * Math.sin(2 * mp - m)
				- 0.00017 * Math.sin(om)
				- 0.00007 * Math.sin(mp + 2 * m)
				+ 0.00004 * Math.sin(2 * mp - 2 * f)
				+ 0.00004 * Math.sin(3 * m)
				+ 0.00003 * Math.sin(mp + m - 2 * f)
				+ 0.00003 * Math.sin(2 * mp + 2 * f)
				- 0.00003 * Math.sin(mp + m + 2 * f)
				+ 0.00003 * Math.sin(mp - m + 2 * f)
				- 0.00002 * Math.sin(mp - m - 2 * f)
				- 0.00002 * Math.sin(3 * mp + m)
				+ 0.00002 * Math.sin(4 * mp);
		return jde - SolarTermUtil.deltaT(jde);
	}

	private static int newMoonDay(int k) {
		return chinaDay(newMoon(k));
	}

	// ---------------------------------------------------------------- 农历月

	/** 前一年冬至所在月（十一月）起，到 year 年冬至所在月之前的各月 */
	private static synchronized List<LunarMonth> getSui(int year) {
		List<LunarMonth> months = SUI_CACHE.get(year);
		if (months != null) {
			return months;
		}
		int ws0 = chinaDay(SolarTermUtil.getJulianDay(year - 1, 23));
		int ws1 = chinaDay(SolarTermUtil.getJulianDay(year, 23));

		int k = (int) Math.floor((ws0 + 2440587.5 - 2451550.09766) / SYNODIC_MONTH);
		while (newMoonDay(k) > ws0) {
			k--;
		}
		while (newMoonDay(k + 1) <= ws0) {
			k++;
		}
		List<Integer> starts = new ArrayList<Integer>();
		int next = newMoonDay(k);
		while (next <= ws1) {
			starts.add(next);
			k++;
			next = newMoonDay(k);
		}
		int count = starts.size() - 1; // 最后一个是下一个十一月
		starts.add(next);

		int leapIndex = -1;
		if (count == 13) {
			// 本岁的中气：上年冬至，本年大寒、雨水……冬至
			int[] zhongQi = new int[13];
			zhongQi[0] = ws0;
			for (int i = 1; i <= 12; i++) {
				zhongQi[i] = chinaDay(SolarTermUtil.getJulianDay(year, 2 * i - 1));
			}
			for (int i = 1; i < count && leapIndex < 0; i++) {
				boolean hasZhongQi = false;
				for (int z : zhongQi) {
					if (z >= starts.get(i) && z < starts.get(i + 1)) {
						hasZhongQi = true;
						break;
					}
				}
				if (!hasZhongQi) {
					leapIndex = i;
				}
			}
		}

		months = new ArrayList<LunarMonth>();
		int number = 11;
		int lunarYear = year - 1;
		for (int i = 0; i <= count; i++) {
			LunarMonth month = new LunarMonth();
			month.start = starts.get(i);
			if (i > 0) {
				if (i == leapIndex) {
					month.leap = true;
				} else {
					number = number % 12 + 1;
					if (number == 1) {
						lunarYear = year;
					}
				}
			}
			month.number = number;
			month.lunarYear = lunarYear;
			months.add(month);
		}
		// 末尾一项只作为上个月的结束，不属于本岁
		months.remove(months.size() - 1);
		months.add(endMarker(starts.get(count)));
		SUI_CACHE.put(year, months);
		return months;
	}

	private static LunarMonth endMarker(int start) {
		LunarMonth end = new LunarMonth();
		end.start = start;
		end.number = -1;
		return end;
	}

	/** 日序所在农历月 {lunarYear, lunarMonth(闰月 +12), lunarDay} */
	private static int[] lunarOfDay(int day) {
		int year = civilFromEpochDay(day)[0];
		List<LunarMonth> months = getSui(year);
		if (day >= months.get(months.size() - 1).start) {
			months = getSui(year + 1);
		}
		for (int i = months.size() - 2; i >= 0; i--) {
			LunarMonth month = months.get(i);
			if (day >= month.start) {
				return new int[] { month.lunarYear, month.leap ? month.number + 12 : month.number, day - month.start + 1 };
			}
		}
		throw new IllegalStateException("day out of range: " + day);
	}

	private static LunarMonth findMonth(int lunarYear, int number, boolean leap) {
		for (int sui = lunarYear; sui <= lunarYear + 1; sui++) {
			List<LunarMonth> months = getSui(sui);
			for (int i = 0; i < months.size() - 1; i++) {
				LunarMonth month = months.get(i);
				if (month.lunarYear == lunarYear && month.number == number && month.leap == leap) {
					return month;
				}
			}
		}
		return null;
	}

	// ---------------------------------------------------------------- 公开方法

	/**
	 * 农历 year 年的闰月（1–12），没有闰月时为 0
	 */
	public static int getLeapMonth(int year) {
		for (int sui = year; sui <= year + 1; sui++) {
			List<LunarMonth> months = getSui(sui);
			for (int i = 0; i < months.size() - 1; i++) {
				LunarMonth month = months.get(i);
				if (month.leap && month.lunarYear == year) {
					return month.number;
				}
			}
		}
		return 0;
	}

	/**
	 * 公历转农历，时辰取自 solar 的小时
	 */
	public static Lunar solarToLunar(Calendar solar) {
		Calendar c = (Calendar) solar.clone();
		int[] lunar = lunarOfDay(epochDay(c));
		Lunar result = new Lunar();
		result.set(c, lunar[0], lunar[1], lunar[2], Lunar.getLunarTime(c.get(Calendar.HOUR_OF_DAY)));
		return result;
	}

	public static Lunar solarToLunar(long timeInMillis) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(timeInMillis);
		return solarToLunar(c);
	}

	/**
	 * 农历转公历（当天 0 点，默认时区）。闰月传 月份 + 12；该年没有这个闰月时按同名的平月算。
	 */
	public static Calendar lunarToSolar(int lunarYear, int lunarMonth, int lunarDay) {
		boolean leap = lunarMonth > 12;
		int number = leap ? lunarMonth - 12 : lunarMonth;
		LunarMonth month = findMonth(lunarYear, number, leap);
		if (month == null) {
			month = findMonth(lunarYear, number, false);
		}
		int[] date = civilFromEpochDay(month.start + lunarDay - 1);
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(date[0], date[1] - 1, date[2], 0, 0, 0);
		return c;
	}

	/** 农历 year 年 month 月（闰月 +12）的天数，29 或 30 */
	public static int getLunarMonthDays(int lunarYear, int lunarMonth) {
		boolean leap = lunarMonth > 12;
		int number = leap ? lunarMonth - 12 : lunarMonth;
		LunarMonth month = findMonth(lunarYear, number, leap);
		if (month == null) {
			month = findMonth(lunarYear, number, false);
		}
		int[] next = lunarOfDay(month.start + 29);
		return next[2] == 1 ? 29 : 30;
	}

	/** 农历日期对应的公历时刻（毫秒） */
	public static long toMillis(int lunarYear, int lunarMonth, int lunarDay) {
		return lunarToSolar(lunarYear, lunarMonth, lunarDay).getTimeInMillis();
	}

	/**
	 * 从 c1 到 c2 经过的整天数（按当地时间算，不足一天的舍去，c2 在后为正）。
	 * 两个都是当天 0 点时就是相差的日期数。
	 */
	public static long daysBetween(Calendar c1, Calendar c2) {
		long local1 = c1.getTimeInMillis() + c1.get(Calendar.ZONE_OFFSET) + c1.get(Calendar.DST_OFFSET);
		long local2 = c2.getTimeInMillis() + c2.get(Calendar.ZONE_OFFSET) + c2.get(Calendar.DST_OFFSET);
		return Math.floorDiv(local2 - local1, 86400000L);
	}

	/** 把时间清到当天 0 点 */
	public static void normalize(Calendar c) {
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
	}

	/** 当天 0 点的副本 */
	public static Calendar normalized(Calendar c) {
		Calendar copy = (Calendar) c.clone();
		normalize(copy);
		return copy;
	}
}
