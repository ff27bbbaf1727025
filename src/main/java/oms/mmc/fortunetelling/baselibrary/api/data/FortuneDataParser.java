package oms.mmc.fortunetelling.baselibrary.api.data;

import org.json.JSONObject;

import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.model.FortuneData;

/**
 * 解析周运势、月运势接口的内容（content 为 JSON 对象，字段同 data.FortuneDetailResult / FortuneStatusResult）。
 */
public final class FortuneDataParser {

    public FortuneData data;

    public static FortuneDataParser parse(ApiResult result) {
        FortuneDataParser parser = new FortuneDataParser();
        try {
            JSONObject json = new JSONObject(result.getContent());
            FortuneData d = new FortuneData();
            // 周运势的字段；月运势（ztys/aqys/tzys/kyxmj）填进对应的项
            d.dateText = json.optString("yxqx", "本月");
            d.titleText = json.optString("title", json.optString("jyfs"));
            d.overallText = json.optString("ztys");
            d.overallStars = json.optInt("ztzs");
            d.loveHaveText = json.optString("aqys1", json.optString("aqys"));
            d.loveHaveStars = json.optInt("aqzs1", json.optInt("aqzs"));
            d.loveNoText = json.optString("aqys2");
            d.loveNoStars = json.optInt("aqzs2");
            d.workText = json.optString("gzys", json.optString("tzys"));
            d.workStars = json.optInt("gzzs", json.optInt("tzzs"));
            d.healthText = json.optString("jkys");
            d.healthStars = json.optInt("jkzs");
            d.xingyuText = json.optString("xyys", json.optString("kyxmj"));
            d.xingyuStars = json.optInt("xyzs");
            d.redDayText = json.optString("red_date") + " " + json.optString("hxsm");
            d.backDayText = json.optString("black_date") + " " + json.optString("hmsm");
            parser.data = d;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parser;
    }
}
