package oms.mmc.fortunetelling.corelibrary.core;

/**
 * 服务器消息({"modulename":..., "data":...})里的模块名, SchemeRouter按它打开对应模块
 */
public final class ModuleIds {

    public static final String ZIWEI = "ziwei";
    public static final String BAZI = "bazi";
    public static final String BAZI_HEHUN = "bazihehun";
    public static final String SHENGXIAO_YUNCHENG = "shengxiaoyuncheng";
    public static final String CONSTELLATION_YUNCHENG = "xingzuoyuncheng";
    public static final String QIFUTAI = "qifutai";
    public static final String QIFU_MINGDENG = "qifumingdeng";
    public static final String WISH_WALL = "xuyuanqiang";
    public static final String ZHOUYI_YUCE = "zhouyiyuce";
    public static final String HUANGDAXIAN_LINGQIAN = "huangdaxianlingqian";
    public static final String GUANYIN_LINGQIAN = "guanyinlingqian";
    public static final String MAZU_LINGQIAN = "mazulingqian";
    public static final String WENWANG_SHENGUA = "wenwangshengua";
    public static final String TAROT_TRIANGLE = "taluo";
    public static final String ALMANAC = "huangli";
    public static final String ZERI = "zeri";
    public static final String NAME_PAIR = "xingmingpeidui";
    public static final String PHONE = "shoujihaoma";
    public static final String ZHOUGONG = "zhougongjiemeng";
    public static final String LINGFU = "lingfu";
    public static final String PRIZE = "prize";
    public static final String CATEGORY = "category";
    public static final String ONLINE_MEASURE = "online";

    private ModuleIds() {
    }
}
