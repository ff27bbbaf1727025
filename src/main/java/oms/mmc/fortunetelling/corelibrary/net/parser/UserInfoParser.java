package oms.mmc.fortunetelling.corelibrary.net.parser;

import org.json.JSONException;
import org.json.JSONObject;

import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;

/**
 * 解析服务器返回的用户资料(键名见UserInfo的USER_*常量); 失败时userInfo为null
 */
public final class UserInfoParser {

    public UserInfo userInfo;

    public static UserInfoParser parse(ApiResult result) {
        UserInfoParser parser = new UserInfoParser();
        if (result == null || !result.isSuccess() || result.getData() == null) {
            return parser;
        }
        try {
            JSONObject json = new JSONObject(result.getData());
            UserInfo info = new UserInfo();
            info.setId(json.optLong(UserInfo.USER_ID));
            info.setUserName(json.optString(UserInfo.USER_USERID));
            info.setName(json.optString(UserInfo.USER_NAME));
            info.setWork(json.optInt(UserInfo.USER_WORK));
            info.setSex(json.optInt(UserInfo.USER_SEX, 2));
            info.setShowBirhtday(json.optInt(UserInfo.USER_SHOWBIRHTDAY));
            info.setShowPhone(json.optInt(UserInfo.USER_SHOWPHONE));
            info.setShowQQ(json.optInt(UserInfo.USER_SHOWQQ));
            // 服务器给秒, 资料里存毫秒(读的地方按毫秒用)
            info.setBirthdayDate(json.optLong(UserInfo.USER_BIRHTDATE) * 1000L);
            info.setMobilePhone(json.optString(UserInfo.USER_MOBILEPHONE));
            info.setLove(json.optInt(UserInfo.USER_LOVE, 3));
            info.setVerifyemail(json.optInt(UserInfo.USER_EMAIL_VERIF));
            info.setVerifyPhone(json.optInt(UserInfo.USER_PHONE_VERIF));
            info.setEmail(json.optString(UserInfo.USER_EMAIL));
            info.setQq(json.optString(UserInfo.USER_QQ));
            info.setSocre(json.optInt(UserInfo.USER_SOCRE));
            info.setImagUrl(json.optString(UserInfo.USER_IMAGEURL));
            info.setYear(json.optInt(UserInfo.USER_YEAR));
            info.setMonth(json.optInt(UserInfo.USER_MONTH));
            info.setDay(json.optInt(UserInfo.USER_DAY));
            info.setHour(json.optInt(UserInfo.USER_HOURS));
            info.setUnBindMobilephone(json.optInt(UserInfo.USER_UNBINDMOBILEPHONE));
            info.setUnBindEmail(json.optInt(UserInfo.USER_UNBINDEMAIL));
            info.setConstellation(json.optInt(UserInfo.USER_CONSTELLATION));
            info.setCountry(json.optString(UserInfo.USER_COUNTRY));
            info.setProvince(json.optString(UserInfo.USER_PROVINCE));
            info.setCity(json.optString(UserInfo.USER_CITY));
            info.setIsWeiboSina(json.optString(UserInfo.USER_ISWEIBO_SINA));
            info.setIsWeiboQq(json.optString(UserInfo.USER_ISWEIBO_QQ));
            parser.userInfo = info;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parser;
    }
}
