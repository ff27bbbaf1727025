package oms.mmc.fortunetelling.divination.zhugecezi.database;

/**
 * 非大陆地区显示签文时，把签题与签文换成当地所用的字。
 */
public final class CeziSymbolMapper {

	public static String mapSymbols(String text) {
		if (text == null) {
			return null;
		}
		return ZhugeCharConverter.toRegionalChar(text);
	}
}
