/*
 * Holds the fixed strings used as analytics keys and labels, as public static String fields
 * grouped by feature. Most groups open with a lowercase, underscore-separated key and continue
 * with Chinese label texts for that feature. The block after the existing comment mixes keys and
 * labels instead. Nothing here reads or writes the fields, so their values are the only state.
 * Because the fields are static and not final, a reassignment anywhere is seen by every later
 * reader in the process, and every string built from or compared with a field follows its current
 * value.
 */
package oms.mmc.fortunetelling.baselibrary.analytics;

/**
 * Every member is static, so callers read fields through the class name; final stops subclassing,
 * but each field can still be reassigned.
 */
public final class AnalyticsEventKeys
{

    /**
     * fortuneTellingLabel holds the same literal as tabFortuneTelling and labelFortunetelling.
     * Identical literals are interned, so until one is reassigned the three are equal under
     * equals() and are even the same object under ==.
     */
    public static String coverAnalyse = "cover_analyse";
    public static String fortuneTellingLabel = "命理测算";

    /**
     * Each tap key is "tap_" followed by a feature word. For example, tapPrefix + "_me" gives
     * "tap_me", which equals tapMe; tapPrefix itself has no trailing underscore.
     */
    public static String tapFortunetelling = "tap_fortunetelling";
    public static String tapDivination = "tap_divination";
    public static String tapLinghit = "tap_linghit";
    public static String tapNewyear = "tap_newyear";
    public static String tapYiqiwen = "tap_yiqiwen";
    public static String tapActivity = "tap_activity";
    public static String tapMe = "tap_me";
    public static String tapPrefix = "tap";

    /**
     * There are seven tab labels, matching the seven tap keys above in count. The last four pair
     * by name with tapNewyear, tapYiqiwen, tapActivity and tapMe.
     */
    public static String tabPersonalFortune = "个人运程";
    public static String tabFortuneTelling = "命理测算";
    public static String tabLingjiSchool = "灵机学堂";
    public static String tabNewYearActivity = "新年活动";
    public static String tabYiqiwen = "易起问";
    public static String tabActivity = "活动";
    public static String tabMe = "我";


    /**
     * Three home-area keys share the three ordinal position labels that follow. Those position
     * texts are identical to newestFirst..newestThird and hotestFirst..hotestThird, so a position
     * label alone does not say which area or board it belongs to.
     */
    public static String bannerKey = "banner";
    public static String functionBarKey = "functionBar";
    public static String cardColumnKey = "cardColumn";
    public static String positionFirst = "第一位";
    public static String positionSecond = "第二位";
    public static String positionThird = "第三位";

    /**
     * The newest board has its own three position fields, but their values equal the shared
     * position labels; only the board key tells the two boards apart.
     */
    public static String divinationNewestBoard = "divination_newestboard";
    public static String newestFirst = "第一位";
    public static String newestSecond = "第二位";
    public static String newestThird = "第三位";

    public static String divinationHotestBoard = "divination_hotestboard";
    public static String hotestFirst = "第一位";
    public static String hotestSecond = "第二位";
    public static String hotestThird = "第三位";

    /**
     * This key is followed by open and close labels in Chinese. rankingOpen and rankingClose
     * further down are separate underscore-style strings and never equal these.
     */
    public static String lingjiRanking = "lingjibangdan";
    public static String openRanking = "打开榜单";
    public static String closeRanking = "关闭榜单";

    /**
     * This is the largest group: one analysis key followed by labels for the ziwei screens,
     * sections and menu entries. Some texts repeat elsewhere: ziweiUserList equals flowUserList,
     * and ziweiChart equals labelMa and labelMingPan.
     */
    public static String highincomeZiweiAnalyse = "highincome_ziweidoushu_analyse";
    public static String ziweiYearChartDetail = "流年盘详解";
    public static String ziweiUserList = "用户列表";
    public static String ziweiChart = "命盘";
    public static String ziweiChartDetail = "命盘详解";
    public static String ziweiMenu = "菜单";
    public static String ziweiSchool = "学堂";
    public static String ziweiMonthlyFortune = "流月运势";
    public static String ziweiDailyFortune = "每日运势";
    public static String ziweiYearlyFortune = "流年运势";
    public static String ziweiConsultMaster = "咨询大师";
    public static String ziweiChartAnalysis = "命盘分析";
    public static String ziweiMasterAdvice = "大师赠言";
    public static String ziweiSchoolDetail = "学堂详解";
    public static String ziweiHomeClick = "主页点击";
    public static String ziweiPersonality = "性格特征";
    public static String ziweiMarriageAdvice = "婚恋建议";
    public static String ziweiCareerAnalysis = "事业分析";
    public static String ziweiHealth = "健康养生";
    public static String ziweiWealthAnalysis = "财运分析";
    public static String ziweiInnateChart = "先天命盘";
    public static String ziweiBaziFate = "八字命运";
    public static String ziweiDecadeFortune = "大运流年";
    public static String ziweiYear2017 = "2017流年";
    /**
     * The flow labels continue without a new key. flowTodayFortune has the same text as
     * constellationToday and labelJinriYuncheng.
     */
    public static String flowUserList = "用户列表";
    public static String flowTodayFortune = "今日运程";
    public static String flowMonthlyFortune = "流月运程";
    public static String flowCreateProcess = "新建流程";
    public static String flowSaveButton = "保存按钮";
    public static String flowCreateButton = "新建按钮";
    /**
     * After paymentConversion, the labels come in sets of four per paid page, always in the order
     * request, success, fail, cancel. The sets cover the health, decade, marriage, wealth, career
     * and monthly pages.
     */
    public static String paymentConversion = "付费请求转化";
    public static String healthPayRequest = "健康养生页面请求支付";
    public static String healthPaySuccess = "健康养生页面支付成功";
    public static String healthPayFail = "健康养生页面支付失败";
    public static String healthPayCancel = "健康养生页面支付取消";
    public static String decadePayRequest = "大运流年页面请求支付";
    public static String decadePaySuccess = "大运流年页面支付成功";
    public static String decadePayFail = "大运流年页面支付失败";
    public static String decadePayCancel = "大运流年页面支付取消";
    public static String marriagePayRequest = "婚恋建议请求支付";
    public static String marriagePaySuccess = "婚恋页面支付成功";
    public static String marriagePayFail = "婚恋页面支付失败";
    public static String marriagePayCancel = "婚恋页面支付取消";
    public static String wealthPayRequest = "财运分析页面请求支付";
    public static String wealthPaySuccess = "财运分析页面支付成功";
    public static String wealthPayFail = "财运分析页面支付失败";
    public static String wealthPayCancel = "财运分析页面支付取消";
    public static String careerPayRequest = "事业分析页面请求支付";
    public static String careerPaySuccess = "事业分析页面支付成功";
    public static String careerPayFail = "事业分析页面支付失败";
    public static String careerPayCancel = "事业分析页面支付取消";
    public static String monthlyPayRequest = "流月运程页面请求支付";
    public static String monthlyPaySuccess = "流月运程页面支付成功";
    public static String monthlyPayFail = "流月运程页面支付失败";
    public static String monthlyPayCancel = "流月运程页面支付取消";
    public static String relationshipPayRequest = "感情婚姻请求支付";
    public static String weddingTimingPayRequest = "结婚时机请求支付";
    public static String loveTimingPayRequest = "恋爱时机请求支付";

    /**
     * The four exchange labels differ only in the digits at their end. Those digits are part of
     * the stored text, not a number to compute with.
     */
    public static String qifutaiGift = "qifutai_gift";
    public static String exchange888 = "兑换888";
    public static String exchange5000 = "兑换5000";
    public static String exchange12888 = "兑换12888";
    public static String exchange28888 = "兑换28888";

    /**
     * The mall key is followed by the counter labels for the mall, the wish dialog and wish edits.
     */
    public static String qifutaiMall = "qifutai_mall";
    public static String mallOpenCount = "祈福商城打开次数";
    public static String exchangeOfferingCount = "兑换贡品次数";
    public static String exchangeNewYearGiftCount = "兑换新年礼包次数";
    public static String userAddWish = "用户添加愿望";
    public static String wishDialogShowCount = "提示框展示次数";
    public static String wishCancelCount = "取消许愿次数";
    public static String wishClickCount = "点击许愿次数";
    public static String wishAddSuccessCount = "成功添加愿望的次数";
    public static String wishEditSuccessCount = "成功修改愿望的次数";
    public static String wishRenewSuccessCount = "成功重新许愿的次数";
    /**
     * The invite-deity, login-prompt, offering and bounce labels have no key field of their own
     * between them and qifutaiMall.
     */
    public static String inviteDeityConversion = "请仙流程转化";
    public static String inviteDeityWithWish = "有输入愿望请仙";
    public static String inviteDeityWithoutWishCount = "没输入愿望请仙的次数";
    public static String qifutaiLoginImpact = "祈福台要求登录影响";
    public static String loginDialogShowCount = "提示登录框展示次数";
    public static String goLoginCount = "去登录次数";
    public static String loginCancelCount = "取消次数";
    public static String loginSuccessCount = "成功登录次数";
    public static String qifutaiOffering = "祈福台上供";
    public static String qifutaiEnterCount = "进入祈福台的次数";
    /**
     * qifutaiBounceEnterCount and qifutaiEnterCount hold identical text, so equals() cannot tell
     * them apart; only the field names differ.
     */
    public static String qifutaiBounceRate = "祈福台跳出率";
    public static String qifutaiBounceEnterCount = "进入祈福台的次数";
    public static String leaveDuringRequest = "数据请求中离开";
    public static String leaveAfterRequestIdle = "数据请求完毕什么没做就离开";

    /**
     * The constellation key has two login-state labels and four period labels. The login-state
     * texts equal exampleNotLoggedIn, exampleLoggedIn and labelLoggedIn.
     */
    public static String fortunetellingConstellation = "fortunetelling_constellation";
    public static String constellationNotLoggedIn = "未登录";
    public static String constellationLoggedIn = "已登录";
    public static String constellationToday = "今日运程";
    public static String constellationTomorrow = "明日运程";
    public static String constellationWeek = "本周运程";
    public static String constellationMonth = "本月运程";

    /**
     * This key is followed by two entrance labels.
     */
    public static String qifumingdeng = "qifumingdeng";
    public static String qifutaiEntrance = "祈福台入口";
    public static String fortuneTellingEntrance = "命理测算入口";

    public static String huangliJiexi = "huangli_jiexi";
    /**
     * highincomeBazihehunAnalyse and highincomeBazihehunAnalyseAlt are the same literal, so a
     * comparison against either matches both. Reassigning one leaves the other unchanged.
     */
    public static String highincomeBazihehunAnalyse = "highincome_bazihehun_analyse";

    public static String highincomeBazihehunAnalyseAlt = "highincome_bazihehun_analyse";

    public static String fortunetellingExample = "fortunetelling_example";
    public static String exampleNotLoggedIn = "未登录";
    public static String exampleLoggedIn = "已登录";

    /**
     * The single label here has the same text as signupClickCount under fortunetellingSignup.
     */
    public static String fortunetellingMyfortune = "fortunetelling_myfortune";
    public static String myfortuneSignupClickCount = "用户点击注册的次数";

    /**
     * The notification key is followed by one label per reminder source. First-day and
     * fifteenth-day reminders each have a plain and a popup variant.
     */
    public static String notificationKey = "notification";
    public static String notifyMyFortune = "我的运势";
    public static String notifyQifutaiFirstDay = "祈福台提醒初一";
    public static String notifyQifutaiPopupFirstDay = "祈福台弹窗提醒初一";
    public static String notifyQifutaiFifteenth = "祈福台提醒十五";
    public static String notifyQifutaiPopupFifteenth = "祈福台弹窗提醒十五";
    public static String notifyQifutaiDaily = "祈福台每天提醒";
    public static String notifyQifutaiInterrupted = "祈福台祈福中断提醒";
    public static String notifyServerConfigured = "后台配置通知提醒";
    public static String notifyNewUser = "新用户通知提醒";

    public static String dailyNotifyClick = "daily_notify_click";
    /**
     * Each festival label starts with a colon, and no other label here does. The colon is part of
     * the value, so "x" + festivalGuanyin yields "x:" followed by the label text.
     */
    public static String festivalHuangdaxian = ":黄大仙节日通知";
    public static String festivalWishWall = ":许愿墙节日通知";
    public static String festivalQifutai = ":祈福台节日通知";
    public static String festivalDade = ":大德节日通知";
    public static String festivalGuanyin = ":观音节日通知";

    /**
     * The alarm key has two labels: the click, and the count of successful enables after that
     * click.
     */
    public static String newyearSetAlarm = "newyear_set_alarm";
    public static String alarmEnableClick = "点击开启本地提醒";
    public static String alarmEnableSuccessCount = "点击本地提醒后成功开启的次数";

    /**
     * Several keys from here down stand alone with no labels: meOrderResume, addLingjiQq,
     * meSettings, meOrderOrderclick, meCoupon, meActivity and meCredits.
     */
    public static String meOrderResume = "me_order_resume";

    /**
     * The unpaid-order labels follow the order delete, pay-now click, then successful payment.
     */
    public static String meNonpayorderAnalyse = "me_nonpayorder_analyse";
    public static String unpaidOrderDeleteCount = "未付款订单删除次数";
    public static String payNowClickCount = "点击马上支付次数";
    public static String paySuccessCount = "成功支付次数";

    public static String addLingjiQq = "add_lingji_qq";

    public static String meSettings = "me_settings";

    public static String meOrderOrderclick = "me_order_orderclick";

    public static String meCoupon = "me_coupon";

    public static String meActivity = "me_activity";

    /**
     * The three credit-task keys all begin with the text of meCreditsTasks, and meCredits begins
     * all four. So startsWith(meCreditsTasks) is true for "me_credits_tasks_verifiyemail" as well
     * as for "me_credits_tasks".
     */
    public static String meCreditsTasksLottery = "me_credits_tasks_lottery";
    public static String creditsActivity = "积分活动";

    public static String meCreditsTasks = "me_credits_tasks";
    public static String incompleteProfileClickCount = "未完善资料用户点击次数";

    public static String meCreditsTasksVerifiyemail = "me_credits_tasks_verifiyemail";
    public static String unverifiedEmailClickCount = "未验证邮箱用户点击次数";

    public static String meCredits = "me_credits";

    /**
     * This pair puts the Chinese label before its key, the reverse of the other groups.
     * scoreChargeLabel further down holds the same text as creditsRecharge.
     */
    public static String creditsRecharge = "积分充值";
    public static String scoreCharge = "score_charge";

    /**
     * The credit purchase labels run click, success, fail, cancel, matching the order of the
     * paid-page sets above.
     */
    public static String buyCreditsClick = "点击购买积分";
    public static String buyCreditsPaySuccess = "购买积分支付完成";
    public static String buyCreditsPayFail = "购买积分支付失败";
    public static String buyCreditsPayCancel = "购买积分取消支付";

    public static String lingjiRecommend = "lingjituijian";

    /**
     * The signup key's labels follow in order: click, confirm after clicking, and profile
     * completed.
     */
    public static String fortunetellingSignup = "fortunetelling_signup";
    public static String signupClickCount = "用户点击注册的次数";
    public static String signupConfirmClick = "点击注册后点击确认注册";
    public static String profileCompletedCount = "完成填写资料的次数";

    /**
     * The per-channel labels repeat texts used elsewhere. qqLogin equals loginQq and labelQqLogin,
     * and wechatLogin equals loginWechat. sinaLogin equals labelSinaLogin but not loginSinaWeibo,
     * whose text is longer.
     */
    public static String fortunetellingSignup2 = "fortunetelling_signup2";
    public static String registerLabel = "Regsiter";
    public static String qqRegister = "QQ注册";
    public static String qqLogin = "QQ登录";
    public static String sinaRegister = "新浪注册";
    public static String sinaLogin = "新浪登录";
    public static String wechatRegister = "微信注册";
    public static String wechatLogin = "微信登录";
    public static String emailRegisterSelect = "选择邮箱注册";
    public static String phoneRegisterSelect = "选择手机号注册";
    public static String emailRegisterSuccess = "邮箱注册成功";
    public static String phoneRegisterSuccess = "手机号注册成功";

    /**
     * The login key has four login-method labels; loginAccount equals labelAccountLogin.
     */
    public static String loginKey = "login";
    public static String loginQq = "QQ登录";
    public static String loginSinaWeibo = "新浪微博登录";
    public static String loginWechat = "微信登录";
    public static String loginAccount = "账号登录";
    /**
     * The two click keys share the prefix "mingli_baoku_" and differ only after it.
     */
    public static String mingliBaokuClick = "mingli_baoku_click";
    public static String mingliBaokuCategoryClick = "mingli_baoku_category_click";

    /**
     * The time-length keys use capitalised words, unlike the lowercase keys elsewhere. Java string
     * equality is case-sensitive, so "lingji_ziwei_timelength" does not equal
     * lingjiZiweiTimeLength.
     */
    public static String lingjiZiweiTimeLength = "Lingji_Ziwei_TimeLength";
    public static String lingjiBaziTimeLength = "Lingji_Bazi_TimeLength";
    public static String lingjiDadeTimeLength = "Lingji_Dade_TimeLength";
    public static String lingjiQifutaiTimeLength = "Lingji_Qifutai_TimeLength";
    public static String lingjiQifumengdengTimeLength="Lingji_Qifumingdeng_TimeLength";
    public static String lingjiZaixiancesuanTimeLength="Lingji_Zaixiancesuan_TimeLength";

    // Ids and labels used by the modules
    public static String ACTION_CAMERA_CONTENT = "action_camera_content";
    /**
     * In this block the fields are sorted by name, with uppercase names first, e.g. WISH_EVENT_ID
     * before ae_paipan_showzhengpai. Names ending in Event, EventId or Key hold lowercase
     * underscore keys; names starting with label or ending in Label hold Chinese text.
     */
    public static String NEW_WISH_LABEL = "新许愿";
    public static String ORDER_EVENT_ID = "order";
    public static String PAY_SUCCESS_LABEL = "支付成功";
    public static String WISH_EVENT_ID = "wish";
    public static String ae_paipan_showzhengpai = "ae_paipan_showzhengpai";
    public static String baziEventId = "bazi";
    public static String caiyunBuyLabel = "财运购买";
    public static String caiyunFenxiEvent = "caiyun_fenxi";
    public static String caiyunMonthChangedLabel = "财运切换月份";
    public static String caiyunShareLabel = "财运分享";
    public static String creditsLotteryLabel = "积分抽奖";
    public static String creditsTasksLabel = "积分任务";
    public static String creditsVerifyEmailLabel = "验证邮箱";
    /**
     * The dayun labels are different texts from decadePayCancel, decadePayFail and
     * decadePaySuccess above, so the two sets never compare equal.
     */
    public static String dayunPayCancel = "十年大运支付取消";
    public static String dayunPayFail = "十年大运支付失败";
    public static String dayunPaySuccess = "十年大运支付成功";
    public static String dayunUnlockLabel = "十年大运解锁";
    public static String eventAddPerson = "add_person";
    public static String eventBaziMenu = "bazi_menu";
    public static String eventHunLianPay = "hunlian_pay";
    public static String eventQifu = "qifu";
    public static String giftEvent = "gift";
    /**
     * The four offering labels are separate fields, not an array, so choosing one by number needs
     * an explicit switch or table.
     */
    public static String giftLabel1 = "供品一";
    public static String giftLabel2 = "供品二";
    public static String giftLabel3 = "供品三";
    public static String giftLabel4 = "供品四";
    public static String giftSuccessLabel = "供奉成功";
    public static String highincomeZiweiAnalyseLabel = "紫微命盘分析";
    public static String hunlianDataChangedLabel = "婚恋切换资料";
    public static String hunlianLoadingEndLabel = "婚恋加载完成";
    public static String hunlianLoadingStartLabel = "婚恋开始加载";
    public static String jiankangDataChangedLabel = "健康切换资料";
    public static String jiankangLoadingEndLabel = "健康加载完成";
    public static String jiankangLoadingStartLabel = "健康开始加载";
    public static String labelAccountLogin = "账号登录";
    public static String labelAddPerson = "添加用户";
    public static String labelB = "封面B";
    public static String labelBackendRemind = "后台提醒";
    public static String labelBaziMingyun = "八字命运";
    public static String labelCaiYunFenXi = "财运分析";
    public static String labelCancel = "取消";
    public static String labelChangeUser = "切换用户";
    public static String labelDaDeFuYun = "大德福运";
    public static String labelDailyYunCheng = "每日运程";
    public static String labelDeleteGod = "请走神仙";
    public static String labelDeleteOrder = "删除订单";
    public static String labelDivination = "占卜";
    public static String labelEmailRegister = "邮箱注册";
    public static String labelExample = "例子";
    public static String labelFailure = "失败";
    public static String labelFortunetelling = "命理测算";
    public static String labelGanQingHunYinPay = "感情婚姻支付";
    public static String labelGongPing = "供品";
    public static String labelGuanYin = "观音";
    public static String labelGuest = "游客";
    public static String labelHuangDaXian = "黄大仙";
    public static String labelHunLianJianYi = "婚恋建议";
    public static String labelHunLianJianYiPay = "婚恋建议支付";
    public static String labelJiankangYangsheng = "健康养生";
    public static String labelJiehunShijiPay = "结婚时机支付";
    public static String labelJinriYuncheng = "今日运程";
    public static String labelKa = "卡片";
    public static String labelLianaiShijiPay = "恋爱时机支付";
    public static String labelLiuNianDetail = "流年详批";
    public static String labelLiuYue = "流月";
    public static String labelLiuyueYuncheng = "流月运程";
    public static String labelLoggedIn = "已登录";
    public static String labelLoginDialog = "登录对话框";
    public static String labelMa = "命盘";
    public static String labelMain = "首页";
    public static String labelMainTabUp = "首页标签上滑";
    public static String labelMe = "我";
    public static String labelMenu = "菜单";
    public static String labelMingPan = "命盘";
    public static String labelNewUserRemind = "新用户提醒";
    public static String labelNewYear = "新年";
    public static String labelNoUser = "无用户";
    public static String labelPayOrder = "支付订单";
    public static String labelPerfectInfo = "完善资料";
    public static String labelPhoneRegister = "手机注册";
    public static String labelQiFuTai = "祈福台";
    public static String labelQiFuTaiChuYi = "祈福台初一";
    public static String labelQiFuTaiQingXian = "祈福台请仙";
    public static String labelQiFuTaiRemind = "祈福台提醒";
    public static String labelQiFuTaiShiWu = "祈福台十五";
    public static String labelQqExistingUser = "QQ老用户";
    public static String labelQqLogin = "QQ登录";
    public static String labelQqNewUser = "QQ新用户";
    public static String labelRegisterClick = "点击注册";
    public static String labelSa = "大师";
    public static String labelShiNianDayun = "十年大运";
    public static String labelShiyeFenxi = "事业分析";
    public static String labelSinaExistingUser = "新浪老用户";
    public static String labelSinaLogin = "新浪登录";
    public static String labelSinaNewUser = "新浪新用户";
    public static String labelSuccess = "成功";
    /**
     * labelTa has the same text as ziweiChartAnalysis, so the two are equal under equals().
     */
    public static String labelTa = "命盘分析";
    public static String labelThirdPartyExistingUser = "第三方老用户";
    public static String labelThirdPartyLogin = "第三方登录";
    public static String labelThirdPartyNewUser = "第三方新用户";
    public static String labelTodayUser = "今日用户";
    public static String labelTomorrowUser = "明日用户";
    public static String labelUa = "大师分析";
    public static String labelUser = "用户";
    public static String labelUserConstellation = "用户星座";
    public static String labelUserInfoDone = "完善资料完成";
    public static String labelWebTab = "网页标签";
    public static String labelWish = "许愿";
    public static String labelXiantianMingPan = "先天命盘";
    public static String labelXingGeTeZheng = "性格特征";
    public static String labelXueTang = "学堂";
    public static String labelXueTangDetail = "学堂详情";
    public static String labelYiqiwen = "易起问";
    public static String labelYunShi = "运势";
    public static String labelYunchengNext = "运程下一页";
    public static String liuyueEvent = "liuyue_yuncheng";
    public static String loginCancelLabel = "取消登录";
    public static String loginConfirmLabel = "确认登录";
    public static String loginDialogClose = "关闭登录对话框";
    public static String loginDialogEvent = "login_dialog";
    public static String loginDialogLogin = "对话框登录";
    public static String loginPromptEvent = "login_prompt";
    /**
     * The two lunar-day labels are separate texts from labelQiFuTaiChuYi and labelQiFuTaiShiWu;
     * none of these pairs compare equal.
     */
    public static String lunarFifteenthDayLabel = "农历十五";
    public static String lunarFirstDayLabel = "农历初一";
    public static String makeWishEvent = "make_wish";
    public static String meCreditsLabel = "我的积分";
    public static String newyearNotifyLabel = "新年通知";
    /**
     * paidLabel and payLabel are distinct texts, and payEventId is the lowercase key kept between
     * them by the sort.
     */
    public static String paidLabel = "已付费";
    public static String payEventId = "pay";
    public static String payLabel = "付费";
    public static String qifuMallLoginEvent = "qifu_mall_login";
    public static String qifuMallLoginLabel = "祈福商城登录";
    public static String qifumingdengFromNewest = "祈福明灯来自最新";
    public static String qifumingdengLabel = "祈福明灯";
    public static String qifutaiMallExchangeSuccess = "祈福商城兑换成功";
    public static String qifutaiMallLabel = "祈福商城";
    /**
     * These underscore keys are distinct from the Chinese openRanking and closeRanking labels.
     * Here close comes before open only because of the name sort.
     */
    public static String rankingClose = "ranking_close";
    public static String rankingOpen = "ranking_open";
    public static String reWishLabel = "重新许愿";
    public static String registerKey = "register";
    /**
     * registerTypeOneLabel equals labelEmailRegister and registerTypeTwoLabel equals
     * labelPhoneRegister, so type one and type two line up with email and phone, in that order.
     */
    public static String registerTypeOneLabel = "邮箱注册";
    public static String registerTypeTwoLabel = "手机注册";
    /**
     * scoreChargeLabel has the same text as creditsRecharge, and scoreLoginLabel sits beside its
     * key scoreLoginEvent.
     */
    public static String scoreChargeLabel = "积分充值";
    public static String scoreLoginEvent = "score_login";
    public static String scoreLoginLabel = "积分登录";
    public static String shiyeFenxiEvent = "shiye_fenxi";
    /**
     * The shiye pay labels are shorter texts than careerPayCancel, careerPayFail and
     * careerPaySuccess, so the two sets are not interchangeable in comparisons.
     */
    public static String shiyePayCancel = "事业支付取消";
    public static String shiyePayFail = "事业支付失败";
    public static String shiyePaySuccess = "事业支付成功";
    public static String tapWebTab = "tap_web_tab";
    public static String unlockClickLabel = "点击解锁";
    public static String viewLabel = "查看";
    /**
     * WISH_EVENT_ID, "wish", is a prefix of wishEvent, wishResultEvent and wishTipsEvent, so
     * startsWith(WISH_EVENT_ID) matches all four of those keys but not makeWishEvent.
     */
    public static String wishEvent = "wish_event";
    public static String wishExistingGodLabel = "已请神仙许愿";
    public static String wishNewGodLabel = "新请神仙许愿";
    public static String wishResultEvent = "wish_result";
    public static String wishResultLabel = "许愿结果";
    public static String wishTipsEvent = "wish_tips";
    public static String wishTipsLabel = "许愿提示";
    /**
     * ziweiLiuNianLabel has different text from ziweiYearlyFortune and labelLiuNianDetail, so none
     * of the three can stand in for another in an equality check.
     */
    public static String ziweiLiuNianLabel = "紫微流年";
}
