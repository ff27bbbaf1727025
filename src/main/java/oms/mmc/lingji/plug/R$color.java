/*
 * Gives names to a flat table of int identifiers for color entries, so other code can pass a name
 * such as almanac_red instead of a bare number. There are no methods and no mutable state; every
 * member is a public static final int set once from a literal, so no call order matters and
 * nothing changes at run time. Each field is a compile-time constant, so javac copies its value
 * into every class that reads it, and a changed value reaches that caller only after the caller is
 * recompiled. The fields are sorted by name, and their values rise in two separate ascending runs.
 */
package oms.mmc.lingji.plug;

/**
 * Declared final with no declared constructor, so it gets the default public one, but an instance
 * carries nothing because every member is static. The '$' is a legal identifier character, so code
 * refers to the class by the full simple name R$color. Since every field is a constant expression,
 * it can be used as a switch case label or in annotations. Two cases reading different fields
 * never clash, because the values in this class are distinct.
 */
public final class R$color {
   public static final int abc_background_cache_hint_selector_material_dark = 2131558893;
   public static final int abc_background_cache_hint_selector_material_light = 2131558894;
   public static final int abc_color_highlight_material = 2131558895;
   /**
    * 2131558400 is the smallest value in the class. The low run begins here, even though earlier
    * names alphabetically belong to the high run.
    */
   public static final int abc_input_method_navigation_guard = 2131558400;
   public static final int abc_primary_text_disable_only_material_dark = 2131558896;
   public static final int abc_primary_text_disable_only_material_light = 2131558897;
   public static final int abc_primary_text_material_dark = 2131558898;
   public static final int abc_primary_text_material_light = 2131558899;
   /**
    * abc_search_url_text holds 2131558900, from the high run, while the three names that extend it
    * on the next lines hold 401, 402 and 403 from the low run. Sharing a name prefix says nothing
    * about which run a field is in or how close the values are.
    */
   public static final int abc_search_url_text = 2131558900;
   public static final int abc_search_url_text_normal = 2131558401;
   public static final int abc_search_url_text_pressed = 2131558402;
   public static final int abc_search_url_text_selected = 2131558403;
   public static final int abc_secondary_text_material_dark = 2131558901;
   public static final int abc_secondary_text_material_light = 2131558902;
   public static final int accent_material_dark = 2131558404;
   public static final int accent_material_light = 2131558405;
   public static final int ali_feedback_black = 2131558406;
   public static final int ali_feedback_color_white = 2131558407;
   public static final int ali_feedback_grey_btn_default = 2131558408;
   public static final int ali_feedback_halftransparentwhite = 2131558409;
   public static final int ali_feedback_normal_title_bg = 2131558410;
   public static final int ali_feedback_white = 2131558411;
   public static final int ali_feedback_wxtribe_title_color = 2131558412;
   public static final int almanac_brown_color = 2131558413;
   public static final int almanac_deep_red = 2131558414;
   public static final int almanac_green = 2131558415;
   public static final int almanac_green_stroke_color = 2131558416;
   public static final int almanac_grey = 2131558417;
   public static final int almanac_grey_deep = 2131558418;
   public static final int almanac_guide_bg = 2131558419;
   public static final int almanac_item_text_selector = 2131558903;
   public static final int almanac_menu_item_layout_select_bg = 2131558420;
   public static final int almanac_red = 2131558421;
   public static final int almanac_red_stroke_color = 2131558422;
   public static final int almanac_yellow_deep = 2131558423;
   public static final int almanac_yellow_light = 2131558424;
   public static final int almanac_yueli_current_month_bg_color = 2131558425;
   public static final int almanac_yueli_current_month_day_color = 2131558426;
   public static final int almanac_yueli_holiday_color = 2131558427;
   public static final int almanac_yueli_holiday_text = 2131558904;
   public static final int almanac_yueli_last_month_bg_color = 2131558428;
   public static final int almanac_yueli_last_month_day_color = 2131558429;
   public static final int almanac_yueli_last_text = 2131558905;
   public static final int almanac_yueli_normal_text = 2131558906;
   public static final int almanac_yueli_select_item_color = 2131558430;
   public static final int almanac_yueli_today_bg = 2131558431;
   public static final int almanac_yueli_today_text = 2131558907;
   public static final int background_floating_material_dark = 2131558432;
   public static final int background_floating_material_light = 2131558433;
   public static final int background_material_dark = 2131558434;
   public static final int background_material_light = 2131558435;
   public static final int bg_page = 2131558436;
   public static final int bright_foreground_disabled_material_dark = 2131558437;
   public static final int bright_foreground_disabled_material_light = 2131558438;
   public static final int bright_foreground_inverse_material_dark = 2131558439;
   public static final int bright_foreground_inverse_material_light = 2131558440;
   public static final int bright_foreground_material_dark = 2131558441;
   public static final int bright_foreground_material_light = 2131558442;
   public static final int button_material_dark = 2131558443;
   public static final int button_material_light = 2131558444;
   public static final int cardview_dark_background = 2131558445;
   public static final int cardview_light_background = 2131558446;
   public static final int cardview_shadow_end_color = 2131558447;
   public static final int cardview_shadow_start_color = 2131558448;
   public static final int chamois = 2131558449;
   public static final int colorAccent = 2131558450;
   public static final int colorPrimary = 2131558451;
   public static final int colorPrimaryDark = 2131558452;
   public static final int color_light_gray = 2131558453;
   public static final int com_velviria_online_gray_color = 2131558454;
   public static final int com_velviria_online_user_color = 2131558455;
   public static final int cube_mints_f1f1f1 = 2131558473;
   public static final int currentTime_color_zhougong_jiemeng = 2131558474;
   public static final int design_fab_shadow_end_color = 2131558475;
   public static final int design_fab_shadow_mid_color = 2131558476;
   public static final int design_fab_shadow_start_color = 2131558477;
   public static final int design_fab_stroke_end_inner_color = 2131558478;
   public static final int design_fab_stroke_end_outer_color = 2131558479;
   public static final int design_fab_stroke_top_inner_color = 2131558480;
   public static final int design_fab_stroke_top_outer_color = 2131558481;
   public static final int design_snackbar_background_color = 2131558482;
   public static final int design_textinput_error_color_dark = 2131558483;
   public static final int design_textinput_error_color_light = 2131558484;
   public static final int detail_dialog_date_text_color = 2131558485;
   public static final int detail_dialog_no_wish_text_hint = 2131558486;
   public static final int dialog_text_color = 2131558487;
   public static final int dialog_text_red_color = 2131558488;
   public static final int dim_foreground_disabled_material_dark = 2131558489;
   public static final int dim_foreground_disabled_material_light = 2131558490;
   public static final int dim_foreground_material_dark = 2131558491;
   public static final int dim_foreground_material_light = 2131558492;
   public static final int dream_color_aiqing_zhishu = 2131558493;
   public static final int dream_color_bg_zhishu = 2131558494;
   public static final int dream_color_black = 2131558495;
   public static final int dream_color_blue = 2131558496;
   public static final int dream_color_caiyun_zhishu = 2131558497;
   public static final int dream_color_cyan_blue = 2131558498;
   public static final int dream_color_dark_brown = 2131558499;
   public static final int dream_color_gongzuo_zhishu = 2131558500;
   public static final int dream_color_gray = 2131558501;
   public static final int dream_color_green = 2131558502;
   public static final int dream_color_jiankang_zhishu = 2131558503;
   public static final int dream_color_juse = 2131558504;
   public static final int dream_color_olive = 2131558505;
   public static final int dream_color_orange = 2131558506;
   public static final int dream_color_pink = 2131558507;
   public static final int dream_color_purple = 2131558508;
   public static final int dream_color_red = 2131558509;
   public static final int dream_color_silver = 2131558510;
   public static final int dream_color_small_title = 2131558511;
   public static final int dream_color_vermilion = 2131558512;
   public static final int dream_color_yellow = 2131558513;
   public static final int dream_color_zonghe_zhishu = 2131558514;
   public static final int eightcharacters_caiyun_color_bg = 2131558515;
   public static final int eightcharacters_color_backgroud = 2131558516;
   public static final int eightcharacters_color_bg_yunshi = 2131558517;
   public static final int eightcharacters_color_buy = 2131558518;
   public static final int eightcharacters_color_example = 2131558519;
   public static final int eightcharacters_color_line = 2131558520;
   public static final int eightcharacters_color_notbuy = 2131558521;
   public static final int eightcharacters_color_orange = 2131558522;
   public static final int eightcharacters_color_setting_line = 2131558523;
   public static final int eightcharacters_color_shangdeng = 2131558524;
   public static final int eightcharacters_color_shangshangdeng = 2131558525;
   public static final int eightcharacters_color_text_yunshi = 2131558526;
   public static final int eightcharacters_color_title_main = 2131558527;
   public static final int eightcharacters_color_title_main_shou_ye = 2131558528;
   public static final int eightcharacters_color_title_tv_bg = 2131558529;
   public static final int eightcharacters_color_top_title_backgroud = 2131558530;
   public static final int eightcharacters_color_xiadeng = 2131558531;
   public static final int eightcharacters_color_xiaxiadeng = 2131558532;
   public static final int eightcharacters_color_yellow_deep = 2131558533;
   public static final int eightcharacters_color_yellow_light = 2131558534;
   public static final int eightcharacters_color_yunshi_score = 2131558535;
   public static final int eightcharacters_color_yunshi_text_white = 2131558536;
   public static final int eightcharacters_color_zhongdeng = 2131558537;
   public static final int eightcharacters_color_zhongxiadeng = 2131558538;
   public static final int eightcharacters_dayun_color_bg = 2131558539;
   public static final int eightcharacters_frag_card_view_bg = 2131558540;
   public static final int eightcharacters_frag_item_content_text_color = 2131558541;
   public static final int eightcharacters_frag_item_title_text_color = 2131558542;
   public static final int eightcharacters_header_bottom_btn_bg_color = 2131558543;
   public static final int eightcharacters_hunlian_color_bg = 2131558544;
   public static final int eightcharacters_item_five = 2131558545;
   public static final int eightcharacters_item_four = 2131558546;
   public static final int eightcharacters_item_one = 2131558547;
   public static final int eightcharacters_item_six = 2131558548;
   public static final int eightcharacters_item_text_selector = 2131558912;
   public static final int eightcharacters_item_three = 2131558549;
   public static final int eightcharacters_item_two = 2131558550;
   public static final int eightcharacters_item_zero = 2131558551;
   public static final int eightcharacters_jiangkang_color_bg = 2131558552;
   public static final int eightcharacters_jinri_color_bg = 2131558553;
   public static final int eightcharacters_jinri_color_text1 = 2131558554;
   public static final int eightcharacters_jinri_color_text2 = 2131558555;
   public static final int eightcharacters_jinri_color_text3 = 2131558556;
   public static final int eightcharacters_jinri_color_text4 = 2131558557;
   public static final int eightcharacters_jinri_color_text5 = 2131558558;
   public static final int eightcharacters_jinri_color_text6 = 2131558559;
   public static final int eightcharacters_liunian_color_bg = 2131558560;
   public static final int eightcharacters_main_bottom_change_user_button_bg = 2131558561;
   public static final int eightcharacters_main_bottom_change_user_text_color = 2131558562;
   public static final int eightcharacters_main_color_bg = 2131558563;
   public static final int eightcharacters_mingpan_color_bg = 2131558564;
   public static final int eightcharacters_mingpan_color_text1 = 2131558565;
   public static final int eightcharacters_mingyun_color_bg = 2131558566;
   public static final int eightcharacters_notify_bg = 2131558567;
   public static final int eightcharacters_pressed_color = 2131558568;
   public static final int eightcharacters_shiye_color_bg = 2131558569;
   public static final int eightcharacters_tool_bar_text_color = 2131558570;
   public static final int eightcharacters_tv_table_title_text_color = 2131558913;
   public static final int eightcharacters_wuxing_color_earth = 2131558571;
   public static final int eightcharacters_wuxing_color_fire = 2131558572;
   public static final int eightcharacters_wuxing_color_gold = 2131558573;
   public static final int eightcharacters_wuxing_color_water = 2131558574;
   public static final int eightcharacters_wuxing_color_wood = 2131558575;
   public static final int eightcharacters_xingge_color_bg = 2131558576;
   public static final int eightcharacters_yunshi_color_bg = 2131558577;
   public static final int eightcharacters_yunshi_gray = 2131558578;
   public static final int eightcharacters_yunshi_red = 2131558579;
   public static final int foreground_material_dark = 2131558580;
   public static final int foreground_material_light = 2131558581;
   public static final int fy_dade_box = 2131558582;
   public static final int fy_dade_qing = 2131558583;
   public static final int fy_dade_top = 2131558584;
   public static final int fy_lingfu_tuijian = 2131558585;
   public static final int gylq_result_text = 2131558586;
   public static final int highlighted_text_material_dark = 2131558587;
   public static final int highlighted_text_material_light = 2131558588;
   public static final int hint_foreground_material_dark = 2131558589;
   public static final int hint_foreground_material_light = 2131558590;
   public static final int infoColor = 2131558591;
   public static final int jiemeng_background_color_zhougong_jiemeng = 2131558592;
   public static final int lingji_bg = 2131558593;
   public static final int lingji_bottom_text_color = 2131558594;
   public static final int lingji_buttombar_title_text_color = 2131558595;
   public static final int lingji_buttombar_title_text_color_unselected = 2131558596;
   public static final int lingji_cate_desc_color = 2131558597;
   public static final int lingji_cate_titile_color = 2131558598;
   public static final int lingji_default_main = 2131558599;
   public static final int lingji_default_second = 2131558600;
   public static final int lingji_drawer_line = 2131558601;
   public static final int lingji_drawer_msg_bg = 2131558602;
   public static final int lingji_guide_background_color = 2131558603;
   public static final int lingji_index_baoku_bg_nor = 2131558604;
   public static final int lingji_index_shequ_bg_nor = 2131558605;
   public static final int lingji_index_shop_bg_nor = 2131558606;
   /**
    * The low run skips 2131558607 here, between lingji_index_shop_bg_nor at 606 and
    * lingji_login_bg at 608. No field in this class holds 607.
    */
   public static final int lingji_login_bg = 2131558608;
   public static final int lingji_login_button1 = 2131558609;
   public static final int lingji_login_button2 = 2131558610;
   public static final int lingji_login_register = 2131558611;
   public static final int lingji_login_text1 = 2131558612;
   public static final int lingji_login_text2 = 2131558613;
   public static final int lingji_login_text3 = 2131558614;
   public static final int lingji_login_text4 = 2131558615;
   public static final int lingji_main_base_bg = 2131558616;
   public static final int lingji_main_bottom_normal = 2131558617;
   public static final int lingji_main_bottom_select = 2131558618;
   public static final int lingji_main_line = 2131558619;
   /**
    * Five lingji_mingli fields end in six hex digits, which are only part of the name. This field
    * holds 2131558620 whatever those digits say, so picking a field by the color its suffix
    * suggests gives an identifier, not that color. The suffixes sort by character code: digits
    * before letters, so 63523D precedes 9E866C, which precedes DD8228.
    */
   public static final int lingji_mingli_63523D = 2131558620;
   public static final int lingji_mingli_9E866C = 2131558621;
   public static final int lingji_mingli_DD8228 = 2131558622;
   public static final int lingji_mingli_DDC19E = 2131558623;
   public static final int lingji_mingli_FDF2BA = 2131558624;
   public static final int lingji_mingli_baoku_title_bg = 2131558625;
   public static final int lingji_mingli_baoku_title_select = 2131558626;
   public static final int lingji_mingli_baoku_title_unselect = 2131558627;
   public static final int lingji_newyear_bg_gender_txt_color = 2131558915;
   public static final int lingji_newyear_biggift_turnon = 2131558628;
   public static final int lingji_newyear_dialog_bg = 2131558629;
   public static final int lingji_newyear_dialog_cancel = 2131558630;
   public static final int lingji_newyear_dialog_commit = 2131558631;
   public static final int lingji_newyear_dialog_content = 2131558632;
   public static final int lingji_newyear_dialog_divisive = 2131558633;
   public static final int lingji_newyear_dialog_title = 2131558634;
   public static final int lingji_newyear_font_color = 2131558635;
   public static final int lingji_newyear_font_wiht = 2131558636;
   public static final int lingji_newyear_item_activity = 2131558637;
   public static final int lingji_order_text1 = 2131558638;
   public static final int lingji_order_text2 = 2131558639;
   public static final int lingji_order_text3 = 2131558640;
   public static final int lingji_order_text4 = 2131558641;
   public static final int lingji_pay_failture_bg = 2131558642;
   public static final int lingji_pay_failture_text1 = 2131558643;
   public static final int lingji_pay_failture_text2 = 2131558644;
   public static final int lingji_pay_failture_text3 = 2131558645;
   public static final int lingji_pay_failture_text4 = 2131558646;
   public static final int lingji_prize_text1 = 2131558647;
   public static final int lingji_prize_text2 = 2131558648;
   /**
    * The low run skips 2131558649 between lingji_prize_text2 at 648 and
    * lingji_qifutai_notify_441D0B at 650. That makes three single-value gaps in this run, together
    * with 607 and 665.
    */
   public static final int lingji_qifutai_notify_441D0B = 2131558650;
   public static final int lingji_qifutai_notify_C4BBA7 = 2131558651;
   public static final int lingji_qifutai_notify_D2A871 = 2131558652;
   public static final int lingji_qifutai_notify_D32323 = 2131558653;
   public static final int lingji_regsiter_text1 = 2131558654;
   public static final int lingji_regsiter_text2 = 2131558655;
   public static final int lingji_regsiter_text3 = 2131558656;
   public static final int lingji_score_text1 = 2131558657;
   public static final int lingji_score_tips_bg = 2131558658;
   public static final int lingji_score_tips_text1 = 2131558659;
   public static final int lingji_score_tips_text2 = 2131558660;
   public static final int lingji_score_tips_text3 = 2131558661;
   public static final int lingji_score_tips_text4 = 2131558662;
   public static final int lingji_score_tips_text5 = 2131558663;
   public static final int lingji_tab_indicator_color = 2131558664;
   public static final int lingji_topview_bg = 2131558666;
   public static final int lingji_topview_button_text_color = 2131558667;
   public static final int lingji_topview_button_text_color1 = 2131558668;
   public static final int lingji_topview_button_text_color2 = 2131558669;
   public static final int lingji_topview_title_text_color = 2131558670;
   public static final int lingji_topview_title_text_color_unselected = 2131558671;
   public static final int lingji_user_text1 = 2131558672;
   public static final int lingji_userinfo_bg = 2131558673;
   public static final int lingji_userinfo_line = 2131558674;
   public static final int lingji_userinfo_text1 = 2131558675;
   public static final int lingji_userinfo_text2 = 2131558676;
   public static final int lingji_userinfo_unbind = 2131558677;
   public static final int lingji_usermessage_dialog_bg = 2131558678;
   public static final int lingji_vip_bazi_bg = 2131558679;
   public static final int lingji_vip_xingming_bg = 2131558680;
   public static final int lingji_vip_ziwei_bg = 2131558681;
   public static final int lingji_yuncheng_listview_item1_progress1 = 2131558682;
   public static final int lingji_yuncheng_listview_item1_progress2 = 2131558683;
   public static final int lingji_yuncheng_listview_item1_progress3 = 2131558684;
   public static final int lingji_yuncheng_listview_item1_progress4 = 2131558685;
   public static final int lingji_yuncheng_listview_item1_progress5 = 2131558686;
   public static final int lingji_yuncheng_listview_item2_text = 2131558687;
   public static final int lingji_yuncheng_listview_item3_tex1 = 2131558688;
   public static final int lingji_yuncheng_listview_item3_text2 = 2131558689;
   public static final int lingji_yuncheng_listview_item3_text3 = 2131558690;
   public static final int lingji_yuncheng_listview_item4_text1 = 2131558691;
   public static final int lingji_yuncheng_listview_item4_text2 = 2131558692;
   public static final int lingji_yuncheng_listview_item4_text3 = 2131558693;
   public static final int lingji_yuncheng_listview_item5_bg = 2131558694;
   public static final int lingji_yuncheng_listview_item5_line = 2131558695;
   public static final int lingji_yuncheng_listview_item5_text1 = 2131558696;
   public static final int lingji_yuncheng_listview_item5_text2 = 2131558697;
   public static final int lingji_yuncheng_listview_item6_bg = 2131558698;
   public static final int lingji_yuncheng_listview_item6_line = 2131558699;
   public static final int lingji_yuncheng_listview_item6_text = 2131558700;
   public static final int lingji_yuncheng_listvire_item1_text = 2131558701;
   public static final int lingji_yuncheng_listvire_item1_text2 = 2131558702;
   public static final int lingji_yuncheng_listvire_item_text = 2131558703;
   public static final int lingji_yuncheng_listvire_item_text_bg = 2131558704;
   /**
    * lingji_yunshi_Circle keeps an uppercase C, and Java names are case-sensitive, so a reference
    * spelled lingji_yunshi_circle would not compile. The uppercase letter also places it before
    * lingji_yunshi_gray, because 'C' is 67 and 'g' is 103.
    */
   public static final int lingji_yunshi_Circle = 2131558705;
   public static final int lingji_yunshi_gray = 2131558706;
   public static final int lingji_yunshi_ji_bg = 2131558707;
   public static final int lingji_yunshi_line = 2131558708;
   public static final int lingji_yunshi_score = 2131558709;
   public static final int lingji_yunshi_table_line = 2131558710;
   public static final int lingji_yunshi_text_white = 2131558711;
   public static final int lingji_yunshi_user_text = 2131558712;
   public static final int lingji_yunshi_user_text2 = 2131558713;
   public static final int lingji_yunshi_user_text3 = 2131558714;
   public static final int lingji_yunshi_user_text4 = 2131558715;
   public static final int lingji_yunshi_user_text5 = 2131558716;
   public static final int lingjia_score_top_bg = 2131558717;
   public static final int lingqian_result_text = 2131558718;
   public static final int lingqian_tong_text = 2131558719;
   public static final int link_color_zhougong_jiemeng = 2131558720;
   public static final int main_qifu_text_color = 2131558721;
   public static final int main_qifu_text_color_shadow = 2131558722;
   public static final int main_tab_default_color = 2131558723;
   public static final int main_tab_selected_color = 2131558724;
   public static final int main_text_color = 2131558725;
   public static final int material_blue_grey_800 = 2131558726;
   public static final int material_blue_grey_900 = 2131558727;
   public static final int material_blue_grey_950 = 2131558728;
   public static final int material_deep_teal_200 = 2131558729;
   public static final int material_deep_teal_500 = 2131558730;
   public static final int material_drawer_accent = 2131558731;
   public static final int material_drawer_primary = 2131558732;
   public static final int material_drawer_primary_dark = 2131558733;
   public static final int material_grey_100 = 2131558734;
   public static final int material_grey_300 = 2131558735;
   public static final int material_grey_50 = 2131558736;
   public static final int material_grey_600 = 2131558737;
   public static final int material_grey_800 = 2131558738;
   public static final int material_grey_850 = 2131558739;
   public static final int material_grey_900 = 2131558740;
   public static final int mbti_color_xingge_leixing = 2131558741;
   public static final int mbti_color_ziti_of_index = 2131558742;
   public static final int oms_mmc_alpha_gray = 2131558743;
   public static final int oms_mmc_black = 2131558744;
   public static final int oms_mmc_black_75_transparent = 2131558745;
   public static final int oms_mmc_blue = 2131558746;
   public static final int oms_mmc_color_bg_fenhong = 2131558747;
   public static final int oms_mmc_color_huo = 2131558748;
   public static final int oms_mmc_color_jin = 2131558749;
   public static final int oms_mmc_color_line = 2131558750;
   public static final int oms_mmc_color_mu = 2131558751;
   public static final int oms_mmc_color_shui = 2131558752;
   public static final int oms_mmc_color_tu = 2131558753;
   public static final int oms_mmc_dark_gray = 2131558754;
   public static final int oms_mmc_dark_green = 2131558755;
   public static final int oms_mmc_date_type_pressed_color = 2131558756;
   public static final int oms_mmc_gray = 2131558757;
   public static final int oms_mmc_green = 2131558758;
   public static final int oms_mmc_guide_background_color = 2131558759;
   public static final int oms_mmc_huise = 2131558760;
   public static final int oms_mmc_light_blue_color = 2131558761;
   public static final int oms_mmc_link_color = 2131558762;
   public static final int oms_mmc_list_divide_color = 2131558763;
   public static final int oms_mmc_ltgray = 2131558764;
   public static final int oms_mmc_multidialog_title = 2131558765;
   public static final int oms_mmc_orange = 2131558766;
   public static final int oms_mmc_orange_light = 2131558767;
   public static final int oms_mmc_pay_item_text = 2131558916;
   public static final int oms_mmc_qianlan = 2131558768;
   public static final int oms_mmc_red = 2131558769;
   public static final int oms_mmc_search_hint = 2131558770;
   public static final int oms_mmc_transparent = 2131558771;
   public static final int oms_mmc_transparent_background = 2131558772;
   public static final int oms_mmc_white = 2131558773;
   public static final int oms_mmc_white_board_bg = 2131558774;
   public static final int pay_commit_btn_color = 2131558775;
   public static final int pay_commit_btn_shadow = 2131558776;
   public static final int pay_price_color = 2131558777;
   public static final int primary_dark_material_dark = 2131558778;
   public static final int primary_dark_material_light = 2131558779;
   public static final int primary_material_dark = 2131558780;
   public static final int primary_material_light = 2131558781;
   public static final int primary_text_default_material_dark = 2131558782;
   public static final int primary_text_default_material_light = 2131558783;
   public static final int primary_text_disabled_material_dark = 2131558784;
   public static final int primary_text_disabled_material_light = 2131558785;
   public static final int qifu_common_bg = 2131558786;
   public static final int qifu_d2a771 = 2131558787;
   public static final int qifu_dialog_bg2 = 2131558788;
   public static final int qifu_dialog_text1 = 2131558789;
   public static final int qifu_dialog_text2 = 2131558790;
   public static final int qifu_god_intro_add = 2131558791;
   public static final int qifu_god_intro_added = 2131558792;
   public static final int qifu_god_intro_text = 2131558793;
   public static final int qifu_god_intro_text_gray = 2131558794;
   public static final int qifu_god_item_1 = 2131558795;
   public static final int qifu_god_item_2 = 2131558796;
   public static final int qifu_gongping_text1 = 2131558797;
   public static final int qifu_gongping_text2 = 2131558798;
   public static final int qifu_huanyuan = 2131558799;
   public static final int qifu_line_e5e5e5 = 2131558800;
   public static final int qifu_mingdeng_dialog_editcontent = 2131558801;
   public static final int qifu_mingdeng_dialog_time = 2131558802;
   public static final int qifu_mingdeng_dialog_wish_notify = 2131558803;
   public static final int qifu_mingdeng_dialog_wish_text = 2131558804;
   public static final int qifu_mingdeng_image_gray = 2131558805;
   public static final int qifu_mingdeng_text = 2131558806;
   public static final int qifu_newyear_biggift_bg = 2131558807;
   public static final int qifu_text_404040 = 2131558808;
   public static final int qifu_text_52b068 = 2131558809;
   public static final int qifu_text_7b7b7b = 2131558810;
   public static final int qifu_text_808080 = 2131558811;
   public static final int qifu_text_818181 = 2131558812;
   public static final int qifu_text_a3a3a3 = 2131558813;
   public static final int qifu_text_b1b0b0 = 2131558814;
   public static final int qifu_text_d2a771 = 2131558815;
   public static final int qifu_xinyuan_progress_line = 2131558816;
   public static final int qifu_xuyuan_bg_fef6e1 = 2131558817;
   public static final int qifu_xuyuan_button_bg1 = 2131558818;
   public static final int qifu_xuyuan_button_bg2 = 2131558819;
   public static final int qifu_xuyuan_text1 = 2131558820;
   public static final int qifu_xuyuan_text2 = 2131558821;
   public static final int qifu_yihuanyuan = 2131558822;
   public static final int ripple_material_dark = 2131558823;
   public static final int ripple_material_light = 2131558824;
   public static final int scoreColor = 2131558825;
   public static final int secondary_text_default_material_dark = 2131558826;
   public static final int secondary_text_default_material_light = 2131558827;
   public static final int secondary_text_disabled_material_dark = 2131558828;
   public static final int secondary_text_disabled_material_light = 2131558829;
   public static final int switch_thumb_disabled_material_dark = 2131558830;
   public static final int switch_thumb_disabled_material_light = 2131558831;
   public static final int switch_thumb_material_dark = 2131558917;
   public static final int switch_thumb_material_light = 2131558918;
   public static final int switch_thumb_normal_material_dark = 2131558832;
   public static final int switch_thumb_normal_material_light = 2131558833;
   public static final int sxyc_setting_font = 2131558834;
   public static final int wish_cancel_btn_text_shadow = 2131558835;
   public static final int wish_commit_btn_text_shadow = 2131558836;
   public static final int wish_mark_color = 2131558837;
   public static final int wwsq_require_text = 2131558838;
   public static final int xingzuo_link_color = 2131558839;
   public static final int xingzuo_title_color = 2131558840;
   public static final int zeri_biaoti_lan_color = 2131558841;
   public static final int zeri_input_message_color = 2131558842;
   public static final int zeri_yiji_result_color = 2131558843;
   public static final int zeri_yiji_shuoming_color = 2131558844;
   public static final int zeri_yiji_text_color = 2131558845;
   public static final int ziwei_analyse_detail_text_color = 2131558846;
   public static final int ziwei_global_color_black = 2131558847;
   public static final int ziwei_main_bg_liunain = 2131558848;
   public static final int ziwei_main_bg_mingpan_fenxi = 2131558849;
   public static final int ziwei_main_bg_mingpan_kan = 2131558850;
   public static final int ziwei_main_bg_shop = 2131558851;
   public static final int ziwei_main_bg_xuetang = 2131558852;
   public static final int ziwei_main_caiyun_color = 2131558853;
   public static final int ziwei_main_fuqi_color = 2131558854;
   public static final int ziwei_main_item_bg = 2131558855;
   public static final int ziwei_main_jiankan_color = 2131558856;
   public static final int ziwei_main_name_color = 2131558857;
   public static final int ziwei_main_shiyue_color = 2131558858;
   public static final int ziwei_mingpan_analyse_divider = 2131558859;
   public static final int ziwei_mingpan_analyse_solid = 2131558860;
   public static final int ziwei_mingpan_analyse_stroke = 2131558861;
   public static final int ziwei_pay_font_color = 2131558862;
   public static final int ziwei_plug_all_pay_title = 2131558863;
   public static final int ziwei_plug_analysis_info_data_font = 2131558864;
   public static final int ziwei_plug_analysis_info_title_bg = 2131558865;
   public static final int ziwei_plug_analysis_info_title_font = 2131558866;
   public static final int ziwei_plug_bg = 2131558867;
   public static final int ziwei_plug_day_color = 2131558868;
   public static final int ziwei_plug_day_color_0 = 2131558869;
   public static final int ziwei_plug_day_color_1 = 2131558870;
   public static final int ziwei_plug_day_color_2 = 2131558871;
   public static final int ziwei_plug_day_color_3 = 2131558872;
   public static final int ziwei_plug_day_color_4 = 2131558873;
   public static final int ziwei_plug_female_font = 2131558874;
   public static final int ziwei_plug_gong_bgfocus_color = 2131558875;
   public static final int ziwei_plug_gong_line_color = 2131558876;
   public static final int ziwei_plug_gong_name_bg_color = 2131558877;
   public static final int ziwei_plug_gong_sanfangsizheng_line_color = 2131558878;
   public static final int ziwei_plug_gong_sihua_bg_color = 2131558879;
   public static final int ziwei_plug_mainpan_analysis_gongwei = 2131558880;
   public static final int ziwei_plug_mainpan_analysis_xingxiang = 2131558881;
   public static final int ziwei_plug_mainpan_analysis_zuxing = 2131558882;
   public static final int ziwei_plug_male_font = 2131558883;
   public static final int ziwei_plug_mingpan_analysis_bg = 2131558884;
   public static final int ziwei_plug_person_list_item_font = 2131558885;
   public static final int ziwei_plug_result_tips_color = 2131558886;
   public static final int ziwei_plug_result_title_font = 2131558887;
   public static final int ziwei_plug_san_fang_si_zheng_line_color = 2131558888;
   public static final int ziwei_plug_single_pay_title = 2131558889;
   public static final int zyyc_main_bg = 2131558890;
   public static final int zyyc_object_prompt = 2131558891;
   public static final int zyyc_result_main = 2131558892;
   /**
    * zyyc_result_rb holds 2131558919, the largest value in the class and the last of the high run.
    * High-run values are in use from 893 to 919 except 908 through 911 and 914, a total of 22
    * fields across the file.
    */
   public static final int zyyc_result_rb = 2131558919;
}
