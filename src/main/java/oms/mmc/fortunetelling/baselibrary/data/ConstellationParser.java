/*
 * Turns a daily-horoscope JSON reply into two DailyHoroscope beans: today from the day object and
 * tomorrow from nexDay. parse reads both through one loop. On any JSONException it returns a fresh
 * instance with status -50 and content Empty Error. setStatus and setContent write both the
 * inherited fields and private copies, so the overridden getters and the inherited aliases agree.
 */
package oms.mmc.fortunetelling.baselibrary.data;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.model.DailyHoroscope;
import oms.mmc.fortunetelling.baselibrary.util.FortuneFormatUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 星座的分析
 * <p/>
 */
public final class ConstellationParser extends ApiResult {

    public DailyHoroscope today;
    public DailyHoroscope tomorrow;
    /**
     * Mirror of the inherited status, written only through setStatus.
     */
    private int status2;
    private String content2;

    public static ConstellationParser parse(String out) {
        ConstellationParser cp = new ConstellationParser();
        try {
            JSONObject json = new JSONObject(out);
            JSONObject todayJSON = json.getJSONObject("day");
            JSONObject tomorrowJSON = json.getJSONObject("nexDay");
            List<JSONObject> listjson = new ArrayList<JSONObject>();
            listjson.add(todayJSON);
            listjson.add(tomorrowJSON);

            // Index 0 is today and index 1 is tomorrow; the two checks at the end of the body
            // route each bean by that index.
            for (int i = 0; i < listjson.size(); i++) {
                DailyHoroscope bean = new DailyHoroscope();
                json = listjson.get(i);
                // opt reads fall back to 0 or an empty string when the key is missing, so absent
                // fields never fail the parse.
                bean.aqys = json.optInt("aqys");

                bean.gzzk = json.optInt("gzzk");
                bean.spxz = json.optString("spxz");
                bean.nctz = json.optInt("nctz");
                bean.workPoint = json.optString("work_point");
                bean.betterTo = json.optString("better_to");
                bean.jkzs = FortuneFormatUtils.scoreToLevel(json.optString("jkzs"));

                // These four use get, so a missing or mistyped xysz, stzs, zhpg or zhys throws and
                // fails the whole parse.
                bean.xysz = json.getInt("xysz");
                bean.stzs = FortuneFormatUtils.scoreToLevel(json.getString("stzs"));
                bean.zhpg = json.getString("zhpg");
                bean.zhys = json.getInt("zhys");

                bean.everyDayTalk = json.optString("every_day_talk");

                bean.luckyDrink = json.optString("lucky_drink");
                bean.luckyFood = json.optString("lucky_food");
                bean.luckyThing = json.optString("lucky_thing");

                bean.lovePoint = json.optString("love_point");
                bean.betterDress = json.optString("better_dress");
                bean.moneyPoint = json.optString("money_point");
                bean.badZodiac = json.optString("bad_zodiac");

                bean.luckyColor = json.optString("lucky_color");
                bean.luckyTime = json.optString("lucky_time");
                bean.direction = json.optString("direction");
                if (i == 0) {
                    cp.today = bean;
                }
                if (i == 1) {
                    cp.tomorrow = bean;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A fresh instance replaces cp, so a failure while reading tomorrow also drops the
            // already filled today, and both end up null.
            cp = new ConstellationParser();
            cp.setStatus(-50);
            cp.setContent("Empty Error");
        }
        // A successful parse sets no status, so getStatus returns 0 here; only the failure path
        // sets -50.
        return cp;
    }

    @Override
    public final void setStatus(int status) {
        super.setStatus(status);
        status2 = status;
    }

    @Override
    public final void setContent(String content) {
        super.setContent(content);
        content2 = content;
    }

    @Override
    public final int getStatus() {
        return status2;
    }

    @Override
    public final String getContent() {
        return content2;
    }

    @Override
    public final String toString() {
        return "RegsiterData [status=" + status2 + ", content=" + content2
                + "]";
    }

}
