/*
 * Gives names to int identifiers for integer entries as plain public static final int fields, read
 * directly as R$integer.NAME. The 47 values cover 2131427328 to 2131427374 with no gap and no
 * repeat, in a range apart from the dimen, menu, raw and xml classes here.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao;

/**
 * Each field is a constant variable, so a reader gets the number copied in when it is compiled and
 * keeps it until it is rebuilt.
 */
public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131427354;
    public static final int abc_config_activityShortDur = 2131427355;
    /**
     * At 2131427328 this is the lowest value in the class, even though it is listed third.
     */
    public static final int abc_max_action_buttons = 2131427328;
    public static final int almanac_category = 2131427356;
    public static final int almanac_jixiong_maxems = 2131427357;
    public static final int almanac_jixiong_maxlines = 2131427358;
    public static final int almanac_time_full = 2131427359;
    public static final int almanac_yiji_maxems = 2131427360;
    public static final int almanac_yiji_maxlines = 2131427361;
    public static final int bottom_sheet_slide_duration = 2131427362;
    public static final int cancel_button_image_alpha = 2131427363;
    public static final int design_snackbar_text_max_lines = 2131427329;
    public static final int dpi = 2131427364;
    public static final int google_play_services_version = 2131427365;
    /**
     * The 23 lingji_category_ fields take the consecutive values 2131427330 through 2131427352 in
     * name order. The eight oms_mmc_lingji_category_ fields further down are a separate run from
     * 2131427366 to 2131427373.
     */
    public static final int lingji_category_bazi = 2131427330;
    public static final int lingji_category_bazihehun = 2131427331;
    public static final int lingji_category_guanyinqian = 2131427332;
    public static final int lingji_category_huangdaxian = 2131427333;
    public static final int lingji_category_kaiyunlingfu = 2131427334;
    public static final int lingji_category_laohuangli = 2131427335;
    public static final int lingji_category_manianyuncheng = 2131427336;
    public static final int lingji_category_mazuqian = 2131427337;
    public static final int lingji_category_more = 2131427338;
    public static final int lingji_category_namepair = 2131427339;
    public static final int lingji_category_qifumingdengnew = 2131427340;
    public static final int lingji_category_qifutai = 2131427341;
    public static final int lingji_category_shoujihao = 2131427342;
    public static final int lingji_category_taluo = 2131427343;
    public static final int lingji_category_wenwangshengai = 2131427344;
    public static final int lingji_category_xinggeceshi = 2131427345;
    public static final int lingji_category_xingzuo = 2131427346;
    public static final int lingji_category_xuyuanqian = 2131427347;
    public static final int lingji_category_zeri = 2131427348;
    public static final int lingji_category_zhougong = 2131427349;
    public static final int lingji_category_zhouyiyuche = 2131427350;
    public static final int lingji_category_zhugecezhi = 2131427351;
    public static final int lingji_category_ziwei = 2131427352;
    public static final int oms_mmc_lingji_category_blessing = 2131427366;
    public static final int oms_mmc_lingji_category_caiyun_guangyun = 2131427367;
    public static final int oms_mmc_lingji_category_divination = 2131427368;
    public static final int oms_mmc_lingji_category_hesperian_fate = 2131427369;
    public static final int oms_mmc_lingji_category_hexagramssign = 2131427370;
    public static final int oms_mmc_lingji_category_loverspair = 2131427371;
    public static final int oms_mmc_lingji_category_tools = 2131427372;
    public static final int oms_mmc_lingji_category_tradition_fate = 2131427373;
    public static final int oms_mmc_push_language = 2131427353;
    public static final int status_bar_notification_info_maxnum = 2131427374;
    
    /**
     * All members are static, so creating an instance gives nothing that the class name doesn't
     * already give.
     */
    public R$integer() {
    }
}
