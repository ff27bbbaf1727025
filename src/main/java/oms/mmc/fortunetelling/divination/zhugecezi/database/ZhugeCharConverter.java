package oms.mmc.fortunetelling.divination.zhugecezi.database;

/**
 * Converts text one way or the other depending on the selector argument, 0 or 1, passed to the
 * library.
 */
public final class ZhugeCharConverter {
	public static String toRegionalChar(
			String s) {
		return com.b.a.a.a.a(0).a(s);
	}

	public static String toGlobalChar(
			String s) {
		return com.b.a.a.a.a(1).a(s);
	}
}
