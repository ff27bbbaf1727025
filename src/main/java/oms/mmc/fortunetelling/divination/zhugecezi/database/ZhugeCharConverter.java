package oms.mmc.fortunetelling.divination.zhugecezi.database;

import com.hankcs.hanlp.HanLP;

/**
 * Converts text to traditional (regional) or simplified (global) characters with the served HanLP
 * converter.
 */
public final class ZhugeCharConverter {
	public static String toRegionalChar(
			String s) {
		return HanLP.convertToTraditionalChinese(s);
	}

	public static String toGlobalChar(
			String s) {
		return HanLP.convertToSimplifiedChinese(s);
	}
}
