package oms.mmc.numerology;

import android.content.Context;
import android.content.res.Resources;

import oms.mmc.R;

/**
 * 十神：以日干为“我”，看另一天干（或地支的本气）与我的生克、阴阳关系。
 * 序号与 R.array.oms_mmc_shishen 一致：0 比肩 1 劫财 2 伤官 3 食神 4 正财 5 偏财 6 正官 7 七杀 8 正印 9 偏印。
 */
public final class ShiShenTable {

	/** 行为日干，列为另一天干（0 甲 … 9 癸） */
	public static final int[][] shiShenTable = {
			{ 0, 1, 3, 2, 5, 4, 7, 6, 9, 8 },
			{ 1, 0, 2, 3, 4, 5, 6, 7, 8, 9 },
			{ 9, 8, 0, 1, 3, 2, 5, 4, 7, 6 },
			{ 8, 9, 1, 0, 2, 3, 4, 5, 6, 7 },
			{ 7, 6, 9, 8, 0, 1, 3, 2, 5, 4 },
			{ 6, 7, 8, 9, 1, 0, 2, 3, 4, 5 },
			{ 5, 4, 7, 6, 9, 8, 0, 1, 3, 2 },
			{ 4, 5, 6, 7, 8, 9, 1, 0, 2, 3 },
			{ 3, 2, 5, 4, 7, 6, 9, 8, 0, 1 },
			{ 2, 3, 4, 5, 6, 7, 8, 9, 1, 0 } };

	/** 地支本气：子癸 丑己 寅甲 卯乙 辰戊 巳丙 午丁 未己 申庚 酉辛 戌戊 亥壬 */
	private static final int[] ZHI_BEN_QI = { 9, 5, 0, 1, 4, 2, 3, 5, 6, 7, 4, 8 };

	private ShiShenTable() {
	}

	/** 天干的十神序号 */
	public static int getShiShenIndex(int dayGan, int gan) {
		return shiShenTable[dayGan % 10][gan % 10];
	}

	/** 地支（按本气）的十神序号 */
	public static int getMonthIndex(int dayGan, int zhi) {
		return shiShenTable[dayGan % 10][ZHI_BEN_QI[zhi % 12]];
	}

	public static String getShiShen(Resources resources, int dayGan, int gan) {
		return resources.getStringArray(R.array.oms_mmc_shishen)[getShiShenIndex(dayGan, gan)];
	}

	public static String getShiShen(Context context, int dayGan, int gan) {
		return getShiShen(context.getResources(), dayGan, gan);
	}
}
