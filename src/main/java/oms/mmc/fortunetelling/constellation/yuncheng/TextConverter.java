package oms.mmc.fortunetelling.constellation.yuncheng;

import android.content.Context;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

/**
 * 星座运势的文字按系统语言显示：繁体中文（台湾、香港、澳门）时转成繁体，否则原样。
 */
public final class TextConverter {

    public static String convert(Context context, String text) {
        if (text == null) {
            return "";
        }
        String country = context.getResources().getConfiguration().locale.getCountry();
        if ("TW".equals(country) || "HK".equals(country) || "MO".equals(country)) {
            return ZhConverterUtil.toTraditional(text);
        }
        return text;
    }
}
