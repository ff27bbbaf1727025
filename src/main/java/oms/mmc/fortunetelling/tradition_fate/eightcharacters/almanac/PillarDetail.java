/*
 * Turns a chart's luck pillars from StartLuckInfo into display data: per-pillar color codes,
 * stem/branch/element tables, styled texts and age labels. Each method builds its own
 * StartLuckInfo from lunar and the flag, and the array-building methods hold eight entries.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac;

import android.content.Context;
import android.text.SpannableStringBuilder;

import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.StartLuckInfo;

public final class PillarDetail {
	private static final int[] stemOrder = new int[]{
		1, 1, 3, 3, 4, 4, 0, 0, 2, 2
	};
	
	private static final int[] branchOrder = new int[]{
		2, 4, 1, 1, 4, 3, 3, 4, 0, 0, 4, 2
	};
	
	private static final int[][] elementMatrix = new int[][]{
		new int[]{
			4, 1, 2, 0, 3
		},
		
		new int[]{
			0, 4, 3, 2, 1
		},
		
		new int[]{
			3, 2, 4, 1, 0
		},
		
		new int[]{
			1, 3, 0, 4, 2
		},
		
		new int[]{
			2, 0, 1, 3, 4
		}
	};
	
	/**
	 * Returns the index j with luckAges[j] <= k < luckAges[j + 1]; the last range runs from its
	 * start age to that age plus 9, inclusive. Example: ages 3, 13, ..., 73 put k = 15 at 1 and k
	 * = 82 at 7, while ages outside every range, such as 2 or 83, return 0.
	 */
	public static int indexOfRange(Lunar lunar, int i, int k) {
		int[] luckAges = new StartLuckInfo(lunar, i).luckAges;
		// i is reused as the loop index once its flag value has been passed to StartLuckInfo.
		i = 0;
		while (i < luckAges.length) {
			if (i < luckAges.length - 1) {
				if (luckAges[i] <= k && luckAges[i + 1] > k) {
					return i;
				}
			} else if (luckAges[i] <= k && luckAges[i] + 9 >= k) {
				return i;
			}
			i++;
		}
		return 0;
	}
	
	/**
	 * favorElement selects a row of elementMatrix and must be 0 to 4; each pillar's branch maps
	 * through branchOrder to the column. Example: branch index 0 gives column 2, so with
	 * favorElement 0 the code is 2.
	 */
	public static int[] getColorCodes(Context context, Lunar lunar, int flag) {
		int[] orderMapping = new int[8];
		int favorElement = new WuXingStrength(lunar, context).favorableElement;
		int[] fatePillars = new StartLuckInfo(lunar, flag).yearPillars;
		
		for (int i = 0; i < 8; i++) {
			int monthOrder = branchOrder[Lunar.getDiZhiIndex(fatePillars[i])];
			orderMapping[i] = elementMatrix[favorElement][monthOrder];
		}
		
		return orderMapping;
	}
	
	/**
	 * Rows are 0 stem, 1 branch, 2 stem element, 3 branch element and 4 luck age. Columns follow
	 * the pillars, so at most eight pillars fit.
	 */
	public static int[][] getGanZhiTable(Lunar lunar, int i) {
		int i1 = i;
		int[][] data = new int[5][8];
		StartLuckInfo flag = new StartLuckInfo(lunar, i1);
		int[] fatePillars = flag.yearPillars;
		int[] birthdayElements = flag.luckAges;
		
		for (int i2 = 0; i2 < fatePillars.length; i2++) {
			int stem = Lunar.getTianGanIndex(fatePillars[i2]);
			int branch = Lunar.getDiZhiIndex(fatePillars[i2]);
			data[0][i2] = stem;
			data[1][i2] = branch;
			data[2][i2] = Elements.ganElementOf(stem);
			data[3][i2] = Elements.zhiElementOf(branch);
			data[4][i2] = birthdayElements[i2];
		}
		
		return data;
	}
	
	/**
	 * Each entry is the stem span followed by the branch span; slots beyond the pillar count stay
	 * null.
	 */
	public static SpannableStringBuilder[] buildPillarTexts(Context c, Lunar lunar, int fateFlag) {
		SpannableStringBuilder[] pillarTexts = new SpannableStringBuilder[8];
		int[] fatePillars = new StartLuckInfo(lunar, fateFlag).yearPillars;
		
		for (int i = 0; i < fatePillars.length; i++) {
			int stemIdx = Lunar.getTianGanIndex(fatePillars[i]);
			int branchIdx = Lunar.getDiZhiIndex(fatePillars[i]);
			SpannableStringBuilder b = new SpannableStringBuilder();
			b.append(EightCharFormatter.getTianGanSpan(c, stemIdx));
			b.append(EightCharFormatter.getDiZhiSpan(c, branchIdx));
			pillarTexts[i] = b;
		}
		
		return pillarTexts;
	}
	
	/**
	 * Needs at least eight luck ages; each age becomes its decimal string.
	 */
	public static String[] getNumberStrings(Lunar lunar, int fate) {
		String[] numbers = new String[8];
		int[] fateCode = new StartLuckInfo(lunar, fate).luckAges;
		
		int i = 0;
		while (i < 8) {
			numbers[i] = String.valueOf(fateCode[i]);
			i++;
		}
		
		return numbers;
	}
}
