/*
 * Holds one Gregorian moment with its lunar year, month, day and hour index, plus 0 to 59 cyclical
 * indices for the year, month, day and hour. set() stores the lunar values, copies the Calendar
 * fields and then calls setupCyclicalData. That method places the year and the month by the day of
 * the relevant solar term and counts days from 1900-01-01 to get the day index. Any index splits
 * into getTianGanIndex (mod 10) and getDiZhiIndex (mod 12), and getSixtyYearCyclica joins such a
 * pair back. The static helpers turn these indices into strings taken from resource arrays.
 */
package oms.mmc.numerology;

import android.content.Context;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Locale;

import oms.mmc.R;

public class Lunar implements Serializable {

	/**
	 * Set by setupCyclicalData: false for January and for February days before the day of solar
	 * term 2.
	 */
	private boolean isOverSpring = false;

	private Calendar solar;

	/**
	 * True when lunarMonth is above 12, the same encoding getLunarMonthString treats as a leap
	 * month.
	 */
	private boolean isLeapYear;
	private int lunarYear;
	private int lunarMonth;
	private int lunarDay;
	private int lunarTime;

	private int solarYear;
	private int solarMonth;
	private int solarDay;
	private int solarHour;
	private int solarMinute;

	private int cyclicalYear = 0;
	private int cyclicalMonth = 0;
	private int cyclicalDay = 0;
	private int cyclicalTime = 0;

	/**
	 * Package-private, so code outside the package gets instances from getInstance, which returns
	 * CalendarUtil.solarToLunar's result for the current time.
	 */
	Lunar() {
	}

	public static Lunar getInstance() {
		Calendar c = Calendar.getInstance();
		return CalendarUtil.solarToLunar(c);
	}

	/**
	 * Gives the same result as the overload below; context is not read.
	 */
	@Deprecated
	public static int getCyclicalTime(Context context, Lunar lunar, int lunarTime) {
		if (lunarTime == 12) {
			lunarTime = 0;
		}
		int cat = (lunar.getCyclicalDay() % 10) % 5;
		int ctat = cat * 2 + lunarTime;
		return getSixtyYearCyclica(ctat, lunarTime);
	}

	/**
	 * getLunarTime maps hour 23 to 12, and here it is folded back to 0. Example: cyclicalDay 1 and
	 * lunarTime 3 give cat 1 and ctat 5, and getSixtyYearCyclica(5, 3) returns 15.
	 */
	public static int getCyclicalTime(Lunar lunar, int lunarTime) {
		if (lunarTime == 12) {
			lunarTime = 0;
		}
		int cat = (lunar.getCyclicalDay() % 10) % 5;
		int ctat = cat * 2 + lunarTime;
		return getSixtyYearCyclica(ctat, lunarTime);
	}

	public static int getCyclicalYear(int solarYear) {
		// Example: 1984 gives (1984 - 1900 + 36) % 60 = 0; Math.abs keeps the result non-negative
		// for years below 1864.
		int cyclicalYear = Math.abs((solarYear - 1900 + 36) % 60);
		return cyclicalYear;
	}

	/**
	 * Hours map in pairs: 0 to 0, 1 and 2 to 1, 21 and 22 to 11, and 23 to 12.
	 */
	public static int getLunarTime(int hour) {
		if (hour == 23) {
			return 12;
		}
		int time = (hour + 1) / 2;
		return time;
	}

	/**
	 * Joins two values into one 0 to 59 index whose mod 10 and mod 12 equal them. abs(n) * 10 + n
	 * first makes negative inputs non-negative, so -1 gives 9. Both values must share parity.
	 * Examples: (0, 10) gives num2 = -5 + 6 = 1 and the result 10; (5, 3) gives num2 = 1 and the
	 * result 15.
	 */
	public static int getSixtyYearCyclica(int num, int num12) {
		int yearGan = (Math.abs(num) * 10 + num) % 10;
		int yearZhi = (Math.abs(num12) * 12 + num12) % 12;

		int num2 = (yearGan - yearZhi) / 2;
		if (num2 < 0) {
			num2 += 6;
		}
		int diff = ((num2 + 6) % 6) * 10;

		int yearNum = yearGan + diff;
		return yearNum;
	}

	public int getCyclicalDay() {
		return cyclicalDay;
	}

	public int getCyclicalMonth() {
		return cyclicalMonth;
	}

	public int getCyclicalTime() {
		return cyclicalTime;
	}

	public int getCyclicalYear() {
		return cyclicalYear;
	}

	public int getLunarDay() {
		return lunarDay;
	}

	public int getLunarMonth() {
		return lunarMonth;
	}

	public int getLunarTime() {
		return lunarTime;
	}

	public int getLunarYear() {
		return lunarYear;
	}

	public int getSolarDay() {
		return solarDay;
	}

	public int getSolarHour() {
		return solarHour;
	}

	public int getSolarMinute() {
		return solarMinute;
	}

	public int getSolarMonth() {
		return solarMonth;
	}

	public int getSolarYear() {
		return solarYear;
	}

	public boolean isLeapYear() {
		return isLeapYear;
	}

	public boolean isOverSpring() {
		return isOverSpring;
	}

	public void set(Calendar solar, int lunarYear, int lunarMonth,
			int lunarDay, int lunarTime) {
		this.solar = solar;
		this.lunarYear = lunarYear;
		this.lunarMonth = lunarMonth;
		this.lunarDay = lunarDay;
		this.lunarTime = lunarTime;
		this.isLeapYear = this.lunarMonth > 12;

		this.solarYear = this.solar.get(Calendar.YEAR); // 公历年
		this.solarMonth = this.solar.get(Calendar.MONTH); // 0-11月
		this.solarDay = this.solar.get(Calendar.DAY_OF_MONTH); // 1月为1
		this.solarHour = this.solar.get(Calendar.HOUR_OF_DAY);
		this.solarMinute = this.solar.get(Calendar.MINUTE);

		// Must run after the fields above are assigned, because it reads solarYear, solarMonth,
		// solarDay and lunarTime.
		setupCyclicalData();
	}

	public static String getCyclicalString(Context context, int cyclical) {
		String[] tiangan = context.getResources().getStringArray(
				R.array.oms_mmc_tian_gan);
		String[] dizhi = context.getResources().getStringArray(
				R.array.oms_mmc_di_zhi);
		// Example: cyclical 13 gives tiangan[3] + dizhi[1].
		return tiangan[getTianGanIndex(cyclical)] + dizhi[getDiZhiIndex(cyclical)];
	}

	public static String getLunarYearString(Context context, Lunar lunar) {
		return getLunarYearString(context, lunar.lunarYear);
	}

	public static String getLunarYearString(Context context, int lunarYear) {
		// Uses the offset of getCyclicalYear without the mod: lunarYear 1984 gives 120, which both
		// index helpers reduce to 0.
		return getCyclicalString(context, (lunarYear - 1900 + 36));
	}

	public static String getLunarMonthString(Context context, Lunar lunar) {
		return getLunarMonthString(context, lunar.lunarMonth);
	}

	/**
	 * Values above 12 read the leap-month array after subtracting 12, so 16 reads entry 3 of
	 * oms_mmc_leap_month; values outside the array give null.
	 */
	public static String getLunarMonthString(Context context, int lunarMonth) {
		String[] lunarMonths;
		if (lunarMonth > 12) {
			lunarMonths = context.getResources().getStringArray(
					R.array.oms_mmc_leap_month);
			lunarMonth -= 12;
		} else {
			lunarMonths = context.getResources().getStringArray(
					R.array.oms_mmc_lunar_month);
		}
		String tmp = null;
		if (lunarMonth - 1 >= 0 && lunarMonth - 1 < lunarMonths.length) {
			tmp = lunarMonths[lunarMonth - 1];
		}
		return tmp;
	}

	public static String getLunarDayString(Context context, Lunar lunar) {
		return getLunarDayString(context, lunar.lunarDay);
	}

	public static String getLunarDayString(Context context, int lunarDay) {
		String[] lunarDays = context.getResources().getStringArray(
				R.array.oms_mmc_lunar_day);
		String tmp = null;
		// lunarDay is 1-based, so day 1 reads entry 0.
		tmp = lunarDays[lunarDay - 1];
		return tmp;
	}

	public static String getAnimal(Context context, int animalIndex) {
		String[] animals = context.getResources().getStringArray(
				R.array.oms_mmc_animals);
		return animals[animalIndex];
	}

	public static int getAnimalIndex(int cyclicalYear) {
		return (cyclicalYear - 4) % 12;
	}

	public static String getTianGanString(Context context, int cyclicalDay) {
		String[] tiangan = context.getResources().getStringArray(
				R.array.oms_mmc_tian_gan);
		int tiganIndex = getTianGanIndex(cyclicalDay);
		return tiangan[tiganIndex];
	}

	public static int getTianGanIndex(int cyclicalDay) {
		// Adding 10 before the second mod maps negatives into 0 to 9, so -1 becomes 9;
		// getDiZhiIndex does the same with 12.
		return (cyclicalDay % 10 + 10) % 10;
	}

	public static String getDiZhiString(Context context, int cyclicalDay) {
		String[] dizhi = context.getResources().getStringArray(
				R.array.oms_mmc_di_zhi);
		int tiganIndex = getDiZhiIndex(cyclicalDay);
		return dizhi[tiganIndex];
	}

	public static int getDiZhiIndex(int cyclicalDay) {
		return (cyclicalDay % 12 + 12) % 12;
	}

	@Deprecated
	public static String getLunarTimeString(Context context, int LunarTime) {
		if (LunarTime == 12) {
			LunarTime = 0;
		}
		String[] lts = context.getResources().getStringArray(
				R.array.oms_mmc_time);
		return lts[LunarTime];
	}

	public static String getLunarTimeStringZaowan(Context context,
			int solarTime, boolean zaowan) {
		// Without zaowan, hour 23 gives 0 like hour 0. With zaowan, hour 0 gives 13 and hour 23
		// gives 12, so oms_mmc_time then needs at least 14 entries.
		int lunarTime = (solarTime + 1) / 2 % 12;
		if (zaowan == false) {
			if (solarTime == 23) {
				lunarTime = 0;
			}
		} else {
			if (solarTime == 0) {
				lunarTime = 13;
			} else if (solarTime == 23) {
				lunarTime = 12;
			}
		}
		String[] lts = context.getResources().getStringArray(
				R.array.oms_mmc_time);
		return lts[lunarTime];
	}

	public static String getJieQiString(Context context, int jieqi) {
		String[] lts = context.getResources().getStringArray(
				R.array.oms_mmc_jieqi);
		return lts[jieqi];
	}

	public static String getLunarDateString(Context context, Lunar lunar) {
		// 农历信息
		StringBuilder sb = new StringBuilder();
		// Appends the year string, the oms_mmc_year suffix, the month string and the day string; a
		// month outside range is appended as "null".
		sb.append(getLunarYearString(context, lunar.lunarYear))
				.append(context.getString(R.string.oms_mmc_year))
				.append(getLunarMonthString(context, lunar))
				.append(getLunarDayString(context, lunar));
		return sb.toString();
	}

	/**
	 * 
	 * 描述：根据五行Idx返回五行字符串
	 */
	public static String getRiZhiWuxing(Context context, int wuxing) {
		return context.getResources().getStringArray(R.array.oms_mmc_rizhi_wuxing)[wuxing];
	}
	
	/**
	 * 
	 * 描述：根据五行Idx返回五行字符串
	 */
	public static String getRiganWuxing(Context context, int wuxing) {
		return context.getResources().getStringArray(R.array.oms_mmc_rigan_wuxing)[wuxing];
	}
	
	public static String getRiganWuxingFromLunar(Context context, Lunar lunar) {
		int wuxing = Lunar.getTianGanIndex(lunar.getCyclicalDay());
		return getRiganWuxing(context, wuxing);
	}
	/**
	 * 
	 * 描述：根据纳音五行Idx返回五行字符串
	 */
	public static String getNaYingWuXing(Context context, int nayin) {
		return context.getResources().getStringArray(R.array.oms_mmc_nayin_wuxing)[nayin];
	}
	
	public static String getNaYingWuXingFromCyclica(Context context,int cyclica) {
		// Consecutive indices share one entry: 37 gives (37 - 1) / 2 = 18, so the 60 indices read
		// 30 entries.
		cyclica = cyclica%60;
		int NaYinWuXingIdx = (cyclica-cyclica%2)/2;
		return getNaYingWuXing(context, NaYinWuXingIdx);
	}
	


	public static Calendar getSolarTermCalendar(int year, int solarTerm) {
		return SolarTermUtil.getCalendar(year, solarTerm);
	}

	public static long getSolarTermTimeInMillis(int solarYear, int solarTerm) {
		return SolarTermUtil.getTimeInMillis(solarYear, solarTerm);
	}

	/**
	 * Day of month, in the default time zone, of the solar term's instant.
	 */
	public static int getSolarTermDay(int solarYear, int solarTerm) {
		long timeInMillis = SolarTermUtil.getTimeInMillis(solarYear, solarTerm);
		Calendar c = Calendar.getInstance();
		c.clear();
		c.setTimeInMillis(timeInMillis);
		return c.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * 生肖
	 */
	public int getAnimal() {
		int solarY = solarYear;
		int animalIdx = 0;
		// Before the solar term 2 switch, the previous year is used: 2024 gives 3 before it and 4
		// after it.
		if (isOverSpring == false) {
			// 立春前，按立春的算
			animalIdx = (solarY - 4 - 1) % 12;
		} else {
			// 立春后
			animalIdx = (solarY - 4) % 12;
		}
		return animalIdx;
	}

	/**
	 * 纳音五行
	 */
	public int getNaYinWuXing() {
		int sixtyCyclicalIndex = cyclicalYear % 60;
		int naYinIndex = (sixtyCyclicalIndex - (sixtyCyclicalIndex) % 2) / 2;
		return naYinIndex;
	}

	private void setupCyclicalData() {
		// 天干地支
		int yearTianGanIdx = 0;

		// jq is the day of month of solar term 2 in this year; earlier dates count toward the
		// previous cyclical year.
		int jq = getSolarTermDay(solarYear, 2);
		if (solarMonth <= 0 || (solarMonth == 1 && solarDay < jq)) { // 按立春算，或者公历时间是在立春前
			isOverSpring = false;
			// Example: 2000 gives 136 % 60 = 16 on or after that day and 15 before it.
			int saNum = (solarYear - 1900 + 36 - 1) % 60;
			yearTianGanIdx = saNum;
		} else {
			isOverSpring = true;
			int saNum = (solarYear - 1900 + 36) % 60;
			yearTianGanIdx = saNum;
		}
		this.cyclicalYear = yearTianGanIdx;

		// 月柱
		int monthTianGanIdx = 0;

		// Term solarMonth * 2 splits the month: for March 2000 (month 2) the index is 1215 % 60 =
		// 15 on or after the term day and 14 before it.
		int jqj = getSolarTermDay(solarYear, solarMonth * 2);
		if (solarDay < jqj) {
			// 按节气前算，属于上一个月
			int saNum = ((solarYear - 1900) * 12 + solarMonth + 12) % 60;
			monthTianGanIdx = saNum;
		} else {
			// 按上一个节气后算，属于这个月
			int saNum = ((solarYear - 1900) * 12 + solarMonth + 13) % 60;
			monthTianGanIdx = saNum;
		}
		this.cyclicalMonth = monthTianGanIdx;

		int TG = 0;
		Calendar c1 = Calendar.getInstance();
		c1.set(1900, 0, 1, 0, 0, 0);
		Calendar c2 = Calendar.getInstance();
		int lt = 0;
		// lunarTime 12 moves the day count to the next calendar day.
		if (lunarTime == 12) {
			lt = 1;
		}
		c2.set(solarYear, solarMonth, solarDay + lt);

		// The day index is the number of days from 1900-01-01 to that date, plus 10, mod 60.
		long toDay = CalendarUtil.daysBetween(c1, c2) + 10;
		TG = (int) toDay % 60;

		this.cyclicalDay = TG;
		// Needs cyclicalDay assigned first, because getCyclicalTime reads it.
		this.cyclicalTime = Lunar.getCyclicalTime(this, lunarTime);
	}

	@Override
	public String toString() {
		// solarMonth is 0-based, hence the + 1; lunarMonth is printed raw, so leap months show as
		// values above 12.
		return String.format(Locale.getDefault(),  "公历:%d年%d月%d日\n农历:%d年%d月%d日",
				solarYear, solarMonth + 1, solarDay, lunarYear, lunarMonth,
				lunarDay);
	}

}
