package oms.mmc.fortunetelling.baselibrary.api.parser;

import org.json.JSONObject;

import oms.mmc.fortunetelling.baselibrary.model.DailyHoroscope;
import oms.mmc.fortunetelling.baselibrary.util.FortuneFormatUtils;

/**
 * 解析星座运势接口的内容：{"day":{…},"nexDay":{…}}，得到今日与明日运势。
 */
public final class ConstellationParser {

    public DailyHoroscope today;
    public DailyHoroscope tomorrow;

    public static ConstellationParser parse(String content) {
        ConstellationParser parser = new ConstellationParser();
        try {
            JSONObject json = new JSONObject(content);
            parser.today = toHoroscope(json.getJSONObject("day"));
            parser.tomorrow = toHoroscope(json.getJSONObject("nexDay"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parser;
    }

    private static DailyHoroscope toHoroscope(JSONObject json) {
        DailyHoroscope h = new DailyHoroscope();
        h.a = json.optString("zhpg");
        h.b = json.optString("spxz");
        h.c = json.optString("every_day_talk");
        h.d = json.optString("work_point");
        h.e = json.optString("love_point");
        h.f = json.optString("money_point");
        h.g = json.optString("bad_zodiac");
        h.h = json.optString("lucky_drink");
        h.i = json.optString("lucky_food");
        h.k = json.optString("better_dress");
        h.l = json.optString("better_to");
        h.m = json.optString("lucky_color");
        h.n = json.optString("lucky_time");
        h.o = json.optString("direction");
        h.p = FortuneFormatUtils.scoreToLevel(json.optString("jkzs", "0"));
        h.q = json.optInt("xysz");
        h.r = json.optInt("aqys");
        h.s = json.optInt("gzzk");
        h.t = FortuneFormatUtils.scoreToLevel(json.optString("stzs", "0"));
        h.u = json.optInt("zhys");
        h.v = json.optInt("nctz");
        return h;
    }
}
