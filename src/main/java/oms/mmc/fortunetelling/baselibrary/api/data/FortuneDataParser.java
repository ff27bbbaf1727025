package oms.mmc.fortunetelling.baselibrary.api.data;

import org.json.JSONObject;

import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.model.FortuneData;

/**
 * 解析周运势、月运势接口的内容（content 为 JSON 对象）。
 */
public final class FortuneDataParser {

    public FortuneData data;

    public static FortuneDataParser parse(ApiResult result) {
        FortuneDataParser parser = new FortuneDataParser();
        try {
            JSONObject json = new JSONObject(result.getContent());
            FortuneData d = new FortuneData();
            d.dateText = json.optString("date");
            d.titleText = json.optString("title");
            d.overallText = json.optString("zhengti");
            d.loveHaveText = json.optString("love_have");
            d.loveNoText = json.optString("love_no");
            d.workText = json.optString("work");
            d.healthText = json.optString("health");
            d.xingyuText = json.optString("xingyu");
            d.redDayText = json.optString("red_day");
            d.backDayText = json.optString("black_day");
            d.overallStars = json.optInt("zhengti_star");
            d.loveHaveStars = json.optInt("love_have_star");
            d.loveNoStars = json.optInt("love_no_star");
            d.workStars = json.optInt("work_star");
            d.healthStars = json.optInt("health_star");
            d.xingyuStars = json.optInt("xingyu_star");
            parser.data = d;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parser;
    }
}
