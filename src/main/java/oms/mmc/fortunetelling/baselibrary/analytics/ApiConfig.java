package oms.mmc.fortunetelling.baselibrary.analytics;

import com.velviria.base.http.RequestConfig;

/**
 * 服务器接口地址与请求配置.
 * <p>
 * 服务器地址是一个设置: Java 系统属性 {@value #BASE_URL_PROPERTY}(启动命令与测试把它指向本机的替代服务器),
 * 没有设置时用占位地址 {@value #DEFAULT_BASE_URL}. 改了设置后调用 {@link #setBaseUrl(String)} 重算全部地址.
 */
public final class ApiConfig {

    public static final String BASE_URL_PROPERTY = "lingji.api.base";
    public static final String DEFAULT_BASE_URL = "http://api.fortune.example";

    public static final String contentType = "application/x-www-form-urlencoded; charset=UTF-8";
    public static final RequestConfig requestConfig = new RequestConfig(15000, 1);

    /** 本次支付的请求码在偏好里的键 */
    public static final String payTypeKey = "lingji_pay_type";
    /** 渠道号在 manifest meta-data 里的键 */
    public static final String lingjiChannel = "LINGJI_CHANNEL";
    public static final String xiaomiChannel = "XIAOMI_CHANNEL";
    public static final String bbkChannel = "BBK_CHANNEL";

    /** 请求标签, 用于取消 */
    public static final String REQUEST_TAG = "qifu_wish_request";
    public static final String HTTP_TAG = "bazi_prize_request";

    public static String baseUrl;

    // 账号
    public static String loginUrl, userInfoUrl, userUpdateUrl, userEmailUrl, uploadAvatarUrl, registerUrl;
    public static String qqLoginUrl, wechatLoginUrl, weiboLoginUrl;
    public static String registerSendSmsUrl, registerSendSmsRetryUrl, bindMobileUrl, unBindSendSmsUrl, unBindTelUrl;
    public static String unBindEmailUrl, smsCheckCodeUrl, findPwSendSmsUrl, pwBackSendSmsUrl, backPwUrl, changePwUrl;
    public static String checkIsAddUrl, userNewUrl, userCategoryUrl, deviceInfoUrl, deviceUserUrl, userMessagesUrl;
    // 应用目录与配置
    public static String categoryUrl, tagUrl, channelVersionUrl, channelConfigUrl, appConfigUrl, typeVersionUrl;
    public static String typedVersionUrl, versionInfoUrl, versionUpdateUrl, appIndexArticleUrl, dailyRecordUrl;
    public static String pluginInfoUrl, pluginDownloadUrl, lingjiMiaosuanUrl;
    // 积分、订单、奖品
    public static String asoAddScoreUrl, addScoreUrl, scoreOrderUrl, queryOrdersUrl, scoreEventUrl, handleScoreUrl;
    public static String productPageUrl, signedContentUrl, prizeListUrl, prizeExchangeUrl, PRIZE_TRANSFORM_URL;
    // 祈福台
    public static String prayWishUrl, prayWishShowUrl, prayWishVotiveUrl, prayWishResetIssueUrl, prayOfferingGetUrl;
    public static String prayGodDelUrl, buyGongPingUrl, buyOfferUrl, WISH_LIST_URL, userPageListUrl, requestParamsUrl;
    public static String PRAY_XIANG_OFFER_URL, PRAY_PRIZE_GET_CUP_URL, PRAY_OFFERING_NEW_EXPEND_URL;
    public static String PRAY_OFFERING_EXPEND_WITH_BACK_URL;
    // 许愿墙、留言板、心情
    public static String wishListUrl, wishUrl, wishAddUrl, wishCommentsUrl, wishCommentAddUrl, wishCommentDeleteUrl;
    public static String wishUserAddUrl, wishVoteUrl, messagesUrl, messageUrl, messageAddUrl, messageDeleteUrl;
    public static String messageCommentsUrl, messageCommentAddUrl, actionUrl, actionCommentsUrl, actionCommentAddUrl;
    public static String actionCommentDeleteUrl, actionAddUrl, snsUserInfoUrl, snsUserTopicsUrl, tagsListUrl, tagsSaveUrl;
    // 在线测算、推送、市场地址配置
    public static String onlineRecordsUrl, onlineOrderRegisterUrl, pushRegisterUrl, pushTagsUrl, marketVersionUrl;
    public static String pushNoticeUrl;
    // 星座运势、VIP 报告
    public static String starInfoUrl, starFortuneUrl, babyNameUrl, bzjpUrl, zwdsUrl;
    // 八字合婚的配对分析
    public static String baziMatchUrl;

    static {
        setBaseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL));
    }

    private ApiConfig() {
    }

    /**
     * 以 base(如 http://127.0.0.1:8080)为服务器地址重算全部接口地址
     */
    public static synchronized void setBaseUrl(String base) {
        baseUrl = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
        String user = baseUrl + "/api/user/";
        loginUrl = user + "login";
        userInfoUrl = user + "info";
        userUpdateUrl = user + "update";
        userEmailUrl = user + "email";
        uploadAvatarUrl = user + "avatar";
        registerUrl = user + "register";
        qqLoginUrl = user + "login/qq";
        wechatLoginUrl = user + "login/wechat";
        weiboLoginUrl = user + "login/weibo";
        registerSendSmsUrl = user + "sms/register";
        registerSendSmsRetryUrl = user + "sms/bind";
        bindMobileUrl = user + "phone/bind";
        unBindSendSmsUrl = user + "sms/unbind";
        unBindTelUrl = user + "phone/unbind";
        unBindEmailUrl = user + "email/unbind";
        smsCheckCodeUrl = user + "sms/check";
        findPwSendSmsUrl = user + "sms/findpw";
        pwBackSendSmsUrl = user + "password/phone";
        backPwUrl = user + "password/email";
        changePwUrl = user + "password/change";
        checkIsAddUrl = user + "checkadd";
        userNewUrl = user + "perfect";
        userCategoryUrl = user + "category";
        deviceInfoUrl = user + "device/orders";
        deviceUserUrl = user + "device/bind";
        userMessagesUrl = user + "messages";

        String app = baseUrl + "/api/app/";
        categoryUrl = app + "category";
        tagUrl = app + "tag";
        channelVersionUrl = app + "channel/version";
        channelConfigUrl = app + "channel/config";
        appConfigUrl = app + "config";
        typeVersionUrl = app + "ad";
        typedVersionUrl = app + "list";
        versionInfoUrl = app + "recommend";
        versionUpdateUrl = app + "tag/plugins";
        appIndexArticleUrl = app + "article";
        dailyRecordUrl = app + "usage";
        pluginInfoUrl = app + "plugin";
        pluginDownloadUrl = app + "plugin/download";
        lingjiMiaosuanUrl = app + "page/miaosuan";

        String order = baseUrl + "/api/order/";
        asoAddScoreUrl = order + "score/aso";
        addScoreUrl = order + "score/add";
        scoreOrderUrl = order + "score/order";
        queryOrdersUrl = order + "query";
        scoreEventUrl = order + "score/events";
        handleScoreUrl = order + "score/handle";
        productPageUrl = order + "list";
        signedContentUrl = order + "delete";
        prizeListUrl = order + "prize/list";
        prizeExchangeUrl = order + "prize/exchange";
        PRIZE_TRANSFORM_URL = order + "prize/transform";

        String pray = baseUrl + "/api/pray/";
        prayWishUrl = pray + "wish/add";
        prayWishShowUrl = pray + "wish/show";
        prayWishVotiveUrl = pray + "wish/votive";
        prayWishResetIssueUrl = pray + "wish/reset";
        prayOfferingGetUrl = pray + "offering/list";
        prayGodDelUrl = pray + "god/delete";
        buyGongPingUrl = pray + "offering/buy";
        buyOfferUrl = pray + "offering/exchange";
        WISH_LIST_URL = pray + "wish/list";
        userPageListUrl = pray + "wish/completed";
        requestParamsUrl = pray + "lamp/wish";
        PRAY_XIANG_OFFER_URL = pray + "xiang/offer";
        PRAY_PRIZE_GET_CUP_URL = pray + "prize/cup";
        PRAY_OFFERING_NEW_EXPEND_URL = pray + "offering/expend";
        PRAY_OFFERING_EXPEND_WITH_BACK_URL = pray + "offering/expend/back";

        String sns = baseUrl + "/api/sns/";
        wishListUrl = sns + "wish/list";
        wishUrl = sns + "wish/get";
        wishAddUrl = sns + "wish/add";
        wishCommentsUrl = sns + "wish/comments";
        wishCommentAddUrl = sns + "wish/comment/add";
        wishCommentDeleteUrl = sns + "wish/comment/delete";
        wishUserAddUrl = sns + "wish/user/add";
        wishVoteUrl = sns + "wish/vote";
        messagesUrl = sns + "message/list";
        messageUrl = sns + "message/get";
        messageAddUrl = sns + "message/add";
        messageDeleteUrl = sns + "message/delete";
        messageCommentsUrl = sns + "message/comments";
        messageCommentAddUrl = sns + "message/comment/add";
        actionUrl = sns + "action/get";
        actionCommentsUrl = sns + "action/comments";
        actionCommentAddUrl = sns + "action/comment/add";
        actionCommentDeleteUrl = sns + "action/comment/delete";
        actionAddUrl = sns + "action/add";
        snsUserInfoUrl = sns + "user/info";
        snsUserTopicsUrl = sns + "user/topics";
        tagsListUrl = sns + "qianwen/list";
        tagsSaveUrl = sns + "qianwen/save";

        onlineRecordsUrl = baseUrl + "/api/online/records";
        onlineOrderRegisterUrl = baseUrl + "/api/online/orders/register";
        pushRegisterUrl = baseUrl + "/api/push/device/register";
        pushTagsUrl = baseUrl + "/api/push/tags";
        pushNoticeUrl = baseUrl + "/api/push/notice";
        marketVersionUrl = baseUrl + "/api/app/market/version";

        String content = baseUrl + "/api/content/";
        starInfoUrl = content + "star/day";
        starFortuneUrl = content + "star/fortune";
        babyNameUrl = content + "vip/xingming";
        bzjpUrl = content + "vip/bazi";
        zwdsUrl = content + "vip/ziwei";
        baziMatchUrl = baseUrl + "/wallpaper/newwap/data.php";
    }
}
