/*
 * Holds 694 int constants, one per layout name, and each maps its name to a distinct int. The
 * values form one gapless run from 0x7f030000 to 0x7f0302b5. The upper 16 bits are 0x7f03 in every
 * field, and the lower 16 bits count up by one from each field to the next. The names run in
 * ascending character-code order, so a field's value equals 0x7f030000 plus its zero-based
 * position in that order. There are no methods and no mutable state. Each field is a compile-time
 * constant, so a class that reads one has the number folded into its own bytecode when it is
 * compiled.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao;

/**
 * A final class whose only members are the static int fields below, so callers read them as
 * R$layout.name without creating an instance. Each field is a static final int with a literal
 * initializer, which the Java language treats as a constant variable. A class that uses one
 * therefore copies the literal into its own class file. If a value here changes, callers compiled
 * earlier keep the old number until they are recompiled against this class.
 */
public final class R$layout {
    /**
     * Base of the run: index 0 in the low half. Every later value is this number plus the field's
     * position. For example, abc_select_dialog_material is the 25th name, at position 24 = 0x18,
     * so its value is 0x7f030000 + 0x18 = 0x7f030018. All 694 values stay below 0x7fffffff, so
     * each one is positive and nonzero as a Java int.
     */
    public static final int abc_action_bar_title_item = 0x7f030000;

    public static final int abc_action_bar_up_container = 0x7f030001;

    public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;

    public static final int abc_action_menu_item_layout = 0x7f030003;

    public static final int abc_action_menu_layout = 0x7f030004;

    public static final int abc_action_mode_bar = 0x7f030005;

    public static final int abc_action_mode_close_item_material = 0x7f030006;

    public static final int abc_activity_chooser_view = 0x7f030007;

    public static final int abc_activity_chooser_view_list_item = 0x7f030008;

    public static final int abc_alert_dialog_button_bar_material = 0x7f030009;

    /**
     * Positions are written in hex, so the tenth step after the base shows as 0x7f03000a, not
     * 0x7f030010. The entry two lines up holds 0x7f030009. Reading the low half as decimal would
     * give wrong positions from here on.
     */
    public static final int abc_alert_dialog_material = 0x7f03000a;

    public static final int abc_dialog_title_material = 0x7f03000b;

    public static final int abc_expanded_menu_layout = 0x7f03000c;

    public static final int abc_list_menu_item_checkbox = 0x7f03000d;

    public static final int abc_list_menu_item_icon = 0x7f03000e;

    public static final int abc_list_menu_item_layout = 0x7f03000f;

    public static final int abc_list_menu_item_radio = 0x7f030010;

    public static final int abc_popup_menu_item_layout = 0x7f030011;

    /**
     * Position 0x12 = 18. The fields from the base up to here all share the abc_ prefix and sit in
     * one unbroken block, because every other name in the class sorts after "abc".
     */
    public static final int abc_screen_content_include = 0x7f030012;

    public static final int abc_screen_simple = 0x7f030013;

    public static final int abc_screen_simple_overlay_action_mode = 0x7f030014;

    public static final int abc_screen_toolbar = 0x7f030015;

    public static final int abc_search_dropdown_item_icons_2line = 0x7f030016;

    public static final int abc_search_view = 0x7f030017;

    public static final int abc_select_dialog_material = 0x7f030018;

    /**
     * "abc" sorts before "act" because 'b' (0x62) is less than 'c' (0x63). All 25 abc_ names
     * therefore take 0x00 through 0x18, and this name gets 0x19 = 25. That matches the count of
     * abc_ fields above it.
     */
    public static final int activity_patch_msg = 0x7f030019;

    public static final int activity_push_tip_dialog = 0x7f03001a;

    /**
     * "ali" sorts before "alm" because 'i' is less than 'm'. Both ali_feedback_ names (0x1b, 0x1c)
     * come before every almanac_ name, which starts at 0x1d.
     */
    public static final int ali_feedback_container_layout = 0x7f03001b;

    public static final int ali_feedback_error = 0x7f03001c;

    public static final int almanac_almanac_fragment = 0x7f03001d;

    public static final int almanac_dialog_wait_layout = 0x7f03001e;

    /**
     * The almanac_green_ names run from 0x1f to 0x2e, sixteen fields. The almanac_red_ names from
     * 0x33 to 0x42 use the same sixteen suffixes in the same order. So each red value is its green
     * counterpart plus 0x14: 0x1f becomes 0x33 here, and 0x2e becomes 0x42 for the zeri result
     * pair.
     */
    public static final int almanac_green_base_layout = 0x7f03001f;

    /**
     * Eleven item names take 0x20 to 0x2a. The digit parts compare one character at a time, so 1_3
     * (0x22) comes before 2_1 (0x23), and 2_5 (0x27) before 3_1 (0x28). With a two-digit number
     * such as 10, this order would no longer follow numeric order.
     */
    public static final int almanac_green_item_1_1 = 0x7f030020;

    public static final int almanac_green_item_1_2 = 0x7f030021;

    public static final int almanac_green_item_1_3 = 0x7f030022;

    public static final int almanac_green_item_2_1 = 0x7f030023;

    public static final int almanac_green_item_2_2 = 0x7f030024;

    public static final int almanac_green_item_2_3 = 0x7f030025;

    public static final int almanac_green_item_2_4 = 0x7f030026;

    public static final int almanac_green_item_2_5 = 0x7f030027;

    public static final int almanac_green_item_3_1 = 0x7f030028;

    public static final int almanac_green_item_3_2 = 0x7f030029;

    public static final int almanac_green_item_3_3 = 0x7f03002a;

    /**
     * "item" sorts before "layout" because 'i' is less than 'l'. "layout" sorts before "line"
     * because 'a' is less than 'i'. That puts this field at 0x2b, between the last item (0x2a) and
     * the horizontal line name (0x2c).
     */
    public static final int almanac_green_layout = 0x7f03002b;

    public static final int almanac_green_line_horizontal_layout = 0x7f03002c;

    public static final int almanac_green_line_vertical_layout = 0x7f03002d;

    public static final int almanac_green_zeri_result_layout = 0x7f03002e;

    /**
     * Four names that are not green or red sit between the two colour blocks: guide 0x2f, huangli
     * 0x30, main 0x31, notify 0x32. They fill exactly the 0x14 gap that separates the two blocks,
     * since 0x1f + 0x10 green fields + 4 = 0x33.
     */
    public static final int almanac_guide_layout = 0x7f03002f;

    public static final int almanac_huangli_fragment = 0x7f030030;

    public static final int almanac_main_fragment_layout = 0x7f030031;

    public static final int almanac_notify_layout = 0x7f030032;

    /**
     * First red field, 0x33 = 51. It is 0x14 = 20 positions after almanac_green_base_layout (0x1f
     * = 31), as the mirrored blocks require.
     */
    public static final int almanac_red_base_layout = 0x7f030033;

    public static final int almanac_red_item_1_1 = 0x7f030034;

    public static final int almanac_red_item_1_2 = 0x7f030035;

    public static final int almanac_red_item_1_3 = 0x7f030036;

    public static final int almanac_red_item_2_1 = 0x7f030037;

    public static final int almanac_red_item_2_2 = 0x7f030038;

    public static final int almanac_red_item_2_3 = 0x7f030039;

    public static final int almanac_red_item_2_4 = 0x7f03003a;

    public static final int almanac_red_item_2_5 = 0x7f03003b;

    public static final int almanac_red_item_3_1 = 0x7f03003c;

    public static final int almanac_red_item_3_2 = 0x7f03003d;

    public static final int almanac_red_item_3_3 = 0x7f03003e;

    public static final int almanac_red_layout = 0x7f03003f;

    public static final int almanac_red_line_horizontal_layout = 0x7f030040;

    public static final int almanac_red_line_vertical_layout = 0x7f030041;

    public static final int almanac_red_zeri_result_layout = 0x7f030042;

    /**
     * "today" sorts after "red_" because 't' is greater than 'r'. So the three remaining almanac_
     * names follow the whole red block, at 0x43, 0x44 and then the two yueli names at 0x45 and
     * 0x46.
     */
    public static final int almanac_today_button = 0x7f030043;

    public static final int almanac_yiji_dialog_layout = 0x7f030044;

    public static final int almanac_yueli_header_item = 0x7f030045;

    public static final int almanac_yueli_item_layout = 0x7f030046;

    /**
     * Nine bazihehun_ names take 0x47 to 0x4f. Under character order "activity_couples_result"
     * comes before "activity_couples_view" ('r' is less than 'v'), and "activity_start" follows
     * both.
     */
    public static final int bazihehun_activity_couples_result = 0x7f030047;

    public static final int bazihehun_activity_couples_view = 0x7f030048;

    public static final int bazihehun_activity_mingge = 0x7f030049;

    public static final int bazihehun_activity_start = 0x7f03004a;

    public static final int bazihehun_dialog_wait_layout = 0x7f03004b;

    public static final int bazihehun_pay_dialog_layout = 0x7f03004c;

    public static final int bazihehun_record_item = 0x7f03004d;

    public static final int bazihehun_result_top_right_layout = 0x7f03004e;

    public static final int bazihehun_sample_button = 0x7f03004f;

    public static final int cezi_index_fragment_layout = 0x7f030050;

    public static final int cezi_input_fragment_layout = 0x7f030051;

    public static final int cezi_result_fragment_layout = 0x7f030052;

    public static final int characters_bazi_loading_page_error = 0x7f030053;

    public static final int characters_bazi_loading_page_loading = 0x7f030054;

    /**
     * The com_velviria_ names span 0x55 to 0x6a, which is 0x6a - 0x55 + 1 = 22 fields. The frame
     * names come first because 'f' is less than 'o' and 'p'. Then come the online names, 0x56
     * through 0x67, and last the three pay names.
     */
    public static final int com_velviria_frame_layout = 0x7f030055;

    public static final int com_velviria_frame_layout_online = 0x7f030056;

    public static final int com_velviria_online_double_user_input = 0x7f030057;

    public static final int com_velviria_online_fragment_detail = 0x7f030058;

    public static final int com_velviria_online_fragment_hehun = 0x7f030059;

    public static final int com_velviria_online_fragment_main = 0x7f03005a;

    public static final int com_velviria_online_hehun_item = 0x7f03005b;

    public static final int com_velviria_online_item_loading_state = 0x7f03005c;

    /**
     * "com_velviria_online_item_one" sorts before "com_velviria_online_item_one2" because a shorter name
     * that is a prefix of a longer one always comes first. The same rule puts "three" before
     * "three2" before "three3".
     */
    public static final int com_velviria_online_item_one = 0x7f03005d;

    /**
     * The unsuffixed name holds 0x5d, just above. This field therefore takes 0x5e, and the three
     * "three" names that follow take 0x5f, 0x60 and 0x61.
     */
    public static final int com_velviria_online_item_one2 = 0x7f03005e;

    public static final int com_velviria_online_item_three = 0x7f03005f;

    public static final int com_velviria_online_item_three2 = 0x7f030060;

    public static final int com_velviria_online_item_three3 = 0x7f030061;

    /**
     * "two" sorts after "three3" because 'w' is greater than 'h'. So it takes 0x62, and "yunshi"
     * follows at 0x63.
     */
    public static final int com_velviria_online_item_two = 0x7f030062;

    public static final int com_velviria_online_item_yunshi = 0x7f030063;

    public static final int com_velviria_online_no_user_item = 0x7f030064;

    public static final int com_velviria_online_user_input = 0x7f030065;

    public static final int com_velviria_online_user_item = 0x7f030066;

    public static final int com_velviria_online_user_list = 0x7f030067;

    public static final int com_velviria_pay_activity_main = 0x7f030068;

    public static final int com_velviria_pay_fail_dialog = 0x7f030069;

    public static final int com_velviria_pay_list_item = 0x7f03006a;

    /**
     * "com" sorts before "cub" because 'o' is less than 'u'. So all 22 com_velviria_ fields come
     * before the three cube_ names at 0x6b, 0x6c and 0x6d.
     */
    public static final int cube_ptr_classic_default_header = 0x7f03006b;

    public static final int cube_ptr_simple_loading = 0x7f03006c;

    public static final int cube_views_load_more_default_footer = 0x7f03006d;

    /**
     * Twelve design_ names take 0x6e to 0x79. Among the navigation ones, "item" with no suffix
     * comes first, then "item_header", "item_separator" and "item_subheader" in character order.
     */
    public static final int design_bottom_sheet_dialog = 0x7f03006e;

    public static final int design_layout_snackbar = 0x7f03006f;

    public static final int design_layout_snackbar_include = 0x7f030070;

    public static final int design_layout_tab_icon = 0x7f030071;

    public static final int design_layout_tab_text = 0x7f030072;

    public static final int design_menu_item_action_area = 0x7f030073;

    public static final int design_navigation_item = 0x7f030074;

    public static final int design_navigation_item_header = 0x7f030075;

    public static final int design_navigation_item_separator = 0x7f030076;

    public static final int design_navigation_item_subheader = 0x7f030077;

    public static final int design_navigation_menu = 0x7f030078;

    public static final int design_navigation_menu_item = 0x7f030079;

    public static final int dream_activity_main = 0x7f03007a;

    public static final int dream_answer_of_dream_layout_item = 0x7f03007b;

    public static final int dream_ask_of_dream_layout_item = 0x7f03007c;

    public static final int dream_communication_fragment_layout = 0x7f03007d;

    public static final int dream_head_of_listview_fragment_layout = 0x7f03007e;

    public static final int dream_index_fragment_layout = 0x7f03007f;

    public static final int dream_mode_select = 0x7f030080;

    public static final int dream_type_fragment_layout = 0x7f030081;

    public static final int dream_type_gridview_item = 0x7f030082;

    public static final int dream_type_resolution_fragment_layout = 0x7f030083;

    public static final int dream_type_resolution_listview_item = 0x7f030084;

    /**
     * The eightcharacters_bazi_ block is the longest run of one prefix outside the lingji_ names.
     * It covers 0x85 to 0xba, so 0xba - 0x85 + 1 = 54 fields.
     */
    public static final int eightcharacters_bazi_activity_base = 0x7f030085;

    public static final int eightcharacters_bazi_bazi_mingjia = 0x7f030086;

    public static final int eightcharacters_bazi_bennian_yunshi = 0x7f030087;

    public static final int eightcharacters_bazi_bennian_yunshi_fufei_yindao = 0x7f030088;

    public static final int eightcharacters_bazi_bieren_yinxiang = 0x7f030089;

    public static final int eightcharacters_bazi_caiyun_fufei_yindao = 0x7f03008a;

    public static final int eightcharacters_bazi_caiyunfenxi = 0x7f03008b;

    public static final int eightcharacters_bazi_dayun_liunian = 0x7f03008c;

    public static final int eightcharacters_bazi_dayunliunian_fufei_yindao = 0x7f03008d;

    public static final int eightcharacters_bazi_dishimimi = 0x7f03008e;

    public static final int eightcharacters_bazi_drawer_layout = 0x7f03008f;

    public static final int eightcharacters_bazi_drawer_list = 0x7f030090;

    public static final int eightcharacters_bazi_drawer_list_item = 0x7f030091;

    public static final int eightcharacters_bazi_fragment_common_item = 0x7f030092;

    public static final int eightcharacters_bazi_fragment_common_list = 0x7f030093;

    public static final int eightcharacters_bazi_fragment_common_yindao_or_end_tv = 0x7f030094;

    public static final int eightcharacters_bazi_ganqingfenyin = 0x7f030095;

    public static final int eightcharacters_bazi_guide_dialog = 0x7f030096;

    public static final int eightcharacters_bazi_haoping_dialog = 0x7f030097;

    public static final int eightcharacters_bazi_hunlian_fufei_yindao = 0x7f030098;

    public static final int eightcharacters_bazi_hunlianjianyi = 0x7f030099;

    public static final int eightcharacters_bazi_introduction_dialog_layout = 0x7f03009a;

    public static final int eightcharacters_bazi_jiankang_fufei_yindao = 0x7f03009b;

    public static final int eightcharacters_bazi_jiankangyangsheng = 0x7f03009c;

    public static final int eightcharacters_bazi_jiehunshiji = 0x7f03009d;

    public static final int eightcharacters_bazi_jinri_yuncheng_activity_layout = 0x7f03009e;

    public static final int eightcharacters_bazi_lianaishiji = 0x7f03009f;

    public static final int eightcharacters_bazi_liunian_fenxi = 0x7f0300a0;

    public static final int eightcharacters_bazi_liuyue_change_dialog = 0x7f0300a1;

    public static final int eightcharacters_bazi_liuyue_month_list_item = 0x7f0300a2;

    public static final int eightcharacters_bazi_liuyue_yuncheng = 0x7f0300a3;

    public static final int eightcharacters_bazi_liuyue_yuncheng_fufei_yindao = 0x7f0300a4;

    public static final int eightcharacters_bazi_main_activity_layout = 0x7f0300a5;

    public static final int eightcharacters_bazi_pay_dialog = 0x7f0300a6;

    public static final int eightcharacters_bazi_pay_item = 0x7f0300a7;

    public static final int eightcharacters_bazi_person_manager = 0x7f0300a8;

    public static final int eightcharacters_bazi_person_manager_list_item = 0x7f0300a9;

    public static final int eightcharacters_bazi_pinlun_yindao = 0x7f0300aa;

    public static final int eightcharacters_bazi_setting = 0x7f0300ab;

    public static final int eightcharacters_bazi_shishenjieshuo = 0x7f0300ac;

    public static final int eightcharacters_bazi_shiye_fufei_yindao = 0x7f0300ad;

    public static final int eightcharacters_bazi_shiyefenxi = 0x7f0300ae;

    public static final int eightcharacters_bazi_tab_indicator = 0x7f0300af;

    public static final int eightcharacters_bazi_tab_vp_activity_base = 0x7f0300b0;

    public static final int eightcharacters_bazi_toolbar = 0x7f0300b1;

    public static final int eightcharacters_bazi_xiantian_mingpan_activity_layout = 0x7f0300b2;

    public static final int eightcharacters_bazi_xiantian_mingpan_graphic_fragment_layout = 0x7f0300b3;

    public static final int eightcharacters_bazi_xiantian_mingpan_professional_fragment_layout = 0x7f0300b4;

    public static final int eightcharacters_bazi_xinggefenxi = 0x7f0300b5;

    public static final int eightcharacters_bazi_xuetang_listview_item = 0x7f0300b6;

    public static final int eightcharacters_bazi_xuetang_normal_fragment_layout = 0x7f0300b7;

    public static final int eightcharacters_bazi_xuetang_professional_fragment_layout = 0x7f0300b8;

    public static final int eightcharacters_bazi_zaixian_cesuan = 0x7f0300b9;

    public static final int eightcharacters_bazi_zaixian_cesuan_item = 0x7f0300ba;

    /**
     * "bazi" sorts before "noti" because 'b' is less than 'n'. So the nine eightcharacters_ names
     * without "bazi" (0xbb to 0xc1) all follow the 54-field bazi block.
     */
    public static final int eightcharacters_notify_layout = 0x7f0300bb;

    public static final int eightcharacters_notify_pay = 0x7f0300bc;

    public static final int eightcharacters_peach_listview_item = 0x7f0300bd;

    public static final int eightcharacters_person_yuncheng_listview_item = 0x7f0300be;

    public static final int eightcharacters_shichen_jixiong_item = 0x7f0300bf;

    public static final int eightcharacters_time_layout_item = 0x7f0300c0;

    public static final int eightcharacters_time_layout_main = 0x7f0300c1;

    /**
     * Position 0xc2 = 194. "feeback" sorts before "fragment" because 'e' is less than 'r', and
     * both fragment_ names follow at 0xc3 and 0xc4.
     */
    public static final int feeback_acitivity = 0x7f0300c2;

    public static final int fragment_item = 0x7f0300c3;

    public static final int fragment_item_list = 0x7f0300c4;

    /**
     * The fy_ names span 0xc5 to 0xe7, which is 0xe7 - 0xc5 + 1 = 35 fields. The activity names
     * come first, then layout, because "a" is less than "i" and "l".
     */
    public static final int fy_activity_dadefuyun = 0x7f0300c5;

    public static final int fy_activity_fu = 0x7f0300c6;

    public static final int fy_activity_intro = 0x7f0300c7;

    public static final int fy_activity_test = 0x7f0300c8;

    public static final int fy_info_tip = 0x7f0300c9;

    public static final int fy_layout_dadefuyun_items = 0x7f0300ca;

    public static final int fy_layout_dialog_introductions = 0x7f0300cb;

    public static final int fy_layout_fu_container = 0x7f0300cc;

    public static final int fy_layout_fu_dialog_cancelcount = 0x7f0300cd;

    public static final int fy_layout_fu_dialog_datepicker = 0x7f0300ce;

    public static final int fy_layout_fu_dialog_gongxiao = 0x7f0300cf;

    public static final int fy_layout_fu_dialog_huafu = 0x7f0300d0;

    /**
     * The digit '2' (0x32) is less than '_' (0x5f). So "huafu2" at 0xd1 sits between "huafu" at
     * 0xd0 and "huafu_finish" at 0xd2. The qianming pair at 0xd5 and 0xd6 follows the same rule.
     */
    public static final int fy_layout_fu_dialog_huafu2 = 0x7f0300d1;

    public static final int fy_layout_fu_dialog_huafu_finish = 0x7f0300d2;

    public static final int fy_layout_fu_dialog_jiachi = 0x7f0300d3;

    public static final int fy_layout_fu_dialog_paynotice = 0x7f0300d4;

    public static final int fy_layout_fu_dialog_qianming = 0x7f0300d5;

    public static final int fy_layout_fu_dialog_qianming2 = 0x7f0300d6;

    public static final int fy_layout_fu_dialog_tuijian = 0x7f0300d7;

    /**
     * The same digit-before-underscore rule puts "item" 0xd8, "item2" 0xd9 and "item3" 0xda ahead
     * of "item_bottom" 0xdb, "item_end" 0xdc, "item_preoption" 0xdd and "item_toplabel" 0xde.
     */
    public static final int fy_layout_fu_item = 0x7f0300d8;

    public static final int fy_layout_fu_item2 = 0x7f0300d9;

    public static final int fy_layout_fu_item3 = 0x7f0300da;

    public static final int fy_layout_fu_item_bottom = 0x7f0300db;

    public static final int fy_layout_fu_item_end = 0x7f0300dc;

    public static final int fy_layout_fu_item_preoption = 0x7f0300dd;

    public static final int fy_layout_fu_item_toplabel = 0x7f0300de;

    public static final int fy_layout_fu_newyear_dialog_paynotice = 0x7f0300df;

    public static final int fy_layout_intro_items = 0x7f0300e0;

    public static final int fy_layout_item_introductions = 0x7f0300e1;

    public static final int fy_layout_localpush_notify = 0x7f0300e2;

    public static final int fy_layout_lunar_date = 0x7f0300e3;

    public static final int fy_layout_main_dialog_about = 0x7f0300e4;

    public static final int fy_layout_main_dialog_setting = 0x7f0300e5;

    public static final int fy_layout_test = 0x7f0300e6;

    public static final int fy_layout_top = 0x7f0300e7;

    public static final int gylq_fragment_result = 0x7f0300e8;

    /**
     * Eight horoscope_ names take 0xe9 to 0xf0. "dialog" comes before "dialog_item" by the prefix
     * rule, and "week" comes last because 'w' is the highest first letter among them.
     */
    public static final int horoscope_dialog = 0x7f0300e9;

    public static final int horoscope_dialog_item = 0x7f0300ea;

    public static final int horoscope_loading = 0x7f0300eb;

    public static final int horoscope_main = 0x7f0300ec;

    public static final int horoscope_month = 0x7f0300ed;

    public static final int horoscope_page_title = 0x7f0300ee;

    public static final int horoscope_today = 0x7f0300ef;

    public static final int horoscope_week = 0x7f0300f0;

    public static final int image_viewstub_layout = 0x7f0300f1;

    /**
     * Position 0xf2 = 242. The bare name sorts directly before the six layout_tab names, which
     * take 0xf3 to 0xf8 with "tab" itself first.
     */
    public static final int layout = 0x7f0300f2;

    public static final int layout_tab = 0x7f0300f3;

    public static final int layout_tab_bottom = 0x7f0300f4;

    public static final int layout_tab_left = 0x7f0300f5;

    public static final int layout_tab_right = 0x7f0300f6;

    public static final int layout_tab_segment = 0x7f0300f7;

    public static final int layout_tab_top = 0x7f0300f8;

    /**
     * '_' (0x5f) is less than 'i' (0x69). So "lingj_" sorts before "lingji" and takes 0xf9, ahead
     * of every one of the lingji_ names.
     */
    public static final int lingj_yunshi_profile_zoom_view = 0x7f0300f9;

    /**
     * The lingji_ names span 0xfa to 0x1c8, which is 456 - 250 + 1 = 207 fields. That is close to
     * 30 percent of the 694 constants in this class.
     */
    public static final int lingji_activity_baoku_detail = 0x7f0300fa;

    public static final int lingji_activity_downloadmanager = 0x7f0300fb;

    public static final int lingji_activity_getuserid = 0x7f0300fc;

    public static final int lingji_activity_guide = 0x7f0300fd;

    public static final int lingji_activity_login = 0x7f0300fe;

    /**
     * Position 0xff. The next field, lingji_activity_main_bottom_layout, gets 0x100. The low half
     * carries into its third hex digit there and gives 0x7f030100, while the upper half stays
     * 0x7f03.
     */
    public static final int lingji_activity_main = 0x7f0300ff;

    public static final int lingji_activity_main_bottom_layout = 0x7f030100;

    public static final int lingji_activity_main_content = 0x7f030101;

    public static final int lingji_activity_main_content2 = 0x7f030102;

    public static final int lingji_activity_main_fragment = 0x7f030103;

    public static final int lingji_activity_mingliwall_layout = 0x7f030104;

    public static final int lingji_activity_modifyinfo = 0x7f030105;

    public static final int lingji_activity_privacy = 0x7f030106;

    public static final int lingji_activity_regsiter = 0x7f030107;

    public static final int lingji_activity_score_event = 0x7f030108;

    public static final int lingji_activity_user_message = 0x7f030109;

    public static final int lingji_activity_user_yuncheng = 0x7f03010a;

    public static final int lingji_activity_welcome = 0x7f03010b;

    public static final int lingji_activity_write_feeling = 0x7f03010c;

    public static final int lingji_activity_write_wish = 0x7f03010d;

    public static final int lingji_bangdan_title_layout = 0x7f03010e;

    public static final int lingji_baoku_notify_layout = 0x7f03010f;

    public static final int lingji_base_bottom_bar_layout = 0x7f030110;

    public static final int lingji_bazi_guide = 0x7f030111;

    public static final int lingji_bookmark_add_layout = 0x7f030112;

    public static final int lingji_bookmark_item_layout = 0x7f030113;

    public static final int lingji_change_pw = 0x7f030114;

    public static final int lingji_choose_location_list = 0x7f030115;

    public static final int lingji_common_tab_view_pager_layout = 0x7f030116;

    public static final int lingji_community_topic_item = 0x7f030117;

    public static final int lingji_community_topic_listview_item = 0x7f030118;

    public static final int lingji_community_user_topic = 0x7f030119;

    public static final int lingji_coupon_fragment_layout = 0x7f03011a;

    public static final int lingji_dialog_payfailture = 0x7f03011b;

    public static final int lingji_dialog_sign = 0x7f03011c;

    public static final int lingji_dialog_wait_layout = 0x7f03011d;

    public static final int lingji_download_item = 0x7f03011e;

    public static final int lingji_email_check = 0x7f03011f;

    public static final int lingji_find_password = 0x7f030120;

    public static final int lingji_find_password_dialog = 0x7f030121;

    public static final int lingji_firstguide_view = 0x7f030122;

    public static final int lingji_fragment_main_cate = 0x7f030123;

    public static final int lingji_fragment_me_layout = 0x7f030124;

    public static final int lingji_fragment_mingli_cesuan = 0x7f030125;

    public static final int lingji_fragment_mingli_cesuan2 = 0x7f030126;

    public static final int lingji_fragment_mingli_cesuan_head = 0x7f030127;

    public static final int lingji_fragment_mingli_mall = 0x7f030128;

    public static final int lingji_fragment_recently_used = 0x7f030129;

    public static final int lingji_fragment_user_yuncheng = 0x7f03012a;

    public static final int lingji_gmadview_layout = 0x7f03012b;

    public static final int lingji_guide_userinfo = 0x7f03012c;

    public static final int lingji_huodong_notify_layout = 0x7f03012d;

    public static final int lingji_jifen = 0x7f03012e;

    public static final int lingji_layout_dialog_date_time_picker = 0x7f03012f;

    public static final int lingji_layout_lunar_date_time = 0x7f030130;

    public static final int lingji_layout_tab_top = 0x7f030131;

    public static final int lingji_linghit_fragment = 0x7f030132;

    public static final int lingji_linghit_menu_layout = 0x7f030133;

    public static final int lingji_list_bangdan = 0x7f030134;

    public static final int lingji_list_view_layout = 0x7f030135;

    public static final int lingji_loader_dialog = 0x7f030136;

    public static final int lingji_loader_fragment = 0x7f030137;

    public static final int lingji_loading_layout = 0x7f030138;

    public static final int lingji_location_list_item = 0x7f030139;

    public static final int lingji_login_car_dialog = 0x7f03013a;

    public static final int lingji_login_tipsdialog_layout = 0x7f03013b;

    public static final int lingji_messageboards = 0x7f03013c;

    public static final int lingji_mingli_bangdan = 0x7f03013d;

    public static final int lingji_mingli_cesuan_item = 0x7f03013e;

    public static final int lingji_mingli_cesuan_sub_item = 0x7f03013f;

    public static final int lingji_mingli_cesuan_xinre = 0x7f030140;

    public static final int lingji_mingli_recent_item = 0x7f030141;

    public static final int lingji_mingli_tuijian = 0x7f030142;

    public static final int lingji_mingli_yindao = 0x7f030143;

    public static final int lingji_mingliwall_linearlayout = 0x7f030144;

    public static final int lingji_mingliwall_tab_item_layout = 0x7f030145;

    public static final int lingji_modify_userinfo_layout = 0x7f030146;

    public static final int lingji_modify_userinfo_marriage_dialog = 0x7f030147;

    public static final int lingji_modify_userinfo_sex_dialog = 0x7f030148;

    public static final int lingji_modify_userinfo_work_dalog = 0x7f030149;

    public static final int lingji_news_bottom_layout = 0x7f03014a;

    public static final int lingji_news_list_item = 0x7f03014b;

    public static final int lingji_news_view = 0x7f03014c;

    public static final int lingji_nopay_order_listview_item = 0x7f03014d;

    public static final int lingji_order_delete_tips_dialog = 0x7f03014e;

    public static final int lingji_order_fragment_layout = 0x7f03014f;

    public static final int lingji_pay_order_listview_item = 0x7f030150;

    public static final int lingji_pay_order_listview_item_ny = 0x7f030151;

    public static final int lingji_perfection_userinfo_layout = 0x7f030152;

    public static final int lingji_phone_binding = 0x7f030153;

    public static final int lingji_phone_change_pw = 0x7f030154;

    public static final int lingji_pingjia_dialog = 0x7f030155;

    /**
     * "plug_" sorts before "plugi" because '_' is less than 'i'. So both plug_container names
     * (0x156, 0x157) come before lingji_plugin_notify_layout at 0x158.
     */
    public static final int lingji_plug_container_layout = 0x7f030156;

    public static final int lingji_plug_container_layout_webactivity = 0x7f030157;

    public static final int lingji_plugin_notify_layout = 0x7f030158;

    public static final int lingji_prize_fragment_layout = 0x7f030159;

    public static final int lingji_prize_listview_item = 0x7f03015a;

    public static final int lingji_prize_newyear = 0x7f03015b;

    public static final int lingji_profile_content_view = 0x7f03015c;

    public static final int lingji_pull_to_zoom_scroll_view = 0x7f03015d;

    public static final int lingji_qifu_bling = 0x7f03015e;

    public static final int lingji_qifu_gongfeng_dialog = 0x7f03015f;

    public static final int lingji_qifu_guangquan = 0x7f030160;

    public static final int lingji_qifu_lotus_dialog = 0x7f030161;

    public static final int lingji_qifu_tip_dialog = 0x7f030162;

    public static final int lingji_qifu_xian_dialog = 0x7f030163;

    public static final int lingji_qifutai_firstguide_dialog = 0x7f030164;

    public static final int lingji_qifutai_firstguide_view = 0x7f030165;

    public static final int lingji_qifutai_god_listview_item = 0x7f030166;

    public static final int lingji_qifutai_gongping_dialog = 0x7f030167;

    /**
     * Eight gongping list item names take 0x168 to 0x16f. "_1" comes before "_1_head" by the
     * prefix rule. Both come before "_2" because '1' is less than '2'. The run ends with "_7".
     */
    public static final int lingji_qifutai_gongping_listview_item_1 = 0x7f030168;

    public static final int lingji_qifutai_gongping_listview_item_1_head = 0x7f030169;

    public static final int lingji_qifutai_gongping_listview_item_2 = 0x7f03016a;

    public static final int lingji_qifutai_gongping_listview_item_3 = 0x7f03016b;

    public static final int lingji_qifutai_gongping_listview_item_4 = 0x7f03016c;

    public static final int lingji_qifutai_gongping_listview_item_5 = 0x7f03016d;

    public static final int lingji_qifutai_gongping_listview_item_6 = 0x7f03016e;

    public static final int lingji_qifutai_gongping_listview_item_7 = 0x7f03016f;

    public static final int lingji_qifutai_gongpingdetail_dialog = 0x7f030170;

    public static final int lingji_qifutai_huanyuan_main = 0x7f030171;

    public static final int lingji_qifutai_main_layout = 0x7f030172;

    public static final int lingji_qifutai_menu = 0x7f030173;

    public static final int lingji_qifutai_mingdeng_dialog_wish = 0x7f030174;

    public static final int lingji_qifutai_mingdeng_layout_wish = 0x7f030175;

    public static final int lingji_qifutai_mingdeng_my_listview_item = 0x7f030176;

    public static final int lingji_qifutai_mingdeng_topbar = 0x7f030177;

    public static final int lingji_qifutai_mingdengzuo_listview_item = 0x7f030178;

    public static final int lingji_qifutai_notice = 0x7f030179;

    public static final int lingji_qifutai_notify_layout = 0x7f03017a;

    public static final int lingji_qifutai_push = 0x7f03017b;

    public static final int lingji_qifutai_qifu_day_dialog = 0x7f03017c;

    public static final int lingji_qifutai_score_dialog = 0x7f03017d;

    /**
     * "qifutai_" sorts before "qifutaid" because '_' is less than 'd'. So the last lingji_qifutai_
     * name (0x17f) directly precedes lingji_qifutaidata_tip_dialog (0x180).
     */
    public static final int lingji_qifutai_xuyuan_main = 0x7f03017e;

    public static final int lingji_qifutai_xuyuan_tip_dialog = 0x7f03017f;

    public static final int lingji_qifutaidata_tip_dialog = 0x7f030180;

    public static final int lingji_reload_layout = 0x7f030181;

    public static final int lingji_score_details_listview_item = 0x7f030182;

    public static final int lingji_score_event_listview_item = 0x7f030183;

    public static final int lingji_score_login_dialog = 0x7f030184;

    public static final int lingji_score_state_fragment_layout = 0x7f030185;

    public static final int lingji_score_task_fragment_headview = 0x7f030186;

    public static final int lingji_score_task_fragment_layout = 0x7f030187;

    public static final int lingji_score_task_listview_item = 0x7f030188;

    public static final int lingji_score_tips_layout = 0x7f030189;

    public static final int lingji_setting_activity = 0x7f03018a;

    public static final int lingji_slidingmenumain = 0x7f03018b;

    public static final int lingji_slidingtab_item = 0x7f03018c;

    public static final int lingji_specialdate_notify_layout = 0x7f03018d;

    public static final int lingji_subject_select_dialog = 0x7f03018e;

    public static final int lingji_tab_textview = 0x7f03018f;

    public static final int lingji_tenyear_dialog = 0x7f030190;

    public static final int lingji_top_user_layout = 0x7f030191;

    public static final int lingji_tuijian = 0x7f030192;

    public static final int lingji_tuijian_item = 0x7f030193;

    public static final int lingji_unbind_email_tips_dialog = 0x7f030194;

    public static final int lingji_user_dongtai_item = 0x7f030195;

    public static final int lingji_user_message_item = 0x7f030196;

    public static final int lingji_user_order_menu = 0x7f030197;

    public static final int lingji_user_record = 0x7f030198;

    public static final int lingji_user_record_yaoqian = 0x7f030199;

    public static final int lingji_user_userinfo = 0x7f03019a;

    public static final int lingji_user_yunshi = 0x7f03019b;

    public static final int lingji_user_yunshi_notify_layout = 0x7f03019c;

    public static final int lingji_userinfo_layout = 0x7f03019d;

    public static final int lingji_usermessage_jump_dialog = 0x7f03019e;

    public static final int lingji_vip_bazi_avtivity_layout = 0x7f03019f;

    public static final int lingji_vip_bazi_caiyun_fragment_layout = 0x7f0301a0;

    public static final int lingji_vip_bazi_career_fragment_layout = 0x7f0301a1;

    public static final int lingji_vip_bazi_hunyin_fragment_layout = 0x7f0301a2;

    public static final int lingji_vip_bazi_jiangkang_fragment_layout = 0x7f0301a3;

    public static final int lingji_vip_fragment_layout = 0x7f0301a4;

    public static final int lingji_vip_listview_item = 0x7f0301a5;

    public static final int lingji_vip_main_fragment_layout = 0x7f0301a6;

    public static final int lingji_vip_user_listview_item = 0x7f0301a7;

    public static final int lingji_vip_user_manager_fragment_layout = 0x7f0301a8;

    public static final int lingji_vip_xingming_avtivity_layout = 0x7f0301a9;

    public static final int lingji_vip_xingming_caiyun_fragment_layout = 0x7f0301aa;

    public static final int lingji_vip_xingming_hunyin_fragment_layout = 0x7f0301ab;

    public static final int lingji_vip_xingming_shiye_fragment_layout = 0x7f0301ac;

    public static final int lingji_vip_ziwei_avtivity_layout = 0x7f0301ad;

    public static final int lingji_vip_ziwei_caiyun_fragment_layout = 0x7f0301ae;

    public static final int lingji_vip_ziwei_marriage_fragment_layout = 0x7f0301af;

    public static final int lingji_vip_ziwei_shiye_fragment_layout = 0x7f0301b0;

    public static final int lingji_webapp_fragment = 0x7f0301b1;

    public static final int lingji_webrow_fragment = 0x7f0301b2;

    public static final int lingji_welcome_imgs = 0x7f0301b3;

    public static final int lingji_window_notify_layout = 0x7f0301b4;

    public static final int lingji_wish_item = 0x7f0301b5;

    public static final int lingji_wish_listview_item = 0x7f0301b6;

    public static final int lingji_wish_main = 0x7f0301b7;

    public static final int lingji_yiqiwen_sharemenu = 0x7f0301b8;

    public static final int lingji_yuncheng_item1_dialog_layout = 0x7f0301b9;

    /**
     * "item1" sorts before "listview" because 'i' is less than 'l'. All eleven yuncheng listview
     * names (0x1ba to 0x1c4) follow the item1 dialog at 0x1b9. "yuncheng" also sorts before
     * "yunshi", so the jixiong item lands at 0x1c7.
     */
    public static final int lingji_yuncheng_listview_item_almanac = 0x7f0301ba;

    public static final int lingji_yuncheng_listview_item_daily = 0x7f0301bb;

    public static final int lingji_yuncheng_listview_item_dailyitem = 0x7f0301bc;

    public static final int lingji_yuncheng_listview_item_guanyin = 0x7f0301bd;

    public static final int lingji_yuncheng_listview_item_huangdaxian = 0x7f0301be;

    public static final int lingji_yuncheng_listview_item_pingjia = 0x7f0301bf;

    public static final int lingji_yuncheng_listview_item_prize_noti = 0x7f0301c0;

    public static final int lingji_yuncheng_listview_item_qifu = 0x7f0301c1;

    public static final int lingji_yuncheng_listview_item_scoretask = 0x7f0301c2;

    public static final int lingji_yuncheng_listview_item_xingzuo = 0x7f0301c3;

    public static final int lingji_yuncheng_listview_item_yiqiwen = 0x7f0301c4;

    public static final int lingji_yuncheng_listview_item_yunshi = 0x7f0301c5;

    public static final int lingji_yuncheng_yindao = 0x7f0301c6;

    public static final int lingji_yunshi_jixiong_item = 0x7f0301c7;

    public static final int lingji_ziwei_guide = 0x7f0301c8;

    /**
     * "lingji" sorts before "lingqi" because 'j' is less than 'q'. The three lingqian_ names
     * (0x1c9 to 0x1cb) therefore come after the whole lingji_ block, which ends at 0x1c8.
     */
    public static final int lingqian_fragment_entry = 0x7f0301c9;

    public static final int lingqian_fragment_play = 0x7f0301ca;

    public static final int lingqian_fragment_result = 0x7f0301cb;

    public static final int mbti_activity_main = 0x7f0301cc;

    public static final int mbti_index_fragment_layout = 0x7f0301cd;

    public static final int mbti_question_fragment_layout = 0x7f0301ce;

    public static final int mbti_question_item = 0x7f0301cf;

    public static final int mbti_result_fragment_layout = 0x7f0301d0;

    public static final int mbti_select_fragment_layout = 0x7f0301d1;

    public static final int mmc_launch_guide_layout = 0x7f0301d2;

    public static final int mmc_launch_guide_layout_dialog = 0x7f0301d3;

    public static final int my_multi_pay_layout_item = 0x7f0301d4;

    public static final int namepair_main_fragment = 0x7f0301d5;

    public static final int namepair_result_fragment = 0x7f0301d6;

    public static final int new_qifu_activity_main = 0x7f0301d7;

    /**
     * Nine notification_ names take 0x1d8 to 0x1e0. "template_part_time" comes before "view"
     * because 't' is less than 'v'.
     */
    public static final int notification_media_action = 0x7f0301d8;

    public static final int notification_media_cancel_action = 0x7f0301d9;

    public static final int notification_template_big_media = 0x7f0301da;

    public static final int notification_template_big_media_narrow = 0x7f0301db;

    public static final int notification_template_lines = 0x7f0301dc;

    public static final int notification_template_media = 0x7f0301dd;

    public static final int notification_template_part_chronometer = 0x7f0301de;

    public static final int notification_template_part_time = 0x7f0301df;

    public static final int notification_view = 0x7f0301e0;

    /**
     * The oms_mmc_ names span 0x1e1 to 0x207, which is 519 - 481 + 1 = 39 fields.
     */
    public static final int oms_mmc_back_dialog = 0x7f0301e1;

    public static final int oms_mmc_base_layout = 0x7f0301e2;

    public static final int oms_mmc_base_layout_float_top = 0x7f0301e3;

    public static final int oms_mmc_base_timepicker = 0x7f0301e4;

    public static final int oms_mmc_bottom_bar_view = 0x7f0301e5;

    public static final int oms_mmc_bottom_item_button = 0x7f0301e6;

    public static final int oms_mmc_bottom_item_layout = 0x7f0301e7;

    public static final int oms_mmc_bottom_item_more_button = 0x7f0301e8;

    public static final int oms_mmc_bottom_more_layout = 0x7f0301e9;

    public static final int oms_mmc_date_time_layout = 0x7f0301ea;

    public static final int oms_mmc_date_time_layout_new = 0x7f0301eb;

    public static final int oms_mmc_date_wheel = 0x7f0301ec;

    public static final int oms_mmc_date_wheel_picker_dialog = 0x7f0301ed;

    public static final int oms_mmc_dialog_alert = 0x7f0301ee;

    public static final int oms_mmc_inland_dialog = 0x7f0301ef;

    public static final int oms_mmc_interstitiaad_layout = 0x7f0301f0;

    public static final int oms_mmc_load_more_default_footer = 0x7f0301f1;

    public static final int oms_mmc_lunar_date_layout = 0x7f0301f2;

    public static final int oms_mmc_lunar_date_layout_item = 0x7f0301f3;

    public static final int oms_mmc_lunar_date_picker_dialog = 0x7f0301f4;

    public static final int oms_mmc_multi_pay_layout = 0x7f0301f5;

    public static final int oms_mmc_multi_pay_layout_item = 0x7f0301f6;

    public static final int oms_mmc_network_dialog = 0x7f0301f7;

    public static final int oms_mmc_new_lingji_ad = 0x7f0301f8;

    public static final int oms_mmc_pay_prize = 0x7f0301f9;

    public static final int oms_mmc_prize_listview_item = 0x7f0301fa;

    /**
     * The suffix here matches cube_ptr_classic_default_header at 0x6b. This field still gets its
     * own value, 0x1fb, because each name takes a separate position. No two fields in the class
     * share a number.
     */
    public static final int oms_mmc_ptr_classic_default_header = 0x7f0301fb;

    public static final int oms_mmc_ptr_simple_loading = 0x7f0301fc;

    public static final int oms_mmc_pull_refresh_header = 0x7f0301fd;

    public static final int oms_mmc_push_download_notify_layout = 0x7f0301fe;

    public static final int oms_mmc_push_remind_info = 0x7f0301ff;

    public static final int oms_mmc_rotation_layout = 0x7f030200;

    public static final int oms_mmc_simple_top_popup_item = 0x7f030201;

    public static final int oms_mmc_single_pay_layout = 0x7f030202;

    public static final int oms_mmc_top_popup_layout = 0x7f030203;

    public static final int oms_mmc_top_view = 0x7f030204;

    public static final int oms_mmc_webbrowser = 0x7f030205;

    public static final int oms_mmc_webbrowser_no_webview = 0x7f030206;

    public static final int oms_mmc_webbrowser_reload_layout = 0x7f030207;

    public static final int permission_dialog_layout = 0x7f030208;

    public static final int phone_main_activity = 0x7f030209;

    public static final int phone_result_activity = 0x7f03020a;

    /**
     * The qifu_ names with an underscore take 0x20b to 0x239. Next come the qifumingdeng_ names
     * (0x23a to 0x24b), because '_' is less than 'm'. The qifutai_ names (0x24c to 0x24e) come
     * last, because 'm' is less than 't'.
     */
    public static final int qifu_activity_my_wish = 0x7f03020b;

    public static final int qifu_activity_my_wish_finished = 0x7f03020c;

    public static final int qifu_activity_my_wish_head = 0x7f03020d;

    public static final int qifu_activity_pray_progress = 0x7f03020e;

    public static final int qifu_activity_progress = 0x7f03020f;

    public static final int qifu_activity_qingxian = 0x7f030210;

    public static final int qifu_activity_score_exchange = 0x7f030211;

    public static final int qifu_activity_xinyuan_list = 0x7f030212;

    public static final int qifu_activity_xinyuan_progress = 0x7f030213;

    /**
     * "activi" sorts before "activt" because 'i' is less than 't'. So this name comes after all
     * the qifu_activity_ names and holds 0x214, one above qifu_activity_xinyuan_progress at 0x213.
     */
    public static final int qifu_activtiy_main_fragment = 0x7f030214;

    public static final int qifu_dialog_01 = 0x7f030215;

    public static final int qifu_dialog_consecrate_prompt = 0x7f030216;

    public static final int qifu_get_score_tips_dialog = 0x7f030217;

    public static final int qifu_god_introduce_layout = 0x7f030218;

    public static final int qifu_god_list_fragment = 0x7f030219;

    public static final int qifu_gods_view_pager_layout = 0x7f03021a;

    public static final int qifu_heart_state_fragment = 0x7f03021b;

    public static final int qifu_heart_tab_view_pager_layout = 0x7f03021c;

    public static final int qifu_heart_task_fragment = 0x7f03021d;

    public static final int qifu_item_daxian_detail = 0x7f03021e;

    public static final int qifu_item_progress = 0x7f03021f;

    public static final int qifu_item_progress_detail = 0x7f030220;

    public static final int qifu_item_wish = 0x7f030221;

    public static final int qifu_item_wish_progress = 0x7f030222;

    public static final int qifu_item_xinyuan_progress = 0x7f030223;

    public static final int qifu_mall_fragment = 0x7f030224;

    public static final int qifu_mall_gift_fragment = 0x7f030225;

    public static final int qifu_mall_layout = 0x7f030226;

    public static final int qifu_mall_listview_item = 0x7f030227;

    public static final int qifu_mall_listview_item_4 = 0x7f030228;

    public static final int qifu_mingdeng_dialog_declaration = 0x7f030229;

    public static final int qifu_mingdeng_layout = 0x7f03022a;

    public static final int qifu_mingdeng_my_fragment = 0x7f03022b;

    public static final int qifu_mingdeng_outdate_dialog = 0x7f03022c;

    public static final int qifu_mingdeng_zuo_fragment = 0x7f03022d;

    public static final int qifu_mingdengzuo_listview_item = 0x7f03022e;

    public static final int qifu_peace_dialog = 0x7f03022f;

    public static final int qifu_progress_yindao = 0x7f030230;

    public static final int qifu_wish_finish_dialog = 0x7f030231;

    public static final int qifu_wish_tips_dialog = 0x7f030232;

    public static final int qifu_wishcompleted_item = 0x7f030233;

    public static final int qifu_wishunfinished_item = 0x7f030234;

    public static final int qifu_xinde_dialog = 0x7f030235;

    public static final int qifu_xuyuan_dialog = 0x7f030236;

    public static final int qifu_xuyuan_success_dialog = 0x7f030237;

    /**
     * The single digits order these two numerically, 0x238 then 0x239. They end the qifu_
     * underscore block just before qifumingdeng_layout_buy.
     */
    public static final int qifu_yindao0 = 0x7f030238;

    public static final int qifu_yindao1 = 0x7f030239;

    public static final int qifumingdeng_layout_buy = 0x7f03023a;

    public static final int qifumingdeng_layout_declaration = 0x7f03023b;

    public static final int qifumingdeng_layout_dialog_guide = 0x7f03023c;

    public static final int qifumingdeng_layout_gongfeng = 0x7f03023d;

    public static final int qifumingdeng_layout_item_guide = 0x7f03023e;

    public static final int qifumingdeng_layout_main = 0x7f03023f;

    public static final int qifumingdeng_layout_main_top_view = 0x7f030240;

    public static final int qifumingdeng_layout_main_top_view2 = 0x7f030241;

    public static final int qifumingdeng_layout_qian_lamp_expire = 0x7f030242;

    public static final int qifumingdeng_layout_qiandeng = 0x7f030243;

    public static final int qifumingdeng_layout_qiandeng_lamp_detail = 0x7f030244;

    public static final int qifumingdeng_layout_qingdeng = 0x7f030245;

    public static final int qifumingdeng_layout_qingdeng_detail = 0x7f030246;

    public static final int qifumingdeng_layout_qingdeng_recycler_item = 0x7f030247;

    public static final int qifumingdeng_layout_qingdeng_top_item = 0x7f030248;

    public static final int qifumingdeng_layout_waiting = 0x7f030249;

    public static final int qifumingdeng_layout_wish = 0x7f03024a;

    public static final int qifumingdeng_qifu_qiandeng_dengzuo_listview_item = 0x7f03024b;

    public static final int qifutai_data_empty_dialog = 0x7f03024c;

    public static final int qifutai_score_login_dialog = 0x7f03024d;

    public static final int qifutai_score_success_dialog = 0x7f03024e;

    public static final int select_dialog_item_material = 0x7f03024f;

    public static final int select_dialog_multichoice_material = 0x7f030250;

    public static final int select_dialog_singlechoice_material = 0x7f030251;

    public static final int support_simple_spinner_dropdown_item = 0x7f030252;

    /**
     * Fourteen sxyc_ names take 0x253 to 0x260. "result" at 0x25b comes before "result_2017" at
     * 0x25c by the prefix rule, and both come before "rotate_image" because 'e' is less than 'o'.
     */
    public static final int sxyc_fragment_entry_2017 = 0x7f030253;

    public static final int sxyc_fragment_shengxiao_2017 = 0x7f030254;

    public static final int sxyc_list_group = 0x7f030255;

    public static final int sxyc_list_group_expend = 0x7f030256;

    public static final int sxyc_list_item = 0x7f030257;

    public static final int sxyc_loading = 0x7f030258;

    public static final int sxyc_master_2017 = 0x7f030259;

    public static final int sxyc_pay_lock = 0x7f03025a;

    public static final int sxyc_result = 0x7f03025b;

    public static final int sxyc_result_2017 = 0x7f03025c;

    public static final int sxyc_rotate_image = 0x7f03025d;

    public static final int sxyc_rotate_view = 0x7f03025e;

    public static final int sxyc_taishui = 0x7f03025f;

    public static final int sxyc_year_result = 0x7f030260;

    public static final int test_include = 0x7f030261;

    public static final int triangle_divine_prompt_dialog = 0x7f030262;

    public static final int triangle_fragment_entry = 0x7f030263;

    public static final int triangle_fragment_play = 0x7f030264;

    public static final int triangle_turn_card_result_dialog = 0x7f030265;

    /**
     * "tr" sorts before "tv" because 'r' is less than 'v'. So this name takes 0x266, right after
     * the four triangle_ names (0x262 to 0x265) and before wwsq_ at 0x267.
     */
    public static final int tv = 0x7f030266;

    public static final int wwsq_fragment_entry = 0x7f030267;

    public static final int wwsq_fragment_play = 0x7f030268;

    public static final int wwsq_fragment_result = 0x7f030269;

    public static final int xingzuo_main_activity = 0x7f03026a;

    /**
     * Seven zeri_ names take 0x26b to 0x271. The chaxun names come before the yiji names because
     * 'c' is less than 'y'.
     */
    public static final int zeri_chaxun_fragment_layout = 0x7f03026b;

    public static final int zeri_chaxun_shixiang_dialog_layout = 0x7f03026c;

    public static final int zeri_chaxun_shixiang_listview_item = 0x7f03026d;

    public static final int zeri_chaxun_zhouqi_dialog_layout = 0x7f03026e;

    public static final int zeri_chaxun_zhouqi_listview_item = 0x7f03026f;

    public static final int zeri_yiji_analysis_dialog_layout = 0x7f030270;

    public static final int zeri_yiji_time_result_listview_item = 0x7f030271;

    /**
     * "paid" sorts before "plug" because 'a' is less than 'l'. So this name takes 0x272 ahead of
     * the ziwei_plug_ block. That block spans 0x273 to 0x2ab, which is 0x2ab - 0x273 + 1 = 57
     * fields.
     */
    public static final int ziwei_paid_record_item = 0x7f030272;

    public static final int ziwei_plug_activity_add_person = 0x7f030273;

    public static final int ziwei_plug_activity_dashi = 0x7f030274;

    public static final int ziwei_plug_activity_liunian_detail = 0x7f030275;

    public static final int ziwei_plug_activity_liuyue_yuncheng = 0x7f030276;

    public static final int ziwei_plug_activity_main_new_content_view = 0x7f030277;

    public static final int ziwei_plug_activity_minggong = 0x7f030278;

    public static final int ziwei_plug_activity_mingpan_analysis = 0x7f030279;

    public static final int ziwei_plug_activity_mingpan_analysis_parttwo = 0x7f03027a;

    public static final int ziwei_plug_activity_mingpan_dashi = 0x7f03027b;

    public static final int ziwei_plug_activity_person_list = 0x7f03027c;

    public static final int ziwei_plug_activity_xuetang = 0x7f03027d;

    public static final int ziwei_plug_analysis_bar_layout = 0x7f03027e;

    public static final int ziwei_plug_bottom_view = 0x7f03027f;

    public static final int ziwei_plug_daily_paipan_button = 0x7f030280;

    public static final int ziwei_plug_daily_yuncheng_fragment = 0x7f030281;

    public static final int ziwei_plug_daily_yuncheng_item = 0x7f030282;

    public static final int ziwei_plug_daily_yuncheng_item2 = 0x7f030283;

    public static final int ziwei_plug_dashi_kaiyun_item = 0x7f030284;

    public static final int ziwei_plug_dashi_zhenyan_item = 0x7f030285;

    public static final int ziwei_plug_date_day_item = 0x7f030286;

    public static final int ziwei_plug_gender_check_box = 0x7f030287;

    public static final int ziwei_plug_guide_instruction = 0x7f030288;

    public static final int ziwei_plug_guide_layout = 0x7f030289;

    public static final int ziwei_plug_liunian_button_layout = 0x7f03028a;

    public static final int ziwei_plug_liunian_detail_item_container = 0x7f03028b;

    public static final int ziwei_plug_liunian_detail_item_layout = 0x7f03028c;

    public static final int ziwei_plug_liunian_gofenxi_button = 0x7f03028d;

    public static final int ziwei_plug_liunian_item_icon_layout = 0x7f03028e;

    public static final int ziwei_plug_liunian_layout = 0x7f03028f;

    public static final int ziwei_plug_liuyue_button_layout = 0x7f030290;

    public static final int ziwei_plug_liuyue_detail_item_layout = 0x7f030291;

    public static final int ziwei_plug_liuyue_layout = 0x7f030292;

    public static final int ziwei_plug_liuyue_paid_record_dialog = 0x7f030293;

    public static final int ziwei_plug_liuyue_pay_dialog = 0x7f030294;

    public static final int ziwei_plug_main = 0x7f030295;

    public static final int ziwei_plug_main_article_item = 0x7f030296;

    public static final int ziwei_plug_main_layout = 0x7f030297;

    public static final int ziwei_plug_main_popup_layout = 0x7f030298;

    public static final int ziwei_plug_menu_container_layout = 0x7f030299;

    public static final int ziwei_plug_mingpan_app = 0x7f03029a;

    public static final int ziwei_plug_mingpan_layout = 0x7f03029b;

    public static final int ziwei_plug_mingpan_menu = 0x7f03029c;

    public static final int ziwei_plug_mingpan_menu_item = 0x7f03029d;

    public static final int ziwei_plug_mingpan_menu_layout = 0x7f03029e;

    public static final int ziwei_plug_pay_tips_item = 0x7f03029f;

    public static final int ziwei_plug_pay_view = 0x7f0302a0;

    public static final int ziwei_plug_person_list_fragment = 0x7f0302a1;

    public static final int ziwei_plug_person_list_item = 0x7f0302a2;

    public static final int ziwei_plug_person_list_main_fragment = 0x7f0302a3;

    /**
     * "resl" sorts before "resu" because 'l' is less than 'u'. So this name takes 0x2a4 and
     * ziwei_plug_result_item_one follows at 0x2a5.
     */
    public static final int ziwei_plug_reslut_item = 0x7f0302a4;

    public static final int ziwei_plug_result_item_one = 0x7f0302a5;

    public static final int ziwei_plug_share_image_button = 0x7f0302a6;

    public static final int ziwei_plug_slide_person_list_layout = 0x7f0302a7;

    public static final int ziwei_plug_top_right_layout = 0x7f0302a8;

    public static final int ziwei_plug_xuetang_child_item = 0x7f0302a9;

    public static final int ziwei_plug_xuetang_group_item = 0x7f0302aa;

    public static final int ziwei_plug_xuetangdetail_fragment = 0x7f0302ab;

    /**
     * "plug" sorts before "prize" because 'l' is less than 'r'. So this name comes after all 57
     * ziwei_plug_ fields, at 0x2ac.
     */
    public static final int ziwei_prize_tips_dialog = 0x7f0302ac;

    public static final int zyyc_history_dialog = 0x7f0302ad;

    public static final int zyyc_item_history_dialog = 0x7f0302ae;

    public static final int zyyc_item_main_2 = 0x7f0302af;

    /**
     * The four main names take 0x2b0 to 0x2b3. Single digits 0 through 3 happen to sort in numeric
     * order here.
     */
    public static final int zyyc_main_0 = 0x7f0302b0;

    public static final int zyyc_main_1 = 0x7f0302b1;

    public static final int zyyc_main_2 = 0x7f0302b2;

    public static final int zyyc_main_3 = 0x7f0302b3;

    public static final int zyyc_paydialog_layout = 0x7f0302b4;

    /**
     * Last field, at position 0x2b5 = 693, so the class holds 694 constants from 0x7f030000 up to
     * this value. The low half 0x02b5 is far below 0xffff, so the upper half stays 0x7f03 for
     * every field.
     */
    public static final int zyyc_yao_dialog = 0x7f0302b5;
}
