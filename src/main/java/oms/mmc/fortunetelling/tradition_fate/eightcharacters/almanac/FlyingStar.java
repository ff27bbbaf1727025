/*
 * Derives daily almanac values from a Lunar date and the current clock. judgeFlags reads a chart's
 * four stems and branches and maps them to ShiShen indices relative to the day stem. It then packs
 * three flags into a string. locateStar counts the day's center star from solar-term periods and
 * finds where a given star sits in the shifted 3x3 grid. getWeekdayStems scores each day of the
 * current week against one row of favorGodTable. locateStar and getWeekdayStems read the system
 * clock, so the same arguments can give different results on different days.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.bazi.BaziChartBuilder;
import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;

public final class FlyingStar {
	/**
	 * Base layout with 1 in the center. locateStar adds the center star to every cell modulo 9, so
	 * the cells keep their relative order as the center changes.
	 */
	public static final int[][] nineStarGrid = {
		{9, 5, 7},
		{8, 1, 3},
		{4, 6, 2}
	};
	
	/**
	 * One row per value of n in getWeekdayStems (0 to 9). Each row holds six code groups tried in
	 * order: codes 0 to 9 match a day stem and 10 to 21 a day branch. The last group, {-1},
	 * matches neither code, and its weekdayOrder score is 0 anyway.
	 */
	private static final int[][][] favorGodTable = {
		{{17, 11}, {14, 10}, {15}, {4}, {12, 15, 18}, {-1}},
		{{14, 20}, {17, 11}, {4}, {15}, {12, 15, 18}, {-1}},
		{{19}, {18}, {6}, {7}, {15, 20, 11}, {-1}},
		{{18}, {19}, {7}, {8}, {15, 20, 11}, {-1}},
		{{21}, {10}, {9}, {8}, {14, 18, 11}, {-1}},
		{{10}, {21}, {8}, {9}, {14, 18, 11}, {-1}},
		{{13}, {12}, {1}, {0}, {14, 17, 8}, {-1}},
		{{12}, {13}, {0}, {1}, {14, 17, 8}, {-1}},
		{{15}, {16}, {2}, {3}, {12, 17, 20}, {-1}},
		{{16}, {15}, {3}, {4}, {12, 17, 20}, {-1}}
	};
	
	private static final int[][] directionOffsets = {
		{0, 1, 0},
		{0, 1, 1},
		{0, 1, -1},
		{0, 0, 0},
		{0, 0, 1},
		{0, 0, -1},
		{1, 0, 1},
		{1, 0, 0},
		{1, 0, -1},
		{1, 1, 1},
		{1, 1, 0},
		{1, 1, -1}
	};
	
	/**
	 * Score for a match in group 0 to 5 of a favorGodTable row; earlier groups score higher, from
	 * 5 down to 0.
	 */
	private static final int[] weekdayOrder = {5, 4, 3, 2, 1, 0};
	
	/**
	 * Returns cycleFlag, fifth and favorFlag concatenated as digits. favorFlag can be -1, so the
	 * string is three or four characters long, e.g. "01-1". favorElementPrimary1 must be a valid
	 * row index of BaziChartBuilder.emptyIntTable.
	 */
	public static String judgeFlags(Lunar lunar, int favorElementPrimary1) {
		int cycleFlag = CycleIndex.getIndex(lunar) >= 60 ? 1 : 0;
		int yearGan = GanZhiIndex.getYearGanIndex(lunar);
		int monthGan = GanZhiIndex.getMonthGanIndex(lunar);
		int dayGan = GanZhiIndex.getDayGanIndex(lunar);
		int timeGan = GanZhiIndex.getTimeGanIndex(lunar);
		int yearZhi = GanZhiIndex.getYearZhiIndex(lunar);
		int monthZhi = GanZhiIndex.getMonthZhiIndex(lunar);
		int dayZhi = GanZhiIndex.getDayZhiIndex(lunar);
		int timeZhi = GanZhiIndex.getTimeZhiIndex(lunar);
		
		int first = ShiShenTable.getShiShenIndex(dayGan, yearGan);
		int second = ShiShenTable.getShiShenIndex(dayGan, monthGan);
		int third = ShiShenTable.getShiShenIndex(dayGan, timeGan);
		
		int[] yearHidden = HiddenStems.getStemsOfBranch(yearZhi);
		int[] monthHidden = HiddenStems.getStemsOfBranch(monthZhi);
		int[] dayHidden = HiddenStems.getStemsOfBranch(dayZhi);
		int[] timeHidden = HiddenStems.getStemsOfBranch(timeZhi);
		
		int[] yearHiddenShiShen = ShiShen.mapShiShenIndices(dayGan, yearHidden);
		int[] monthHiddenShiShen = ShiShen.mapShiShenIndices(dayGan, monthHidden);
		int[] dayHiddenShiShen = ShiShen.mapShiShenIndices(dayGan, dayHidden);
		int[] timeHiddenShiShen = ShiShen.mapShiShenIndices(dayGan, timeHidden);
		
		// Counts ShiShen values of 4 or 5 across the hidden stems of all four branches and then
		// the year and month stems; the hour stem is only added inside the check block.
		int levelFiveCount = 0;
		for (int k = 0; k < yearHiddenShiShen.length; k++) {
			if (isLevelFive(yearHiddenShiShen[k])) {
				levelFiveCount++;
			}
		}
		for (int k = 0; k < monthHiddenShiShen.length; k++) {
			if (isLevelFive(monthHiddenShiShen[k])) {
				levelFiveCount++;
			}
		}
		for (int k = 0; k < dayHiddenShiShen.length; k++) {
			if (isLevelFive(dayHiddenShiShen[k])) {
				levelFiveCount++;
			}
		}
		for (int k = 0; k < timeHiddenShiShen.length; k++) {
			if (isLevelFive(timeHiddenShiShen[k])) {
				levelFiveCount++;
			}
		}
		
		if (isLevelFive(first)) {
			levelFiveCount++;
		}
		if (isLevelFive(second)) {
			levelFiveCount++;
		}
		
		int fifth;
		// fifth is 1 if, counting the hour stem, at least four values are 4 or 5. Otherwise it is
		// 1 if two or more of the three visible stems are 4, or two or more are 5. Otherwise it is
		// 1 if the year, month or hour stem and a hidden stem of the same pillar's branch are both
		// 4 or both 5. Each success leaves the labelled block at once, so fifth is assigned
		// exactly once.
		check: {
			// Example: hidden stems give 2, and a year stem of 4 makes 3; an hour stem of 5 brings
			// it to 4, so fifth is 1.
			if ((isLevelFive(third) ? levelFiveCount + 1 : levelFiveCount) >= 4) {
				fifth = 1;
			} else {
				int fourCount = isLevelFour(first) ? 1 : 0;
				if (isLevelFour(second)) {
					fourCount++;
				}
				if (isLevelFour(third)) {
					fourCount++;
				}
				
				int sixCount = isLevelSix(first) ? 1 : 0;
				if (isLevelSix(second)) {
					sixCount++;
				}
				if (isLevelSix(third)) {
					sixCount++;
				}
				
				if (fourCount < 2 && sixCount < 2) {
					for (int k = 0; k < yearHiddenShiShen.length; k++) {
						int value = yearHiddenShiShen[k];
						if (isLevelFour(value) && isLevelFour(first)) {
							fifth = 1;
							break check;
						}
						if (isLevelSix(value) && isLevelSix(first)) {
							fifth = 1;
							break check;
						}
					}
					for (int k = 0; k < monthHiddenShiShen.length; k++) {
						int value = monthHiddenShiShen[k];
						if (isLevelFour(value) && isLevelFour(second)) {
							fifth = 1;
							break check;
						}
						if (isLevelSix(value) && isLevelSix(second)) {
							fifth = 1;
							break check;
						}
					}
					for (int k = 0; k < timeHiddenShiShen.length; k++) {
						int value = timeHiddenShiShen[k];
						if (isLevelFour(value) && isLevelFour(third)) {
							fifth = 1;
							break check;
						}
						if (isLevelSix(value) && isLevelSix(third)) {
							fifth = 1;
							break check;
						}
					}
					// Reached only when no stem pairs with a hidden stem of its own branch.
					fifth = 0;
				} else {
					fifth = 1;
				}
			}
		}
		
		int dayGanIndex = GanZhiIndex.getDayGanIndex(lunar);
		// favorElementPrimary2 takes fiveElementOrder at the last index where emptyIntArrayTwo
		// equals favorElementPrimary1. It stays 0 when nothing matches. getFavorGod repeats this
		// lookup.
		int[] elementCodes = BaziChartBuilder.emptyIntArrayTwo;
		int favorElementPrimary2 = 0;
		for (int t = 0; t < elementCodes.length; t++) {
			if (favorElementPrimary1 == elementCodes[t]) {
				favorElementPrimary2 = BaziChartBuilder.fiveElementOrder[t];
			}
		}
		
		new StringBuilder("喜用神五行：").append(favorElementPrimary1).append(" 喜用忌神：").append(favorElementPrimary2);
		
		// -1 means neither stem list holds a ShiShen of 4 or 5 relative to the day stem. The avoid
		// loop runs second, so a hit there sets 0 even after a favor hit has set 1.
		int favorFlag = -1;
		int[] favorStems = BaziChartBuilder.emptyIntTable[favorElementPrimary1];
		int[] avoidStems = BaziChartBuilder.emptyIntTable[favorElementPrimary2];
		for (int k = 0; k < favorStems.length; k++) {
			if (isLevelFive(ShiShenTable.getShiShenIndex(dayGanIndex, favorStems[k]))) {
				favorFlag = 1;
			}
		}
		for (int k = 0; k < avoidStems.length; k++) {
			if (isLevelFive(ShiShenTable.getShiShenIndex(dayGanIndex, avoidStems[k]))) {
				favorFlag = 0;
			}
		}
		return "" + cycleFlag + fifth + favorFlag;
	}
	
	/**
	 * Returns instant l shifted by f calendar days in the default time zone. Each call creates its
	 * own Calendar, so the list entries in getWeekdayStems share no state.
	 */
	private static Calendar addDays(long l, int f) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(l);
		calendar.add(Calendar.DAY_OF_MONTH, f);
		return calendar;
	}
	
	/**
	 * Strict comparison: an instant equal to a period start counts as inside the new period, not
	 * before it.
	 */
	private static boolean isBefore(long l, Calendar calendar) {
		return l < calendar.getTimeInMillis();
	}
	
	/**
	 * Splits the 60-day cycle at 29: days 0 to 29 are snapped back to 0, and days 30 to 59 forward
	 * to the next 0.
	 */
	private static boolean isFirstHalfCycle(Lunar lunar) {
		return lunar.getCyclicalDay() <= 29;
	}
	
	/**
	 * Returns {row, col} of starFlag in today's grid, or {0, 0} when starFlag is outside 1 to 9,
	 * since the grid holds each of 1 to 9 once. The year is split at the snapped starts of solar
	 * terms 3, 7, 11, 15, 19 and 23, and term 23 of the previous year covers dates before term 3.
	 * Each period has a start star and a direction, and dayDiff counts days since that period's
	 * start.
	 */
	public static int[] locateStar(int starFlag) {
		int[] result = new int[2];
		Calendar now = Calendar.getInstance();
		Calendar today = CalendarUtil.normalized(now);
		int year = now.get(Calendar.YEAR);
		Calendar prevWinterStart = Lunar.getSolarTermCalendar(year - 1, 23);
		CalendarUtil.normalize(prevWinterStart);
		long todayMillis = today.getTimeInMillis();
		Lunar prevWinterLunar = CalendarUtil.solarToLunar(prevWinterStart);
		Calendar term3Start = Lunar.getSolarTermCalendar(year, 3);
		CalendarUtil.normalize(term3Start);
		boolean prevWinterFirstHalf = isFirstHalfCycle(prevWinterLunar);
		Lunar term3Lunar = CalendarUtil.solarToLunar(term3Start);
		int term3Day = term3Lunar.getCyclicalDay();
		// each period starts on the nearest day whose cyclical index is 0
		if (isFirstHalfCycle(term3Lunar)) {
			// Example: cyclical day 25 moves back 25 days, while cyclical day 40 moves forward 20
			// days to the next 0.
			term3Start.add(Calendar.DAY_OF_MONTH, -term3Day);
		} else {
			term3Start.add(Calendar.DAY_OF_MONTH, 60 - term3Day);
		}
		int dayDiff;
		int startStar;
		int ascending;
		// Periods are tested in date order, and the first snapped start that today falls before
		// selects the preceding period. Start stars: before term 3, 1 ascending; then 7 and 4
		// ascending; then 9, 3 and 6 descending; from term 23 on, 1 ascending again.
		if (isBefore(todayMillis, term3Start)) {
			if (prevWinterFirstHalf) {
				prevWinterStart.add(Calendar.DAY_OF_MONTH, -prevWinterLunar.getCyclicalDay());
			} else {
				prevWinterStart.add(Calendar.DAY_OF_MONTH, 60 - prevWinterLunar.getCyclicalDay());
			}
			dayDiff = (int) CalendarUtil.daysBetween(prevWinterStart, today);
			startStar = 1;
			ascending = 1;
		} else {
			Calendar term7Start = Lunar.getSolarTermCalendar(year, 7);
			CalendarUtil.normalize(term7Start);
			Lunar term7Lunar = CalendarUtil.solarToLunar(term7Start);
			int term7Day = term7Lunar.getCyclicalDay();
			if (isFirstHalfCycle(term7Lunar)) {
				term7Start.add(Calendar.DAY_OF_MONTH, -term7Day);
			} else {
				term7Start.add(Calendar.DAY_OF_MONTH, 60 - term7Day);
			}
			if (isBefore(todayMillis, term7Start)) {
				dayDiff = (int) CalendarUtil.daysBetween(term3Start, today);
				startStar = 7;
				ascending = 1;
			} else {
				Calendar term11Start = Lunar.getSolarTermCalendar(year, 11);
				CalendarUtil.normalize(term11Start);
				Lunar term11Lunar = CalendarUtil.solarToLunar(term11Start);
				int term11Day = term11Lunar.getCyclicalDay();
				if (isFirstHalfCycle(term11Lunar)) {
					term11Start.add(Calendar.DAY_OF_MONTH, -term11Day);
				} else {
					term11Start.add(Calendar.DAY_OF_MONTH, 60 - term11Day);
				}
				if (isBefore(todayMillis, term11Start)) {
					dayDiff = (int) CalendarUtil.daysBetween(term7Start, today);
					startStar = 4;
					ascending = 1;
				} else {
					Calendar term15Start = Lunar.getSolarTermCalendar(year, 15);
					CalendarUtil.normalize(term15Start);
					Lunar term15Lunar = CalendarUtil.solarToLunar(term15Start);
					int term15Day = term15Lunar.getCyclicalDay();
					if (isFirstHalfCycle(term15Lunar)) {
						term15Start.add(Calendar.DAY_OF_MONTH, -term15Day);
					} else {
						term15Start.add(Calendar.DAY_OF_MONTH, 60 - term15Day);
					}
					if (isBefore(todayMillis, term15Start)) {
						dayDiff = (int) CalendarUtil.daysBetween(term11Start, today);
						startStar = 9;
						ascending = 0;
					} else {
						Calendar term19Start = Lunar.getSolarTermCalendar(year, 19);
						CalendarUtil.normalize(term19Start);
						Lunar term19Lunar = CalendarUtil.solarToLunar(term19Start);
						int term19Day = term19Lunar.getCyclicalDay();
						if (isFirstHalfCycle(term19Lunar)) {
							term19Start.add(Calendar.DAY_OF_MONTH, -term19Day);
						} else {
							term19Start.add(Calendar.DAY_OF_MONTH, 60 - term19Day);
						}
						if (isBefore(todayMillis, term19Start)) {
							dayDiff = (int) CalendarUtil.daysBetween(term15Start, today);
							startStar = 3;
							ascending = 0;
						} else {
							Calendar term23Start = Lunar.getSolarTermCalendar(year, 23);
							Lunar term23Lunar = CalendarUtil.solarToLunar(term23Start);
							CalendarUtil.normalize(term23Start);
							int term23Day = term23Lunar.getCyclicalDay();
							if (isFirstHalfCycle(term23Lunar)) {
								term23Start.add(Calendar.DAY_OF_MONTH, -term23Day);
							} else {
								term23Start.add(Calendar.DAY_OF_MONTH, 60 - term23Day);
							}
							if (isBefore(todayMillis, term23Start)) {
								dayDiff = (int) CalendarUtil.daysBetween(term19Start, today);
								startStar = 6;
								ascending = 0;
							} else {
								dayDiff = (int) CalendarUtil.daysBetween(term23Start, today);
								startStar = 1;
								ascending = 1;
							}
						}
					}
				}
			}
		}
		// star of the day: counted forward or backward from the period's start star
		int centerStar = ascending != 0 ? (dayDiff + startStar) % 9 : (startStar - dayDiff - 1) % 9 + 1;
		// Worked example: ascending from start 1 with dayDiff 8 gives (8 + 1) % 9 = 0. Descending
		// from start 9 with dayDiff 20 gives (9 - 20 - 1) % 9 + 1 = -2, because Java's % keeps the
		// dividend's sign. The loop below repairs both cases: the center cell 1 becomes 0 and then
		// 9 in the first, and -2 plus 9 = 7 in the second.
		int[][] grid = new int[3][3];
		for (int row = 0; row < nineStarGrid.length; row++) {
			for (int col = 0; col < nineStarGrid[row].length; col++) {
				grid[row][col] = (nineStarGrid[row][col] - 1 + centerStar) % 9;
				// 0 becomes 9 and negatives gain 9, so every cell ends in the range 1 to 9.
				grid[row][col] = grid[row][col] == 0 ? 9 : grid[row][col] < 0 ? grid[row][col] + 9 : grid[row][col];
			}
		}
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 3; col++) {
				// No break is needed: the grid holds each star once, so at most one cell matches.
				if (grid[row][col] == starFlag) {
					result[0] = row;
					result[1] = col;
				}
			}
		}
		return result;
	}
	
	/**
	 * The last matching index in emptyIntArrayTwo wins, and 0 is returned when nothing matches.
	 */
	public static int getFavorGod(int favorElementPrimary1) {
		int[] codes = BaziChartBuilder.emptyIntArrayTwo;
		int realGod = 0;
		for (int i = 0; i < codes.length; i++) {
			if (favorElementPrimary1 == codes[i]) {
				realGod = BaziChartBuilder.fiveElementOrder[i];
			}
		}
		return realGod;
	}
	
	/**
	 * Returns seven scores, with index 0 for Monday through 6 for Sunday, based on dayOfWeek. n
	 * selects the favorGodTable row and must be 0 to 9. Each day's score is the weekdayOrder value
	 * of the first group holding its stem or branch code, and stays 0 when no group does.
	 */
	public static int[] getWeekdayStems(int n) {
		int[] weekdays = new int[7];
		int[][] godGroups = favorGodTable[n];
		List<Calendar> weekdaysList = new ArrayList<>();
		Calendar calendar = Calendar.getInstance();
		int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
		long todayMillis = calendar.getTimeInMillis();
		// from 23:00 on the day counts as the next one
		if (calendar.get(Calendar.HOUR_OF_DAY) >= 23 && ++dayOfWeek > 7) {
			// Because of short-circuit evaluation, dayOfWeek only advances from 23:00; Saturday
			// (7) then wraps to Sunday (1).
			dayOfWeek = 1;
		}
		// Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Each branch puts the
		// current instant in dayOfWeek's slot, counting Monday as slot 0, and fills the other six
		// slots with day offsets from it.
		if (dayOfWeek == 2) {
			weekdaysList.add(calendar);
			weekdaysList.add(addDays(todayMillis, 1));
			weekdaysList.add(addDays(todayMillis, 2));
			weekdaysList.add(addDays(todayMillis, 3));
			weekdaysList.add(addDays(todayMillis, 4));
			weekdaysList.add(addDays(todayMillis, 5));
			weekdaysList.add(addDays(todayMillis, 6));
			System.out.print("今天是星期一");
		} else if (dayOfWeek == 3) {
			weekdaysList.add(addDays(todayMillis, -1));
			weekdaysList.add(calendar);
			weekdaysList.add(addDays(todayMillis, 1));
			weekdaysList.add(addDays(todayMillis, 2));
			weekdaysList.add(addDays(todayMillis, 3));
			weekdaysList.add(addDays(todayMillis, 4));
			weekdaysList.add(addDays(todayMillis, 5));
			System.out.print("今天是星期二");
		} else if (dayOfWeek == 4) {
			weekdaysList.add(addDays(todayMillis, -2));
			weekdaysList.add(addDays(todayMillis, -1));
			weekdaysList.add(calendar);
			weekdaysList.add(addDays(todayMillis, 1));
			weekdaysList.add(addDays(todayMillis, 2));
			weekdaysList.add(addDays(todayMillis, 3));
			weekdaysList.add(addDays(todayMillis, 4));
			System.out.print("今天是星期三");
		} else if (dayOfWeek == 5) {
			weekdaysList.add(addDays(todayMillis, -3));
			weekdaysList.add(addDays(todayMillis, -2));
			weekdaysList.add(addDays(todayMillis, -1));
			weekdaysList.add(calendar);
			weekdaysList.add(addDays(todayMillis, 1));
			weekdaysList.add(addDays(todayMillis, 2));
			weekdaysList.add(addDays(todayMillis, 3));
			System.out.print("今天是星期四");
		} else if (dayOfWeek == 6) {
			weekdaysList.add(addDays(todayMillis, -4));
			weekdaysList.add(addDays(todayMillis, -3));
			weekdaysList.add(addDays(todayMillis, -2));
			weekdaysList.add(addDays(todayMillis, -1));
			weekdaysList.add(calendar);
			weekdaysList.add(addDays(todayMillis, 1));
			weekdaysList.add(addDays(todayMillis, 2));
			System.out.print("今天是星期五");
		} else if (dayOfWeek == 7) {
			weekdaysList.add(addDays(todayMillis, -5));
			weekdaysList.add(addDays(todayMillis, -4));
			weekdaysList.add(addDays(todayMillis, -3));
			weekdaysList.add(addDays(todayMillis, -2));
			weekdaysList.add(addDays(todayMillis, -1));
			weekdaysList.add(calendar);
			weekdaysList.add(addDays(todayMillis, 1));
			System.out.print("今天是星期六");
		} else if (dayOfWeek == 1) {
			weekdaysList.add(addDays(todayMillis, -6));
			weekdaysList.add(addDays(todayMillis, -5));
			weekdaysList.add(addDays(todayMillis, -4));
			weekdaysList.add(addDays(todayMillis, -3));
			weekdaysList.add(addDays(todayMillis, -2));
			weekdaysList.add(addDays(todayMillis, -1));
			weekdaysList.add(calendar);
			System.out.print("今天是星期日");
		}
		for (int i = 0; i < weekdaysList.size(); i++) {
			Calendar day = weekdaysList.get(i);
			boolean found = false;
			Lunar lunar = CalendarUtil.solarToLunar(day);
			int stem = Lunar.getTianGanIndex(lunar.getCyclicalDay());
			// branches are numbered after the ten stems
			int branch = Lunar.getDiZhiIndex(lunar.getCyclicalDay()) + 10;
			new StringBuilder().append(i).append("  日元：").append(n).append(" 日天干：")
					.append(stem).append(" 日地支：").append(branch);
			// Groups are scanned in order, so the lowest group holding either code wins. break
			// only leaves the inner loop, and found stops later groups from overwriting the score.
			// Example with n = 0: stem 4 alone hits group 3 and scores 2, but if the branch is 17,
			// group 0 matches first and the day scores 5.
			for (int group = 0; group < godGroups.length; group++) {
				int[] codes = godGroups[group];
				for (int k = 0; k < codes.length; k++) {
					int code = codes[k];
					if (!found && (code == stem || code == branch)) {
						weekdays[i] = weekdayOrder[group];
						found = true;
						break;
					}
				}
			}
		}
		return weekdays;
	}
	
	/**
	 * True for ShiShen index 4 or 5.
	 */
	private static boolean isLevelFive(int k) {
		if (k == 5) {
			return true;
		}
		if (k == 4) {
			return true;
		}
		return false;
	}
	
	/**
	 * True only for 4.
	 */
	private static boolean isLevelFour(int k) {
		if (k == 4) {
			return true;
		}
		return false;
	}
	
	/**
	 * True only for 5, so a value of 5 passes both this check and isLevelFive.
	 */
	private static boolean isLevelSix(int k) {
		if (k == 5) {
			return true;
		}
		return false;
	}
}
