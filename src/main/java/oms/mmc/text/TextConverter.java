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
}
