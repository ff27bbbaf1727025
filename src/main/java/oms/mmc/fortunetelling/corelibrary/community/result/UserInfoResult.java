package oms.mmc.fortunetelling.corelibrary.community.result;

import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.corelibrary.net.parser.UserInfoParser;

/**
 * 社区里某个用户的公开资料（content 为 JSON 对象），解析为 UserInfo；解析不了时 userInfo 为 null。
 * 键名与账号资料相同，由 UserInfoParser 解析。
 */
public final class UserInfoResult {

    public UserInfo userInfo;

    public static UserInfoResult fromResponse(ApiResult result) {
        UserInfoResult parsed = new UserInfoResult();
        parsed.userInfo = UserInfoParser.parse(result).userInfo;
        return parsed;
    }
}
