package oms.mmc.fortunetelling.baselibrary.api;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpRequest;

import java.util.Map;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;

/**
 * 应用自己的服务器接口: 每个方法以 POST 发一个请求, 应答报文({status, content, msg})交给回调.
 * 地址见 {@link ApiConfig}.
 */
public class ApiRequests {

    /** 接口的应用标识 */
    public static final String APP_KEY = "lingji_android";

    private static ApiRequests instance;

    public static synchronized ApiRequests getInstance() {
        if (instance == null) {
            instance = new ApiRequests();
        }
        return instance;
    }

    public static String getAppKey() {
        return APP_KEY;
    }

    /** 当前渠道号; AppSettings 未初始化时为空串 */
    public static String getChannel() {
        AppSettings settings = AppSettings.getInstance();
        return settings != null && settings.channel != null ? settings.channel : "";
    }

    static HttpRequest.Builder post(String url) {
        HttpRequest.Builder builder = new HttpRequest.Builder(url);
        builder.method = HttpRequest.POST;
        builder.contentType = ApiConfig.contentType;
        builder.config = ApiConfig.requestConfig;
        builder.addParam("appkey", getAppKey());
        return builder;
    }

    static void send(HttpRequest.Builder builder, HttpCallback callback) {
        VolleyHttpClient.getInstance(BaseLingJiApplication.getContext()).send(builder.build(), callback);
    }

    // ---- 账号 ----

    /** 登录; type "1" 普通登录, "3" 启动时刷新积分, "381" 同步资料 */
    public static void requestLogin(Object channel, Object userId, Object password, Object type, HttpCallback callback) {
        send(post(ApiConfig.loginUrl).addParam("channel", channel).addParam("userId", userId)
                .addParam("userPW", password).addParam("type", type), callback);
    }

    public static void requestUserById(Object userId, HttpCallback callback) {
        send(post(ApiConfig.userInfoUrl).addParam("userId", userId), callback);
    }

    /** 注册; type 1 邮箱, 2 手机 */
    public static void requestRegisterWithEmail(Object channel, Object userId, Object signedPassword, Object email,
                                                Object code, Object type, HttpCallback callback) {
        send(post(ApiConfig.registerUrl).addParam("channel", channel).addParam("userId", userId)
                .addParam("userPW", signedPassword).addParam("email", email).addParam("code", code)
                .addParam("type", type), callback);
    }

    /** 设置或验证邮箱; type "1" 验证, "2" 修改 */
    public static void requestUpdateEmail(Object channel, Object userId, Object type, Object email, HttpCallback callback) {
        send(post(ApiConfig.userEmailUrl).addParam("channel", channel).addParam("userId", userId)
                .addParam("type", type).addParam("email", email), callback);
    }

    /** 修改资料; birthday 为秒数, 空串表示不改 */
    public static void requestUserProfile(Object userId, Object password, Object name, Object sex, Object work,
                                          Object love, Object birthday, HttpCallback callback) {
        send(post(ApiConfig.userUpdateUrl).addParam("userId", userId).addParam("userPW", password)
                .addParam("name", name).addParam("sex", sex).addParam("work", work).addParam("love", love)
                .addParam("birthday", birthday), callback);
    }

    /** 本设备的订单数 */
    public static void requestDeviceInfo(Object deviceId, HttpCallback callback) {
        send(post(ApiConfig.deviceInfoUrl).addParam("deviceid", deviceId), callback);
    }

    /** 把本设备的订单绑到账号 */
    public static void requestDeviceUser(Object deviceId, Object userId, HttpCallback callback) {
        send(post(ApiConfig.deviceUserUrl).addParam("deviceid", deviceId).addParam("userId", userId), callback);
    }

    public static void requestUserMessages(Object userId, Object page, HttpCallback callback) {
        send(post(ApiConfig.userMessagesUrl).addParam("userId", userId).addParam("page", page), callback);
    }

    public static void requestUserCategory(Object userId, HttpCallback callback) {
        send(post(ApiConfig.userCategoryUrl).addParam("userId", userId), callback);
    }

    // ---- 应用目录与配置 ----

    public static void requestChannelVersion(Object version, HttpCallback callback) {
        send(post(ApiConfig.channelVersionUrl).addParam("channel", getChannel()).addParam("version", version), callback);
    }

    public static void requestChannelConfig(HttpCallback callback) {
        send(post(ApiConfig.channelConfigUrl).addParam("channel", getChannel()), callback);
    }

    public static void requestAppConfig(HttpCallback callback) {
        send(post(ApiConfig.appConfigUrl).addParam("channel", getChannel()), callback);
    }

    public static void requestTypeVersion(Object version, HttpCallback callback) {
        send(post(ApiConfig.typeVersionUrl).addParam("channel", getChannel()).addParam("version", version), callback);
    }

    /** type 1 最新, 2 最热 */
    public static void requestTypedVersion(Object version, HttpCallback callback, Object type) {
        send(post(ApiConfig.typedVersionUrl).addParam("channel", getChannel()).addParam("version", version)
                .addParam("type", type), callback);
    }

    public static void requestVersionInfo(Object version, HttpCallback callback) {
        send(post(ApiConfig.versionInfoUrl).addParam("channel", getChannel()).addParam("version", version), callback);
    }

    public static void requestVersionUpdate(Object tagId, HttpCallback callback) {
        send(post(ApiConfig.versionUpdateUrl).addParam("channel", getChannel()).addParam("tagid", tagId), callback);
    }

    /** 上报插件使用记录 */
    public static void requestDailyRecord(Object deviceId, Object userId, Object nextTime, Object data,
                                          HttpCallback callback) {
        send(post(ApiConfig.dailyRecordUrl).addParam("deviceid", deviceId).addParam("userId", userId)
                .addParam("nexttime", nextTime).addParam("data", data), callback);
    }

    // ---- 积分、订单、奖品 ----

    public static void addScore(Object userId, Object score, Object orderId, HttpCallback callback) {
        send(post(ApiConfig.addScoreUrl).addParam("userId", userId).addParam("score", score)
                .addParam("orderid", orderId), callback);
    }

    public static void requestScoreOrder(Object userId, Object score, Object orderId, HttpCallback callback) {
        send(post(ApiConfig.scoreOrderUrl).addParam("userId", userId).addParam("score", score)
                .addParam("orderid", orderId), callback);
    }

    public static void queryOrders(Object params, Object sign, HttpCallback callback) {
        send(post(ApiConfig.queryOrdersUrl).addParam("params", params).addParam("sign", sign), callback);
    }

    /** 订单列表; payStatus "1" 已付, "0" 未付 */
    public static void requestProductPage(Object channel, Object userName, Object id, Object page, Object payStatus,
                                          HttpCallback callback) {
        send(post(ApiConfig.productPageUrl).addParam("channel", channel).addParam("username", userName)
                .addParam("id", id).addParam("page", page).addParam("paystatus", payStatus), callback);
    }

    public static void requestSignedContent(Object content, Object sign, HttpCallback callback) {
        send(post(ApiConfig.signedContentUrl).addParam("content", content).addParam("sign", sign), callback);
    }

    public static void requestPrizeExchange(Object userId, Object prizeId, HttpCallback callback) {
        send(post(ApiConfig.prizeExchangeUrl).addParam("userId", userId).addParam("prizeid", prizeId), callback);
    }

    // ---- 祈福台 ----

    public static void requestAddGodAd(Object userId, Object godId, Object content, Object type, HttpCallback callback) {
        send(post(ApiConfig.prayWishUrl).addParam("userid", userId).addParam("godid", godId)
                .addParam("content", content).addParam("type", type), callback);
    }

    public static void requestBuyOffer(Object godId, Object userId, Object offerId, HttpCallback callback) {
        send(post(ApiConfig.buyOfferUrl).addParam("godid", godId).addParam("userid", userId)
                .addParam("offerid", offerId), callback);
    }

    public static void requestUserPageList(Object userId, Object page, Object pageSize, HttpCallback callback) {
        send(post(ApiConfig.userPageListUrl).addParam("userid", userId).addParam("page", page)
                .addParam("pagesize", pageSize), callback);
    }

    public static void requestWithParams(Map<String, ?> params, HttpCallback callback) {
        send(post(ApiConfig.requestParamsUrl).params(params), callback);
    }

    // ---- 星座 ----

    public static void requestStarInfo(Object constellation, HttpCallback callback) {
        send(post(ApiConfig.starInfoUrl).addParam("star", constellation), callback);
    }

    /** type 1 本周, 2 本月 */
    public static void requestStarFortune(Object type, Object constellation, HttpCallback callback) {
        send(post(ApiConfig.starFortuneUrl).addParam("type", type).addParam("star", constellation), callback);
    }
}
