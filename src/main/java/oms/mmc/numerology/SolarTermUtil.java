package oms.mmc.numerology;

import java.util.Calendar;

/**
 * 二十四节气时刻。节气序号 0 为小寒（太阳视黄经 285°），每个节气 15°：
 * 0 小寒 1 大寒 2 立春 3 雨水 4 惊蛰 5 春分 … 22 大雪 23 冬至。
 * 序号为单数的是中气。太阳视黄经按 Meeus《天文算法》第 25 章的低精度公式（约 0.01°）。
 */
public final class SolarTermUtil {

	private static final double DAYS_PER_YEAR = 365.242189;

	private SolarTermUtil() {
	}

	/** 太阳视黄经（度，0–360），jde 为力学时儒略日 */
	static double sunLongitude(double jde) {
		double t = (jde - 2451545.0) / 36525.0;
		double l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t;
		double m = Math.toRadians(357.52911 + 35999.05029 * t - 0.0001537 * t * t);
		double c = (1.914602 - 0.004817 * t - 0.000014 * t * t) * Math.sin(m)
				+ (0.019993 - 0.000101 * t) * Math.sin(2 * m)
				+ 0.000289 * Math.sin(3 * m);
		double omega = Math.toRadians(125.04 - 1934.136 * t);
		double lambda = l0 + c - 0.00569 - 0.00478 * Math.sin(omega);
		lambda %= 360.0;
		if (lambda < 0) {
			lambda += 360.0;
		}
		return lambda;
	}

	/** 力学时与世界时之差（日），近似值 */
	static double deltaT(double jd) {
		double y = 2000.0 + (jd - 2451545.0) / 365.25;
		double u = (y - 1820.0) / 100.0;
		return (32.0 * u * u - 20.0) / 86400.0;
	}

	/** 公历 year 年第 solarTerm 个节气的世界时儒略日 */
	static double getJulianDay(int year, int solarTerm) {
		double target = (285.0 + 15.0 * solarTerm) % 360.0;
		// 小寒约在 1 月 5 日，之后每个节气约隔 15.2 天
		double jde = CalendarUtil.julianDay(year, 1, 5) + solarTerm * DAYS_PER_YEAR / 24.0;
		for (int i = 0; i < 50; i++) {
			double diff = target - sunLongitude(jde);
			if (diff > 180.0) {
				diff -= 360.0;
			} else if (diff < -180.0) {
				diff += 360.0;
			}
			double step = diff * DAYS_PER_YEAR / 360.0;
			jde += step;
			if (Math.abs(step) < 1e-7) {
				break;
			}
		}
		return jde - deltaT(jde);
	}

	/** 节气时刻（毫秒，UTC 起算） */
	public static long getTimeInMillis(int year, int solarTerm) {
		return Math.round((getJulianDay(year, solarTerm) - 2440587.5) * 86400000.0);
	}

	/** 节气时刻，默认时区 */
	public static Calendar getCalendar(int year, int solarTerm) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.setTimeInMillis(getTimeInMillis(year, solarTerm));
		return c;
	}
}
