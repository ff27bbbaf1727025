/*
 * Looks up almanac data for solar dates. Most lookups convert the date with
 * CalendarUtil.solarToLunar and then index string-array resources. getMonthBranchOffset gives a
 * row from 0 to 11 in the zeri_yi_ji_table array, where each row holds a yi entry at 2k and a ji
 * entry at 2k+1, and findMatchingDates, getYiText and getJiText all read that layout.
 * getLunarDayNote instead reads a serialized String[][] raw resource chosen by locale. The static
 * index arrays at the end select list entries and search lengths.
 */
package oms.mmc.fortunetelling.tools.zeri.util;

import android.content.Context;
import android.util.Log;

import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.fortunetelling.tools.zeri.model.YiJiItem;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;

/**
 * 黄历工具类
 * 
 */
public final class AlmanacUtil {

	/**
	 * 得到某一日的老黄历说明
	 */
	public static String getLunarDayNote(final Context context, Calendar c) {
		// Each lunar month owns a block of 60 rows, and the loop returns column 2 of the first row
		// whose column 1 equals the day's cyclical number. For example, lunar month 3 becomes
		// index 2, so the scan starts at row 120.
		String[] dayRow = null;
		boolean isZhCN = "CN".equalsIgnoreCase(context.getResources().getConfiguration().locale.getCountry());
		String[][] strings = readRawData(context, isZhCN);

		Lunar lh = CalendarUtil.solarToLunar(c);
		int lunMonthIndex = lh.getLunarMonth();
		// Month numbers above 12 are folded back by 12 before being made zero-based.
		if (lunMonthIndex > 12) {
			lunMonthIndex -= 12;
		}
		lunMonthIndex--;
		int cyclyDay = lh.getCyclicalDay();
		for(int i = lunMonthIndex * 60, size = i + 60; i <= size; i++) {
			if (Integer.parseInt(strings[i][1]) == cyclyDay) {
				dayRow = strings[i];
				break;
			}
		}
		return dayRow[2];
	}
	
	/**
	 * 读取原始数据
	 * 
	 * @param isZhCN 是否中文环境
	 */
	private static String[][] readRawData(final Context context, final boolean isZhCN) {
		String[][] strings = null;
		try {
			// A CN country locale reads zeri_d1, and any other locale reads zeri_d2.
			String appendString = isZhCN ? "1" : "2";
			int rID = context.getResources().getIdentifier("zeri_d"+appendString, "raw", context.getPackageName());
			ObjectInputStream objectInputStream = new ObjectInputStream(context.getResources().openRawResource(rID));
			strings = (String[][]) objectInputStream.readObject();
			objectInputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("info", "出错了", e);
		}

		return strings;
	}

	/**
	 * 格式化为 yyyy-MM-dd
	 */
	public static String formatDate(Calendar c) {
		String year = "" + c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH) + 1;
		// Month and day are zero-padded to two digits, so month index 2 with day 5 gives "03" and
		// "05".
		String monthStr = month < 10 ? "0" + String.valueOf(month) : String.valueOf(month);
		int day = c.get(Calendar.DATE);
		return String.format("%s-%s-%s", year, monthStr, day < 10 ? "0" + String.valueOf(day) : String.valueOf(day));
	}

	/**
	 * 根据周期查询适合日期
	 */
	public static List<Long> findMatchingDates(final Context context, Calendar start, final boolean isYi, final String shixiang, final int zhouqiDay) {
		int year = start.get(Calendar.YEAR);
		int month = start.get(Calendar.MONTH);
		int day = start.get(Calendar.DATE);
		// Works on a fresh Calendar built from the start date's year, month and day, so the
		// caller's Calendar is not moved. The time of day becomes the current time, not midnight.
		start = Calendar.getInstance();
		start.set(year, month, day);
		final List<Long> dates = new ArrayList<Long>();
		// Stepping back a day lets the first loop step land on the start date, so the search
		// covers the start date and the days - 1 days after it. For example, index 2 gives 21
		// days.
		start.add(Calendar.DATE, -1);
		int days = zhouqiDays[zhouqiDay];
		int matchingIndex;
		String[] yijiNames = context.getResources().getStringArray(R.array.zeri_yi_ji_table);
		for (int i = 0; i < days; i++) {
			start.add(Calendar.DATE, 1);
			matchingIndex = getMonthBranchOffset(start);
			String yiContent = yijiNames[matchingIndex * 2];
			String jiContent = yijiNames[matchingIndex * 2 + 1];
			String yijiContent = isYi ? yiContent : jiContent;
			// A day matches when its yi or ji text contains the chosen item as a substring. An
			// empty list means no day matched.
			if (yijiContent.contains(shixiang)) {
				dates.add(start.getTimeInMillis());
			}
		}
		return dates;
	}
	
	/**
	 * 获取宜或忌列表
	 * @param isYi 是宜或是忌
	 */
	public static List<YiJiItem> getYiJiList(final Context context, final boolean isYi){
		List<YiJiItem> items = new ArrayList<YiJiItem>();
		String[] yiName = context.getResources().getStringArray(R.array.zeri_yiji_list);
		String[] yiAnalysis = context.getResources().getStringArray(R.array.zeri_yiji_analysis);
		// Entries come out in the order of the chosen index array: 45 items for yi and 34 for ji.
		int[] dayIndex = isYi ? dayIndexes : altDayIndexes;
		for(int i=0;i<dayIndex.length;i++){
			String title = yiName[dayIndex[i]];
			String analysis = yiAnalysis[dayIndex[i]];
			YiJiItem item = new YiJiItem(title, analysis);
			items.add(item);
		}
		return items;
	}

	/**
	 * 得到当天在宜忌表中的行号
	 */
	private static int getMonthBranchOffset(final Calendar c) {
		Lunar lh = CalendarUtil.solarToLunar(c);
		long t;
		// 若是正月份和农历年份相同，否则减一
		int year = lh.isOverSpring() ? lh.getSolarYear() : lh.getSolarYear() - 1;
		t = Lunar.getSolarTermTimeInMillis(year, 2);
		Calendar beginCalendar = Calendar.getInstance();
		beginCalendar.setTimeInMillis(t);
		CalendarUtil.normalize(beginCalendar);

		// 从定义伊始到今已含有多少天
		Calendar nowCa = Calendar.getInstance();
		nowCa.set(lh.getSolarYear(), lh.getSolarMonth(), lh.getSolarDay());
		CalendarUtil.normalize(nowCa);
		// The day count runs from that term's normalized day to the given date's normalized day.
		int dayCount = (int) CalendarUtil.daysBetween(beginCalendar, nowCa);

		int monthOffset = 0;
		long t1 = Lunar.getSolarTermTimeInMillis(lh.getSolarYear(), lh.getSolarMonth() * 2);
		Calendar cTmp = Calendar.getInstance();
		cTmp.setTimeInMillis(t1);
		int pleftSD = cTmp.get(Calendar.DAY_OF_MONTH);
		t1 = Lunar.getSolarTermTimeInMillis(lh.getSolarYear(), lh.getSolarMonth() * 2 + 1);
		cTmp = Calendar.getInstance();
		cTmp.setTimeInMillis(t1);
		int prightSD = cTmp.get(Calendar.DAY_OF_MONTH);
		// The month offset is the solar month minus one, wrapped into 0 to 11, plus one once the
		// day is past the day of the month's first term. The result is (dayCount - offset) % 12.
		// For example, a day count of 40 with an offset of 3 gives row 1, which reads table
		// entries 2 and 3.
		if (lh.getSolarDay() <= pleftSD) {
			monthOffset = lh.getSolarMonth() - 1;
			monthOffset = monthOffset < 0 ? monthOffset + 12 : monthOffset;
			monthOffset += 0;
		} else {
			monthOffset = lh.getSolarMonth() - 1;
			monthOffset = monthOffset < 0 ? monthOffset + 12 : monthOffset;
			monthOffset += 0;
			monthOffset++;
		}
		monthOffset = (dayCount - monthOffset) % 12;
		return monthOffset;
	}

	/**
	 * 得到农历日期
	 */
	public static String getLunarDateText(final Context context, final Calendar c) {
		Lunar lh = CalendarUtil.solarToLunar(c);
		String mLunYear = Lunar.getLunarYearString(context, lh);
		String mLunMoth = Lunar.getLunarMonthString(context, lh);
		String mLunDay = Lunar.getLunarDayString(context, lh);
		// DAY_OF_WEEK runs from 1 to 7, so subtracting one gives a 0 to 6 index into zeri_weekday
		// with Sunday at 0.
		int weekday = c.get(Calendar.DAY_OF_WEEK) - 1;
		String[] weekdays = context.getResources().getStringArray(R.array.zeri_weekday);
		String lunDate = String.format("%s %s %s %s", mLunYear, mLunMoth, mLunDay, weekdays[weekday]);
		return lunDate;
	}

	/**
	 * 得到当天的宜
	 */
	public static String getYiText(final Context context, final Calendar c) {
		int offset = getMonthBranchOffset(c);
		// Even slots hold the yi text for the day's row.
		return context.getResources().getStringArray(R.array.zeri_yi_ji_table)[offset * 2];
	}

	/**
	 * 得到当天的忌
	 */
	public static String getJiText(final Context context, final Calendar c) {
		int offset = getMonthBranchOffset(c);
		// Odd slots hold the ji text for the day's row.
		return context.getResources().getStringArray(R.array.zeri_yi_ji_table)[offset * 2 + 1];
	}

	/**
	 * 得到冲
	 */
	public static String getChongAnimal(final Context context, final Calendar c) {
		int bi = Lunar.getDiZhiIndex(CalendarUtil.solarToLunar(c).getCyclicalDay());
		// Moves branch indexes 0 to 11 half way round the cycle of twelve, so 2 becomes 8 and 7
		// becomes 1, before reading the animal name.
		if (bi >= 6) {
			bi = bi - 6;
		} else {
			bi = bi + 6;
		}
		String chong = "冲";
		return chong + context.getResources().getStringArray(R.array.oms_mmc_animals)[bi];
	}

	// 索引
	public static final int[] dayIndexes = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24,
			25, 26, 27, 28, 29, 30, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45 };
	/**
	 * Indexes into zeri_yiji_list and zeri_yiji_analysis used for the ji list, while dayIndexes
	 * serves yi.
	 */
	public static final int[] altDayIndexes = new int[] { 46, 17, 47, 48, 49, 50, 51, 52, 44, 53, 25, 54, 35, 43, 41, 40, 55, 56, 20, 21, 8, 24, 57,
			27, 7, 58, 59, 33, 1, 39, 60, 34, 61, 13 };
	/**
	 * The search lengths in days, indexed by the period the user picked.
	 */
	public static final int[] zhouqiDays = new int[] { 7, 14, 21, 30, 60, 90 };

}
