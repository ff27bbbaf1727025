package oms.mmc.fortunetelling.corelibrary.community.result;

import org.json.JSONObject;

import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;

/**
 * 社区里某个用户的公开资料（content 为 JSON 对象），解析为 UserInfo；解析不了时 userInfo 为 null。
 */
public final class UserInfoResult {

    public UserInfo userInfo;

    public static UserInfoResult fromResponse(ApiResult result) {
        UserInfoResult parsed = new UserInfoResult();
        try {
            JSONObject json = new JSONObject(result.getContent());
            UserInfo info = new UserInfo();
            info.setId(json.optLong("id"));
            info.setUserName(json.optString("userId"));
            info.setName(json.optString("name"));
            info.setSex(json.optInt("sex"));
            info.setWork(json.optInt("work"));
            info.setLove(json.optInt("love"));
            info.setSocre(json.optInt("score"));
            info.setImagUrl(json.optString("imgUrl"));
            info.setCity(json.optString("city"));
            info.setProvince(json.optString("province"));
            info.setConstellation(json.optInt("constellation"));
            info.setYear(json.optInt("year"));
            info.setMonth(json.optInt("month"));
            info.setDay(json.optInt("day"));
            info.setQq(json.optString("qq"));
            info.setMobilePhone(json.optString("mobilephone"));
            info.setEmail(json.optString("email"));
            info.setShowBirhtday(json.optInt("showBirthday", 1));
            info.setShowPhone(json.optInt("showPhone", 0));
            info.setShowQQ(json.optInt("showQQ", 0));
            parsed.userInfo = info;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parsed;
    }
}
