/*
 * Maps names to int identifiers for size entries, one public static final int per name, read
 * directly as R$dimen.NAME with no object or lookup in between. The 289 values run without a gap
 * from 2131296256 to 2131296544, and no two fields share a value. None of them falls in the ranges
 * used by the integer, menu, raw or xml classes in this package, so an id from this class can't be
 * mistaken for one of theirs. Fields are listed in name order, not value order.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao;

/**
 * Every field is a constant variable in the Java sense (static, final, primitive, set from a
 * literal), so any class that reads one gets the number copied into its own code when it is
 * compiled. Editing a value here changes nothing for code already built against the old number
 * until that code is rebuilt. The same property lets these fields serve as case labels in a
 * switch, which works only because every value here is distinct.
 */
public final class R$dimen {
    /**
     * Position in the list says nothing about the number: this first abc_ entry is 2131296305
     * while the next is 2131296270, so sorting by value would scatter each prefix group.
     */
    public static final int abc_action_bar_content_inset_material = 2131296305;
    public static final int abc_action_bar_default_height_material = 2131296270;
    public static final int abc_action_bar_default_padding_end_material = 2131296306;
    public static final int abc_action_bar_default_padding_start_material = 2131296307;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131296379;
    public static final int abc_action_bar_overflow_padding_end_material = 2131296380;
    public static final int abc_action_bar_overflow_padding_start_material = 2131296381;
    public static final int abc_action_bar_progress_bar_size = 2131296271;
    public static final int abc_action_bar_stacked_max_height = 2131296382;
    public static final int abc_action_bar_stacked_tab_max_width = 2131296383;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131296384;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131296385;
    public static final int abc_action_button_min_height_material = 2131296386;
    public static final int abc_action_button_min_width_material = 2131296387;
    public static final int abc_action_button_min_width_overflow_material = 2131296388;
    /**
     * At 2131296256 this is the lowest value in the class; the other bound, 2131296544, belongs to
     * ziwei_plug_mingpan_xingdi_bottomleft_margin further down.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131296256;
    public static final int abc_button_inset_horizontal_material = 2131296389;
    public static final int abc_button_inset_vertical_material = 2131296390;
    public static final int abc_button_padding_horizontal_material = 2131296391;
    public static final int abc_button_padding_vertical_material = 2131296392;
    public static final int abc_config_prefDialogWidth = 2131296274;
    public static final int abc_control_corner_material = 2131296393;
    public static final int abc_control_inset_material = 2131296394;
    public static final int abc_control_padding_material = 2131296395;
    public static final int abc_dialog_fixed_height_major = 2131296275;
    public static final int abc_dialog_fixed_height_minor = 2131296276;
    public static final int abc_dialog_fixed_width_major = 2131296277;
    public static final int abc_dialog_fixed_width_minor = 2131296278;
    public static final int abc_dialog_list_padding_vertical_material = 2131296396;
    public static final int abc_dialog_min_width_major = 2131296279;
    public static final int abc_dialog_min_width_minor = 2131296280;
    public static final int abc_dialog_padding_material = 2131296397;
    public static final int abc_dialog_padding_top_material = 2131296398;
    /**
     * These two abc_ fields are separate from disabled_alpha_material_dark and
     * disabled_alpha_material_light further down, which hold 2131296458 and 2131296459. Dropping
     * or adding the abc_ prefix therefore selects a different entry.
     */
    public static final int abc_disabled_alpha_material_dark = 2131296399;
    public static final int abc_disabled_alpha_material_light = 2131296400;
    public static final int abc_dropdownitem_icon_width = 2131296401;
    public static final int abc_dropdownitem_text_padding_left = 2131296402;
    public static final int abc_dropdownitem_text_padding_right = 2131296403;
    public static final int abc_edit_text_inset_bottom_material = 2131296404;
    public static final int abc_edit_text_inset_horizontal_material = 2131296405;
    public static final int abc_edit_text_inset_top_material = 2131296406;
    public static final int abc_floating_window_z = 2131296407;
    public static final int abc_list_item_padding_horizontal_material = 2131296408;
    public static final int abc_panel_menu_list_width = 2131296409;
    public static final int abc_search_view_preferred_width = 2131296410;
    public static final int abc_search_view_text_min_width = 2131296281;
    public static final int abc_seekbar_track_background_height_material = 2131296411;
    public static final int abc_seekbar_track_progress_height_material = 2131296412;
    public static final int abc_select_dialog_padding_start_material = 2131296413;
    /**
     * abc_switch_padding sits apart from its neighbours by value: it holds 2131296337, while the
     * fields on either side hold 2131296413 and 2131296414.
     */
    public static final int abc_switch_padding = 2131296337;
    public static final int abc_text_size_body_1_material = 2131296414;
    public static final int abc_text_size_body_2_material = 2131296415;
    public static final int abc_text_size_button_material = 2131296416;
    public static final int abc_text_size_caption_material = 2131296417;
    public static final int abc_text_size_display_1_material = 2131296418;
    public static final int abc_text_size_display_2_material = 2131296419;
    public static final int abc_text_size_display_3_material = 2131296420;
    public static final int abc_text_size_display_4_material = 2131296421;
    public static final int abc_text_size_headline_material = 2131296422;
    public static final int abc_text_size_large_material = 2131296423;
    public static final int abc_text_size_medium_material = 2131296424;
    public static final int abc_text_size_menu_material = 2131296425;
    public static final int abc_text_size_small_material = 2131296426;
    public static final int abc_text_size_subhead_material = 2131296427;
    /**
     * The _toolbar suffix is part of the identity, not a modifier. abc_text_size_title_material is
     * 2131296428, while abc_text_size_title_material_toolbar is 2131296273 and this subtitle
     * variant is 2131296272.
     */
    public static final int abc_text_size_subtitle_material_toolbar = 2131296272;
    public static final int abc_text_size_title_material = 2131296428;
    public static final int abc_text_size_title_material_toolbar = 2131296273;
    /**
     * The two activity_ margins are not a pair by value: horizontal is 2131296308 and vertical is
     * 2131296377, so neither can be worked out from the other.
     */
    public static final int activity_horizontal_margin = 2131296308;
    public static final int activity_vertical_margin = 2131296377;
    public static final int ali_feedback_column_up_unit_margin = 2131296429;
    public static final int ali_feedback_common_text_size = 2131296430;
    public static final int ali_feedback_title_bar_height = 2131296431;
    public static final int ali_feedback_title_middle_margin = 2131296432;
    public static final int almanac_animal_chong_layout_height = 2131296257;
    public static final int almanac_animal_zheng_layout_height = 2131296258;
    public static final int almanac_menu_shadow_width = 2131296433;
    /**
     * The number at the end of names such as almanac_textsize_12 is only part of the name; this
     * field holds 2131296259. The seven textsize fields take the consecutive values 2131296259 to
     * 2131296265 in name order, even though their suffixes jump from 16 to 18 to 22.
     */
    public static final int almanac_textsize_12 = 2131296259;
    public static final int almanac_textsize_13 = 2131296260;
    public static final int almanac_textsize_14 = 2131296261;
    public static final int almanac_textsize_15 = 2131296262;
    public static final int almanac_textsize_16 = 2131296263;
    public static final int almanac_textsize_18 = 2131296264;
    public static final int almanac_textsize_22 = 2131296265;
    public static final int almanac_week_min_width = 2131296266;
    /**
     * This pair, 2131296309 and 2131296310, is distinct from the ziwei_plug_yueli_ calendar and
     * lunar sizes near the end, which hold 2131296334 and 2131296335.
     */
    public static final int almanac_yueli_calendar_text_size = 2131296309;
    public static final int almanac_yueli_lunar_text_size = 2131296310;
    public static final int cardview_compat_inset_shadow = 2131296434;
    public static final int cardview_default_elevation = 2131296435;
    public static final int cardview_default_radius = 2131296436;
    public static final int design_appbar_elevation = 2131296437;
    public static final int design_bottom_sheet_modal_elevation = 2131296438;
    public static final int design_bottom_sheet_modal_peek_height = 2131296439;
    public static final int design_fab_border_width = 2131296440;
    public static final int design_fab_elevation = 2131296441;
    public static final int design_fab_image_size = 2131296442;
    public static final int design_fab_size_mini = 2131296443;
    public static final int design_fab_size_normal = 2131296444;
    public static final int design_fab_translation_z_pressed = 2131296445;
    public static final int design_navigation_elevation = 2131296446;
    public static final int design_navigation_icon_padding = 2131296447;
    public static final int design_navigation_icon_size = 2131296448;
    public static final int design_navigation_max_width = 2131296311;
    public static final int design_navigation_padding_bottom = 2131296449;
    public static final int design_navigation_separator_vertical_padding = 2131296450;
    /**
     * The design_snackbar_ fields fall into two value runs. action_inline_max_width,
     * background_corner_radius, extra_spacing_horizontal, max_width, min_width and
     * padding_vertical_2lines sit between 2131296312 and 2131296317, and the rest sit between
     * 2131296451 and 2131296454.
     */
    public static final int design_snackbar_action_inline_max_width = 2131296312;
    public static final int design_snackbar_background_corner_radius = 2131296313;
    public static final int design_snackbar_elevation = 2131296451;
    public static final int design_snackbar_extra_spacing_horizontal = 2131296314;
    public static final int design_snackbar_max_width = 2131296315;
    public static final int design_snackbar_min_width = 2131296316;
    public static final int design_snackbar_padding_horizontal = 2131296452;
    public static final int design_snackbar_padding_vertical = 2131296453;
    public static final int design_snackbar_padding_vertical_2lines = 2131296317;
    public static final int design_snackbar_text_size = 2131296454;
    public static final int design_tab_max_width = 2131296455;
    public static final int design_tab_scrollable_min_width = 2131296318;
    public static final int design_tab_text_size = 2131296456;
    public static final int design_tab_text_size_2line = 2131296457;
    public static final int disabled_alpha_material_dark = 2131296458;
    public static final int disabled_alpha_material_light = 2131296459;
    /**
     * The 42 eightcharacters_ fields form the longest stretch whose values rise by exactly one per
     * line, from 2131296460 here to 2131296501 at eightcharacters_yunshi_layout_margin.
     */
    public static final int eightcharacters_card_view_radius = 2131296460;
    public static final int eightcharacters_common_to_detail_btn_width = 2131296461;
    public static final int eightcharacters_dotradius = 2131296462;
    public static final int eightcharacters_grid_view_hor_spc = 2131296463;
    public static final int eightcharacters_grid_view_ver_spc = 2131296464;
    public static final int eightcharacters_gv_item_height = 2131296465;
    public static final int eightcharacters_gv_item_margin = 2131296466;
    public static final int eightcharacters_gv_item_width = 2131296467;
    public static final int eightcharacters_header_layout_btn_padding = 2131296468;
    public static final int eightcharacters_header_layout_padding_left = 2131296469;
    public static final int eightcharacters_header_layout_padding_top = 2131296470;
    public static final int eightcharacters_indicator_padding = 2131296471;
    public static final int eightcharacters_indicator_text_size = 2131296472;
    public static final int eightcharacters_jinri_yuncheng_btn_below_margin_top = 2131296473;
    public static final int eightcharacters_jinri_yuncheng_btn_margin_top = 2131296474;
    public static final int eightcharacters_jinri_yuncheng_btn_width = 2131296475;
    public static final int eightcharacters_jiri_header_layout_padding_left = 2131296476;
    public static final int eightcharacters_jiri_yuncheng_header_padding = 2131296477;
    public static final int eightcharacters_layout_card_margin = 2131296478;
    public static final int eightcharacters_main_layout_bottom_btn_width = 2131296479;
    public static final int eightcharacters_main_layout_bottom_margin = 2131296480;
    public static final int eightcharacters_main_layout_margin = 2131296481;
    public static final int eightcharacters_person_manager_layout_btn_padding = 2131296482;
    public static final int eightcharacters_tab_height = 2131296483;
    /**
     * The suffixes _10 to _30 are names only: eightcharacters_textsize_10 holds 2131296484 and
     * eightcharacters_textsize_30 holds 2131296499.
     */
    public static final int eightcharacters_textsize_10 = 2131296484;
    public static final int eightcharacters_textsize_11 = 2131296485;
    public static final int eightcharacters_textsize_12 = 2131296486;
    public static final int eightcharacters_textsize_13 = 2131296487;
    public static final int eightcharacters_textsize_14 = 2131296488;
    public static final int eightcharacters_textsize_15 = 2131296489;
    public static final int eightcharacters_textsize_16 = 2131296490;
    public static final int eightcharacters_textsize_17 = 2131296491;
    public static final int eightcharacters_textsize_18 = 2131296492;
    public static final int eightcharacters_textsize_19 = 2131296493;
    public static final int eightcharacters_textsize_20 = 2131296494;
    public static final int eightcharacters_textsize_22 = 2131296495;
    public static final int eightcharacters_textsize_24 = 2131296496;
    public static final int eightcharacters_textsize_26 = 2131296497;
    public static final int eightcharacters_textsize_28 = 2131296498;
    public static final int eightcharacters_textsize_30 = 2131296499;
    public static final int eightcharacters_tool_bar_text_size = 2131296500;
    public static final int eightcharacters_yunshi_layout_margin = 2131296501;
    public static final int fy_wallpager_font_size = 2131296267;
    /**
     * The highlight_alpha_ fields hold 2131296502 to 2131296504, and the three item_touch_helper_
     * fields after them continue at 2131296505 to 2131296507.
     */
    public static final int highlight_alpha_material_colored = 2131296502;
    public static final int highlight_alpha_material_dark = 2131296503;
    public static final int highlight_alpha_material_light = 2131296504;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296505;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131296506;
    public static final int item_touch_helper_swipe_escape_velocity = 2131296507;
    /**
     * Java names are case-sensitive, so LingJi_ with capital L and J is a different prefix from
     * the lingji_ fields below. For example, LingJi_Dp_10 holds 2131296342, not 10.
     */
    public static final int LingJi_ButtonFontSize = 2131296340;
    public static final int LingJi_Default_TopBar_Height = 2131296341;
    public static final int LingJi_Dp_10 = 2131296342;
    public static final int LingJi_Dp_12 = 2131296343;
    public static final int LingJi_Dp_14 = 2131296344;
    public static final int LingJi_Dp_15 = 2131296345;
    public static final int LingJi_Dp_16 = 2131296346;
    public static final int LingJi_Dp_18 = 2131296347;
    public static final int LingJi_Dp_20 = 2131296348;
    public static final int LingJi_Dp_22 = 2131296349;
    public static final int LingJi_Dp_24 = 2131296350;
    public static final int LingJi_Dp_26 = 2131296351;
    public static final int LingJi_Dp_28 = 2131296352;
    public static final int LingJi_Dp_30 = 2131296353;
    public static final int LingJi_Dp_7 = 2131296354;
    public static final int LingJi_Dp_8 = 2131296355;
    public static final int LingJi_FontSize_10 = 2131296356;
    public static final int LingJi_FontSize_12 = 2131296357;
    public static final int LingJi_FontSize_14 = 2131296358;
    public static final int LingJi_FontSize_15 = 2131296359;
    public static final int LingJi_FontSize_16 = 2131296360;
    public static final int LingJi_FontSize_18 = 2131296361;
    public static final int LingJi_FontSize_20 = 2131296362;
    /**
     * This field breaks the LingJi_ run: its neighbours hold 2131296362 and 2131296363, while it
     * holds 2131296378.
     */
    public static final int LingJi_FontSize_20_minu = 2131296378;
    public static final int LingJi_FontSize_22 = 2131296363;
    public static final int LingJi_FontSize_24 = 2131296364;
    public static final int LingJi_FontSize_8 = 2131296365;
    /**
     * lingj_ without the trailing i is a separate name from the lingji_ fields that follow, and
     * references must use the spelling exactly as written here.
     */
    public static final int lingj_yunshi_chart_text_bottom = 2131296319;
    public static final int lingji_baoku_image_thumbnail_size = 2131296320;
    public static final int lingji_community_image_size = 2131296321;
    public static final int lingji_news_height = 2131296322;
    public static final int lingji_newyear_dialog_large_text_size = 2131296366;
    public static final int lingji_newyear_dialog_normal_text_size = 2131296367;
    public static final int lingji_newyear_dialog_padding = 2131296368;
    public static final int lingji_newyear_dialog_small_text_size = 2131296369;
    public static final int lingji_shadow_width = 2131296370;
    public static final int lingji_tab_line_height = 2131296371;
    public static final int lingji_tab_view_height = 2131296372;
    public static final int lingji_tab_width = 2131296373;
    public static final int lingji_top_leftbtn_margin = 2131296374;
    public static final int lingji_top_view_height = 2131296375;
    public static final int lingji_usercenter_height = 2131296323;
    public static final int notification_large_icon_height = 2131296508;
    public static final int notification_large_icon_width = 2131296509;
    public static final int notification_subtext_size = 2131296510;
    public static final int oms_mmc_ad_heigh = 2131296268;
    /**
     * oms_mmc_dp0 holds 2131296511, not zero; like the other numeric suffixes, dp carries no
     * value. oms_mmc_dp20, at 2131296301, lies far from its neighbours at 2131296514 and
     * 2131296515.
     */
    public static final int oms_mmc_dp0 = 2131296511;
    public static final int oms_mmc_dp1 = 2131296512;
    public static final int oms_mmc_dp10 = 2131296513;
    public static final int oms_mmc_dp100 = 2131296514;
    public static final int oms_mmc_dp20 = 2131296301;
    public static final int oms_mmc_dp25 = 2131296515;
    public static final int oms_mmc_dp30 = 2131296516;
    public static final int oms_mmc_dp35 = 2131296517;
    public static final int oms_mmc_dp4 = 2131296518;
    public static final int oms_mmc_dp40 = 2131296519;
    public static final int oms_mmc_dp45 = 2131296520;
    public static final int oms_mmc_dp5 = 2131296521;
    public static final int oms_mmc_dp50 = 2131296522;
    public static final int oms_mmc_dp60 = 2131296523;
    public static final int oms_mmc_dp8 = 2131296524;
    public static final int oms_mmc_index_text_size = 2131296525;
    public static final int oms_mmc_large = 2131296526;
    public static final int oms_mmc_lunar_date_font_size = 2131296269;
    public static final int oms_mmc_media = 2131296527;
    /**
     * These two fields (2131296296 and 2131296297) have ziwei_plug_ counterparts at 2131296299 and
     * 2131296300, which are distinct entries despite the matching suffixes.
     */
    public static final int oms_mmc_multi_pay_dialog_margin_left = 2131296296;
    public static final int oms_mmc_multi_pay_dialog_margin_top = 2131296297;
    public static final int oms_mmc_small = 2131296528;
    public static final int oms_mmc_xlarge = 2131296529;
    public static final int oms_mmc_xxlarge = 2131296530;
    public static final int qifu_daxian_height = 2131296298;
    public static final int qifu_guangqian_height = 2131296531;
    /**
     * The six sxyc_ fields hold the consecutive values 2131296532 to 2131296537, one step per
     * line, while their name suffixes step by two.
     */
    public static final int sxyc_12 = 2131296532;
    public static final int sxyc_14 = 2131296533;
    public static final int sxyc_16 = 2131296534;
    public static final int sxyc_18 = 2131296535;
    public static final int sxyc_20 = 2131296536;
    public static final int sxyc_22 = 2131296537;
    public static final int text_margin = 2131296538;
    /**
     * The 40 ziwei_plug_ fields from here down carry values spread across nearly the whole range,
     * from 2131296282 for ziwei_plug_daxian_fontsize up to 2131296544, so they can't be found as a
     * block by number.
     */
    public static final int ziwei_plug_bottom_bar_height = 2131296324;
    public static final int ziwei_plug_bottom_button_size = 2131296325;
    public static final int ziwei_plug_btn_mingpan = 2131296539;
    public static final int ziwei_plug_daxian_fontsize = 2131296282;
    public static final int ziwei_plug_font_article = 2131296283;
    public static final int ziwei_plug_font_btn_rili = 2131296338;
    public static final int ziwei_plug_font_new_title = 2131296302;
    public static final int ziwei_plug_font_pan_size = 2131296303;
    public static final int ziwei_plug_font_yuncheng_top = 2131296284;
    public static final int ziwei_plug_gong_fontsize = 2131296285;
    public static final int ziwei_plug_liuri_center_detail_font_margin = 2131296326;
    public static final int ziwei_plug_liuri_detail_fontsize = 2131296327;
    public static final int ziwei_plug_menu_item_height = 2131296328;
    public static final int ziwei_plug_menu_text_size = 2131296329;
    public static final int ziwei_plug_mingpan_bottom_daxian_margin_bottom = 2131296540;
    public static final int ziwei_plug_mingpan_center_detail_font_margin = 2131296286;
    public static final int ziwei_plug_mingpan_center_detail_info_padding_top = 2131296541;
    public static final int ziwei_plug_mingpan_center_detail_padding_bottom = 2131296287;
    public static final int ziwei_plug_mingpan_center_detail_padding_left = 2131296288;
    public static final int ziwei_plug_mingpan_center_detail_padding_right = 2131296289;
    public static final int ziwei_plug_mingpan_center_detail_padding_top = 2131296290;
    public static final int ziwei_plug_mingpan_detail_fontsize = 2131296291;
    public static final int ziwei_plug_mingpan_gong_padding_bottom = 2131296542;
    public static final int ziwei_plug_mingpan_shishen_fontsize = 2131296543;
    public static final int ziwei_plug_mingpan_xingdi_bottomleft_margin = 2131296544;
    public static final int ziwei_plug_minheight = 2131296292;
    public static final int ziwei_plug_multi_pay_dialog_margin_left = 2131296299;
    public static final int ziwei_plug_multi_pay_dialog_margin_top = 2131296300;
    public static final int ziwei_plug_pan_bottom_height = 2131296376;
    public static final int ziwei_plug_pan_btn_size = 2131296339;
    public static final int ziwei_plug_share_button_minheight = 2131296330;
    public static final int ziwei_plug_title_text_size = 2131296293;
    public static final int ziwei_plug_top_bar_height = 2131296331;
    public static final int ziwei_plug_top_button_size = 2131296332;
    public static final int ziwei_plug_top_title_text_size = 2131296333;
    public static final int ziwei_plug_xiaoxian_fontsize = 2131296294;
    public static final int ziwei_plug_xingdi_fontsize = 2131296295;
    public static final int ziwei_plug_yueli_calendar_text_size = 2131296334;
    public static final int ziwei_plug_yueli_lunar_text_size = 2131296335;
    public static final int ziwei_plug_yuncheng_title_size = 2131296336;
    /**
     * This field starts with ziwei_ but lacks the ziwei_plug_ prefix of the fields above it; it
     * holds 2131296304.
     */
    public static final int ziwei_setting_item_minheight = 2131296304;
    
    /**
     * The constructor is public and empty, but every member is static, so an instance carries no
     * data; fields are read through the class name.
     */
    public R$dimen()
    {
    }
}
