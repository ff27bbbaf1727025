package oms.mmc.text;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

/**
 * Converts simplified Chinese text to traditional characters for the overseas (traditional)
 * builds.
 */
public class TextConverter {

    private static TextConverter instance;

    /**
     * The converter the callers share; the type argument they pass selects traditional output.
     */
    public static synchronized TextConverter getInstance(int type) {
        if (instance == null) {
            instance = new TextConverter();
        }
        return instance;
    }

    /**
     * Null or empty text is returned as it is.
     */
    public static String convert(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return ZhConverterUtil.toTraditional(text);
    }

    /**
     * Converts only in a traditional Chinese locale (Taiwan, Hong Kong); otherwise returns the text
     * as it is.
     */
    public static String convert(android.content.Context context, String text) {
        int type = oms.mmc.util.ChannelUtils.getLocaleType(context);
        return type == 1 || type == 2 ? convert(text) : text;
    }

    /**
     * Converts by the default locale, like {@link #convert(android.content.Context, String)}.
     */
    public static String localize(String text) {
        String country = java.util.Locale.getDefault().getCountry();
        return "TW".equals(country) || "HK".equals(country) ? convert(text) : text;
    }

    /**
     * Converts to simplified characters, used as lookup keys.
     */
    public static String normalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return ZhConverterUtil.toSimple(text);
    }
}
