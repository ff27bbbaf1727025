/*
 * Maps each of a chart's four branches to a value from hiddenTable, using the day stem as the row.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac;

import oms.mmc.numerology.Lunar;

public final class StemBranchRelation {
	/**
	 * The row is the day stem (0 to 9) and the column is the branch (0 to 11). Each row steps
	 * through 0 to 11 by one, upward or downward. Rows 2 and 4 are equal, as are rows 3 and 5.
	 */
	private static final int[][] hiddenTable = {
		{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 0},
		{6, 5, 4, 3, 2, 1, 0, 11, 10, 9, 8, 7},
		{10, 11, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9},
		{9, 8, 7, 6, 5, 4, 3, 2, 1, 0, 11, 10},
		{10, 11, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9},
		{9, 8, 7, 6, 5, 4, 3, 2, 1, 0, 11, 10},
		{7, 8, 9, 10, 11, 0, 1, 2, 3, 4, 5, 6},
		{0, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1},
		{4, 5, 6, 7, 8, 9, 10, 11, 0, 1, 2, 3},
		{3, 2, 1, 0, 11, 10, 9, 8, 7, 6, 5, 4}
	};
	
	/**
	 * Returns the year, month, day and hour values in that order. Example: day stem 0 with branch
	 * 0 gives 1.
	 */
	public static int[] getHiddenStemMap(Lunar lunar) {
		int i;
		int[] stems = new int[4];
		int key = i = GanZhiIndex.getDayGanIndex(lunar);
		int[] keyIndex = new int[]{
			GanZhiIndex.getYearZhiIndex(lunar),
			GanZhiIndex.getMonthZhiIndex(lunar),
			GanZhiIndex.getDayZhiIndex(lunar),
			GanZhiIndex.getTimeZhiIndex(lunar)
		};
		
		i = 0;
		while (i < 4) {
			int index = keyIndex[i];
			stems[i] = hiddenTable[key][index];
			i++;
		}
		
		return stems;
	}
}
