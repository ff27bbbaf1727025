package oms.mmc.fortunetelling.divination.zhugecezi.database;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

/**
 * Converts text to traditional (regional) or simplified (global) characters with the served opencc4j
 * converter.
 */
public final class ZhugeCharConverter {
	public static String toRegionalChar(
			String s) {
		return ZhConverterUtil.toTraditional(s);
	}

	public static String toGlobalChar(
			String s) {
		return ZhConverterUtil.toSimple(s);
	}
}
