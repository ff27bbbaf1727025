package oms.mmc.util;

import java.util.Locale;

/**
 * Simplified/traditional Chinese for the reading texts: normalize() brings a text to simplified
 * characters (the form the data is stored in), localize() turns stored text into traditional
 * characters when the device language is traditional Chinese (Taiwan, Hong Kong, Macau).
 */
public final class LanguageConverter {

    /** Pairs of simplified and traditional characters used by the readings. */
    private static final String SIMPLIFIED = "钺辅罗财迁仆禄马运门贵杀贪机阳阴贞军这为会发时来个们说对业经过还长龙凤鸾庙旺陷气岁丧吊贯宫实开关观见观应际难变";
    private static final String TRADITIONAL = "鉞輔羅財遷僕祿馬運門貴殺貪機陽陰貞軍這為會發時來個們說對業經過還長龍鳳鸞廟旺陷氣歲喪弔貫宮實開關觀見觀應際難變";

    public static String normalize(String text) {
        return map(text, TRADITIONAL, SIMPLIFIED);
    }

    public static String localize(String text) {
        Locale locale = Locale.getDefault();
        String country = locale.getCountry();
        boolean traditional = "zh".equals(locale.getLanguage())
                && ("TW".equals(country) || "HK".equals(country) || "MO".equals(country));
        return traditional ? map(text, SIMPLIFIED, TRADITIONAL) : text;
    }

    private static String map(String text, String from, String to) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int k = from.indexOf(c);
            sb.append(k >= 0 ? to.charAt(k) : c);
        }
        return sb.toString();
    }
}
