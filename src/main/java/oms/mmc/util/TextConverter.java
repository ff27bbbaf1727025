package oms.mmc.util;

import android.content.Context;
import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * 简繁转换（用系统 ICU 的 Hans-Hant / Hant-Hans 转换）。
 * convert 总是转成繁体；带 Context 的 convert 和 localize 只在繁体中文环境（台湾、香港）下转换。
 */
public final class TextConverter {

	private static Transliterator toTraditional;
	private static Transliterator toSimplified;

	private TextConverter() {
	}

	private static synchronized Transliterator traditional() {
		if (toTraditional == null) {
			toTraditional = Transliterator.getInstance("Hans-Hant");
		}
		return toTraditional;
	}

	private static synchronized Transliterator simplified() {
		if (toSimplified == null) {
			toSimplified = Transliterator.getInstance("Hant-Hans");
		}
		return toSimplified;
	}

	/** 转成繁体 */
	public static String convert(String text) {
		if (text == null || text.length() == 0) {
			return text;
		}
		return traditional().transliterate(text);
	}

	/** 繁体环境下转成繁体，否则原样返回 */
	public static String convert(Context context, String text) {
		int type = ChannelUtils.getLocaleType(context);
		return type == 1 || type == 2 ? convert(text) : text;
	}

	/** 按默认语言环境转换 */
	public static String localize(String text) {
		String country = Locale.getDefault().getCountry();
		return "TW".equals(country) || "HK".equals(country) ? convert(text) : text;
	}

	/** 转成简体（用作查找的键） */
	public static String normalize(String text) {
		if (text == null || text.length() == 0) {
			return text;
		}
		return simplified().transliterate(text);
	}
}
