/*
 * Holds a table of named int constants and nothing else: no methods, no instance state and no
 * computation. Each name maps to one fixed value. The first part of the class writes its values in
 * decimal and the rest in hexadecimal, but both notations fall in one numeric range: for example,
 * 2131623936 is 0x7f0e0000. Every field is a static final int with a constant initializer, so Java
 * treats it as a compile-time constant and copies the literal into each class that reads it.
 * Callers therefore depend on exact names and values, and a change here reaches them only when
 * they are rebuilt.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao;

/**
 * Declared final and given only static fields, so it is read through the class name, as in
 * R$id.BLOCK, rather than through an instance. Field order carries no meaning in Java. The values
 * are not sorted by name or by size, so finding a name for a given number means scanning the whole
 * list. Names are case sensitive, and several differ only by case or spelling, so every reference
 * must match the exact spelling.
 */
public final class R$id {
	/**
	 * BOTTOM, TOP, BLOCK, NORMAL and TRIANGLE take the consecutive values 2131623956 to
	 * 2131623960, though they are declared in a different order. LEFT and RIGHT sit apart at
	 * 2131623991 and 2131623992.
	 */
	public static final int BLOCK = 2131623958;
	/**
	 * BOTTOM here and bottom further down are separate constants, 2131623956 and 2131623981. Java
	 * keeps them apart by case alone, so swapping one for the other compiles silently and yields a
	 * different number.
	 */
	public static final int BOTTOM = 2131623956;
	public static final int LEFT = 2131623991;
	/**
	 * Layout_guide, LinearLayout1 and the other capitalised names are ordinary int fields despite
	 * their class-like spelling. They must be written exactly, because a lowercase form such as
	 * layout_guide is a different identifier.
	 */
	public static final int Layout_guide = 2131626275;
	public static final int LinearLayout1 = 2131625110;
	public static final int LinearLayout_bottom_message = 2131625249;
	public static final int LinearLayout_login = 2131625008;
	public static final int LinearLayout_user_dongtai_titile = 2131625619;
	public static final int LinearLayout_userinfo_show = 2131625618;
	public static final int Linear_user_self_show = 2131625623;
	public static final int RIGHT = 2131623992;
	public static final int RelativeLayout1 = 2131625760;
	public static final int ScrollView1 = 2131624998;
	public static final int TOP = 2131623957;
	public static final int TRIANGLE = 2131623960;
	public static final int NORMAL = 2131623959;
	/**
	 * The numeric suffixes in the TextView names do not follow the values. TextView09 is
	 * 2131626368 and TextView10 is 2131626369, yet TextView07 is 2131626378, higher than both.
	 * TextView01 and TextView02 lie much lower, at 2131625049 and 2131625058.
	 */
	public static final int TextView01 = 2131625049;
	public static final int TextView02 = 2131625058;
	public static final int TextView07 = 2131626378;
	public static final int TextView09 = 2131626368;
	public static final int TextView10 = 2131626369;
	/**
	 * action0 2131625904, cancel_action 2131625905 and action_divider 2131625908 form a small
	 * cluster, with chronometer at 2131625911 nearby. This cluster is well away from the
	 * action_bar names in the low part of the range.
	 */
	public static final int action0 = 2131625904;
	public static final int action_bar = 2131624066;
	/**
	 * action_bar_activity_content holds 2131623936, which is 0x7f0e0000 in hexadecimal. The hex
	 * constants later in the class count up from the same base. For example, 2131623936 plus
	 * 0x65b, that is plus 1627, gives 2131625563, the decimal form of lingji_score_tips_title.
	 */
	public static final int action_bar_activity_content = 2131623936;
	public static final int action_bar_container = 2131624065;
	/**
	 * The action_bar and action_mode names share a narrow band: action_bar_root 2131624061,
	 * action_mode_bar_stub 2131624062, action_mode_bar 2131624063, action_bar_container
	 * 2131624065, action_bar 2131624066 and action_context_bar 2131624067.
	 */
	public static final int action_bar_root = 2131624061;
	public static final int action_bar_spinner = 2131623937;
	public static final int action_bar_subtitle = 2131624035;
	public static final int action_bar_title = 2131624034;
	public static final int action_context_bar = 2131624067;
	public static final int action_divider = 2131625908;
	public static final int action_menu_divider = 2131623938;
	public static final int action_menu_presenter = 2131623939;
	public static final int action_mode_bar = 2131624063;
	public static final int action_mode_bar_stub = 2131624062;
	public static final int action_mode_close_button = 2131624036;
	/**
	 * action_settings, 2131626559, converts to 0x7f0e0a3f: 2131626559 minus 2131623936 leaves
	 * 2623, and 2623 is 0xa3f. The same subtraction turns any decimal value here into the hex form
	 * used later, which helps when comparing the two halves of the class by eye.
	 */
	public static final int action_settings = 2131626559;
	public static final int activityRoot = 2131624092;
	public static final int activity_chooser_view_content = 2131624037;
	public static final int activity_patch_msg = 2131624081;
	/**
	 * add_person_name_tv, add_person_birthday_tv and add_person_save lie together at 2131624596 to
	 * 2131624601. add_person_name_edit and add_person_date_btn sit much higher, at 2131626327 and
	 * 2131626331, so a shared prefix does not imply nearby values.
	 */
	public static final int add_person_birthday_tv = 2131624600;
	public static final int add_person_date_btn = 2131626331;
	public static final int add_person_name_edit = 2131626327;
	public static final int add_person_name_tv = 2131624596;
	public static final int add_person_save = 2131624601;
	public static final int add_share_button_answer = 2131624408;
	public static final int adjust_height = 2131624009;
	public static final int adjust_width = 2131624010;
	/**
	 * The age_ constants come in graphic and professional pairs for indexes 1 to 8. Graphic values
	 * climb by 2 from 2131624693 to 2131624707, and professional values climb by 2 from 2131624745
	 * to 2131624759. So age_3 graphic is 2131624693 plus 4, giving 2131624697.
	 */
	public static final int age_1_textView_xingtian_mingpan_graphic = 2131624693;
	public static final int age_1_textView_xingtian_mingpan_professional = 2131624745;
	public static final int age_2_textView_xingtian_mingpan_graphic = 2131624695;
	public static final int age_2_textView_xingtian_mingpan_professional = 2131624747;
	public static final int age_3_textView_xingtian_mingpan_graphic = 2131624697;
	public static final int age_3_textView_xingtian_mingpan_professional = 2131624749;
	public static final int age_4_textView_xingtian_mingpan_graphic = 2131624699;
	public static final int age_4_textView_xingtian_mingpan_professional = 2131624751;
	public static final int age_5_textView_xingtian_mingpan_graphic = 2131624701;
	public static final int age_5_textView_xingtian_mingpan_professional = 2131624753;
	public static final int age_6_textView_xingtian_mingpan_graphic = 2131624703;
	public static final int age_6_textView_xingtian_mingpan_professional = 2131624755;
	public static final int age_7_textView_xingtian_mingpan_graphic = 2131624705;
	public static final int age_7_textView_xingtian_mingpan_professional = 2131624757;
	public static final int age_8_textView_xingtian_mingpan_graphic = 2131624707;
	public static final int age_8_textView_xingtian_mingpan_professional = 2131624759;
	/**
	 * In each zhishu pair the progressBar has the lower value and the textView the next one up:
	 * aiqing is 2131624393 and 2131624394, and caiyun is 2131624397 and 2131624398.
	 */
	public static final int aiqing_zhishu_progressBar_answer = 2131624393;
	public static final int aiqing_zhishu_textView_answer = 2131624394;
	/**
	 * The alc_timepick values run from type 2131625929 through year, month, day and hour to minute
	 * 2131625934, one apart in that sequence. The declarations are listed alphabetically, so
	 * source order differs from value order.
	 */
	public static final int alc_timepick_day = 2131625932;
	public static final int alc_timepick_hour = 2131625933;
	public static final int alc_timepick_minute = 2131625934;
	public static final int alc_timepick_month = 2131625931;
	public static final int alc_timepick_type = 2131625929;
	public static final int alc_timepick_year = 2131625930;
	public static final int alertTitle = 2131624049;
	public static final int alipay_icon = 2131625139;
	/**
	 * The almanac_ constants span 2131624103, almanac_bottom_container, to 2131624169,
	 * almanac_yuncheng_dingzhi. The layout, title_textview and textview names for one topic
	 * usually take adjacent values: for example bazi layout 2131624133, title 2131624134 and
	 * textview 2131624135, or yi layout 2131624136, title 2131624137 and text 2131624138.
	 */
	public static final int almanac_bazi_layout = 2131624133;
	public static final int almanac_bazi_textview = 2131624135;
	public static final int almanac_bazi_title_textview = 2131624134;
	public static final int almanac_bottom_container = 2131624103;
	public static final int almanac_caishen_textview = 2131624131;
	public static final int almanac_caituview = 2131624160;
	public static final int almanac_caldenar_text = 2131624155;
	public static final int almanac_chong_animal_imageview = 2131624108;
	public static final int almanac_day1_image = 2131624163;
	public static final int almanac_day2_image = 2131624164;
	public static final int almanac_dizhi_textview = 2131624117;
	public static final int almanac_dizhi_wuxing_textview = 2131624122;
	public static final int almanac_english_month_text = 2131624156;
	public static final int almanac_fanwei_textview = 2131624128;
	public static final int almanac_festival_layout = 2131624161;
	public static final int almanac_guishen_textview = 2131624130;
	public static final int almanac_holiday_imageview = 2131624165;
	public static final int almanac_huangli_jishen = 2131624145;
	public static final int almanac_huangli_xiongshen_text = 2131624151;
	public static final int almanac_international_festival_text = 2131624162;
	public static final int almanac_ji_layout = 2131624152;
	public static final int almanac_ji_text = 2131624154;
	public static final int almanac_ji_title_textview = 2131624153;
	public static final int almanac_jianchu_textview = 2131624120;
	public static final int almanac_jieqi_festival_text = 2131624166;
	public static final int almanac_jishen_layout = 2131624143;
	public static final int almanac_jishen_textview = 2131624127;
	public static final int almanac_jishen_title_textview = 2131624144;
	public static final int almanac_jishenfangwei_layout = 2131624126;
	public static final int almanac_jiugongfeixing_layout = 2131624124;
	public static final int almanac_jiugongfeixingview = 2131624125;
	public static final int almanac_lunar_day = 2131624104;
	public static final int almanac_lunar_text = 2131624105;
	public static final int almanac_nayin_textview = 2131624118;
	public static final int almanac_nayin_wuxing_textview = 2131624123;
	public static final int almanac_select_date_btn = 2131624158;
	public static final int almanac_share_btn = 2131624157;
	public static final int almanac_shengmen_textview = 2131624132;
	public static final int almanac_shichen_jixiong_text = 2131624142;
	public static final int almanac_shichen_layout = 2131624139;
	public static final int almanac_shichen_text = 2131624141;
	public static final int almanac_shichen_title_textview = 2131624140;
	public static final int almanac_taishen_layout = 2131624146;
	public static final int almanac_taishen_textview = 2131624148;
	public static final int almanac_taishen_title_textview = 2131624147;
	public static final int almanac_tiangan_textview = 2131624116;
	public static final int almanac_tiangan_wuxing_textview = 2131624121;
	public static final int almanac_today_btn = 2131624159;
	public static final int almanac_traditional_festival_text = 2131624167;
	public static final int almanac_week = 2131624110;
	public static final int almanac_week_en = 2131624111;
	public static final int almanac_wuxingjianchu_layout = 2131624115;
	public static final int almanac_xingxiu_textview = 2131624119;
	public static final int almanac_xiongshen_layout = 2131624149;
	public static final int almanac_xiongshen_title_textview = 2131624150;
	public static final int almanac_xishen_textview = 2131624129;
	public static final int almanac_yi_layout = 2131624136;
	public static final int almanac_yi_text = 2131624138;
	public static final int almanac_yi_title_textview = 2131624137;
	public static final int almanac_yuncheng_dingzhi = 2131624169;
	public static final int almanac_yuncheng_huanli = 2131624168;
	public static final int almanac_zheng_animal_imageview = 2131624107;
	public static final int almanac_zhengchong_layout = 2131624106;
	public static final int almanac_zhengchong_textview = 2131624109;
	public static final int almanac_zhirixingshen_layout = 2131624112;
	public static final int almanac_zhirixingshen_textview = 2131624114;
	public static final int almanac_zhirixingshen_title_textview = 2131624113;
	/**
	 * always, auto, beginning, behind and both are short lowercase names with low values between
	 * 2131624005 and 2131624027. For example, always is 2131624014 and both is 2131624011. The
	 * adjust_height and adjust_width values 2131624009 and 2131624010 fall inside the same span.
	 */
	public static final int always = 2131624014;
	/**
	 * analysis_info_data_txt 2131626335 and analysis_info_scrollview 2131626361 are close to the
	 * add_person_ edit and button values at 2131626327 and 2131626331. The other analysis_ names
	 * sit at 2131626507 to 2131626510.
	 */
	public static final int analysis_info_data_txt = 2131626335;
	public static final int analysis_info_scrollview = 2131626361;
	public static final int analysis_info_titile_yindao_view = 2131626507;
	public static final int analysis_info_title_view = 2131626510;
	public static final int analysis_text_layout = 2131626509;
	public static final int app_introduction_textView_answer = 2131624383;
	public static final int assess_female_name = 2131624204;
	public static final int assess_male_name = 2131624201;
	public static final int auto = 2131624024;
	/**
	 * The baoku_ constants fall in two bands. The page parts run from baoku_icon_layout 2131624986
	 * to baoku_download_listview 2131624997, and the baoku_item_ entries run from 2131625150 to
	 * 2131625157.
	 */
	public static final int baoku_content = 2131624990;
	public static final int baoku_download_listview = 2131624997;
	public static final int baoku_icon = 2131624987;
	public static final int baoku_icon_layout = 2131624986;
	public static final int baoku_info_text = 2131624994;
	public static final int baoku_item_download_progress_text = 2131625156;
	public static final int baoku_item_download_progressbar = 2131625155;
	public static final int baoku_item_download_wait_text = 2131625153;
	public static final int baoku_item_install_btn = 2131625157;
	public static final int baoku_item_install_layout = 2131625151;
	public static final int baoku_item_message_text = 2131625152;
	public static final int baoku_item_progress_layout = 2131625154;
	public static final int baoku_item_title_text = 2131625150;
	public static final int baoku_operate_button = 2131624991;
	public static final int baoku_recommend = 2131624996;
	public static final int baoku_right_layout = 2131624988;
	public static final int baoku_scroe_image = 2131624993;
	public static final int baoku_scroe_text = 2131624992;
	public static final int baoku_shotscreen_container = 2131624995;
	public static final int baoku_title_text = 2131624989;
	/**
	 * The bazi_N constants spell the professional variant with xiantian and the graphic variant
	 * with xingtian, and references must copy each spelling exactly. Graphic values run 2131624656
	 * to 2131624659 and professional values 2131624721 to 2131624724, one step per index.
	 */
	public static final int bazi_1_textView_xiantian_mingpan_professional = 2131624721;
	public static final int bazi_1_textView_xingtian_mingpan_graphic = 2131624656;
	public static final int bazi_2_textView_xiantian_mingpan_professional = 2131624722;
	public static final int bazi_2_textView_xingtian_mingpan_graphic = 2131624657;
	public static final int bazi_3_textView_xiantian_mingpan_professional = 2131624723;
	public static final int bazi_3_textView_xingtian_mingpan_graphic = 2131624658;
	public static final int bazi_4_textView_xiantian_mingpan_professional = 2131624724;
	public static final int bazi_4_textView_xingtian_mingpan_graphic = 2131624659;
	public static final int bazi_mingjia_button_setting = 2131624610;
	public static final int bazi_mingyun_layout_main = 2131624575;
	public static final int bazi_xuetang_button_setting = 2131624609;
	/**
	 * bazihehun_share 2131624242 and bazihehun_add 2131624243 are adjacent, and the cezi loading
	 * and result layouts follow at 2131624249 and 2131624252.
	 */
	public static final int bazihehun_add = 2131624243;
	public static final int bazihehun_share = 2131624242;
	public static final int beginning = 2131624005;
	public static final int behind = 2131624027;
	public static final int benyue_yuncheng_layout_main = 2131624578;
	public static final int bookName_textView_bazi_xuetang_item = 2131624762;
	public static final int bookmark_icon = 2131625103;
	public static final int bookmark_title = 2131625104;
	public static final int bookmark_title_text = 2131625102;
	public static final int both = 2131624011;
	public static final int bottom = 2131623981;
	public static final int bottom_add_btn = 2131626391;
	public static final int bottom_drawer = 2131624102;
	public static final int bottom_market_btn = 2131626394;
	public static final int bottom_use_btn = 2131626393;
	public static final int bottom_ziwei_btn = 2131626392;
	/**
	 * The bt_ constants cluster between bt_close 2131626526 and bt_bengua_hugua_biangua
	 * 2131626545, near the top of the decimal range.
	 */
	public static final int bt_bengua_hugua_biangua = 2131626545;
	public static final int bt_close = 2131626526;
	public static final int bt_dadefu = 2131626533;
	public static final int bt_history = 2131626532;
	public static final int bt_introduction = 2131626534;
	public static final int bt_save = 2131626541;
	public static final int bt_to_yao = 2131626531;
	public static final int bt_zhanbu_jinji = 2131626544;
	/**
	 * The btn_, bt_ and button prefixes are separate families with unrelated values. For example,
	 * btn_back is 2131625009 while bt_close is 2131626526, so renaming a field must keep its exact
	 * prefix.
	 */
	public static final int btn_back = 2131625009;
	public static final int btn_cancel = 2131625997;
	/**
	 * btn_cesuan_sub_item_dakai and btn_cesuan_sub_item_jifen are 2131625258 and 2131625259, while
	 * cesuan_rclv and cesuan_button_main sit at 2131625205 and 2131624417. The cesuan prefix does
	 * not gather values together.
	 */
	public static final int btn_cesuan_sub_item_dakai = 2131625258;
	public static final int btn_cesuan_sub_item_jifen = 2131625259;
	public static final int btn_change_submit = 2131625109;
	public static final int btn_colse = 2131625976;
	public static final int btn_goNewlingji = 2131625977;
	public static final int btn_lingjiechu_lingji_main = 2131625023;
	public static final int btn_login_qq = 2131625017;
	public static final int btn_login_regis = 2131625013;
	public static final int btn_login_sina = 2131625019;
	public static final int btn_login_sumbit = 2131625014;
	public static final int btn_login_wechat = 2131625018;
	public static final int btn_mingli_lingji_main = 2131625022;
	public static final int btn_modify = 2131625062;
	public static final int btn_modify_change_pw = 2131625039;
	public static final int btn_modify_qq = 2131625038;
	public static final int btn_modify_sina = 2131625037;
	public static final int btn_namepair_sumbit = 2131625864;
	public static final int btn_ok = 2131625998;
	public static final int btn_regsi_colse = 2131625064;
	public static final int btn_regsi_register = 2131625004;
	public static final int btn_text = 2131626026;
	public static final int btn_wo_lingji_main = 2131625024;
	public static final int btn_yuncheng_lingji_main = 2131625021;
	/**
	 * button1_colse, btn_colse and btn_regsi_colse are three separate constants: 2131625220,
	 * 2131625976 and 2131625064. Each name is written as it stands here.
	 */
	public static final int button1_colse = 2131625220;
	public static final int buttonPanel = 2131624044;
	public static final int buy_btn = 2131624196;
	public static final int caiwei_textView_jinri_yuncheng = 2131624541;
	public static final int caiyun_fenxi_layout_main = 2131624573;
	public static final int caiyun_zhishu_progressBar_answer = 2131624397;
	public static final int caiyun_zhishu_textView_answer = 2131624398;
	public static final int cancel_action = 2131625905;
	public static final int catch_patch = 2131624082;
	/**
	 * center, center_horizontal and center_vertical are 2131623982 to 2131623984 in a row.
	 * clip_horizontal and clip_vertical follow the same pattern at 2131623998 and 2131623999.
	 */
	public static final int center = 2131623982;
	public static final int center_horizontal = 2131623983;
	public static final int center_layout = 2131625982;
	public static final int center_vertical = 2131623984;
	public static final int ceshi_28_questions_button_select = 2131625852;
	public static final int ceshi_93_questions_button_select = 2131625853;
	public static final int cesuan_button_main = 2131624417;
	public static final int cesuan_rclv = 2131625205;
	public static final int cezi_loading_layout = 2131624249;
	public static final int cezi_result_layout = 2131624252;
	public static final int change_view_button_xiantian_mingpan_graphic = 2131624650;
	public static final int change_view_button_xiantian_mingpan_professional = 2131624715;
	/**
	 * checkBox1, checkbox and the checkbox_ and checkb_ names are all distinct fields. checkBox1
	 * is 2131625975 and checkbox is 2131624058, though the two names differ only by case and
	 * suffix.
	 */
	public static final int checkBox1 = 2131625975;
	public static final int checkb_regis_showpassword = 2131625003;
	public static final int checkbox = 2131624058;
	public static final int checkbox_remember_account = 2131625012;
	public static final int checkbox_user_agreen = 2131625077;
	public static final int chronometer = 2131625911;
	public static final int circle = 2131623961;
	public static final int clean_message = 2131624086;
	public static final int clean_patch = 2131624085;
	public static final int clip_horizontal = 2131623998;
	public static final int clip_vertical = 2131623999;
	public static final int close = 2131624087;
	public static final int close_button = 2131625960;
	public static final int collapseActionView = 2131624015;
	/**
	 * Every name with the com_velviria_ prefix lies between 2131624257 and 2131624367. The online
	 * names run from 2131624262 to 2131624345, and the pay and prize names from 2131624346 to
	 * 2131624367.
	 */
	public static final int com_velviria_frame_container = 2131624257;
	public static final int com_velviria_frame_container_online = 2131624261;
	public static final int com_velviria_online_add_user_btn = 2131624333;
	public static final int com_velviria_online_bazi_jinpi = 2131624274;
	public static final int com_velviria_online_change_female_btn = 2131624285;
	public static final int com_velviria_online_change_male_btn = 2131624280;
	public static final int com_velviria_online_change_user_btn = 2131624341;
	public static final int com_velviria_online_female_bir_tv = 2131624267;
	public static final int com_velviria_online_female_birthday = 2131624288;
	public static final int com_velviria_online_female_gender = 2131624287;
	public static final int com_velviria_online_female_iv = 2131624284;
	public static final int com_velviria_online_female_name = 2131624286;
	public static final int com_velviria_online_female_name_et = 2131624266;
	public static final int com_velviria_online_female_name_tv = 2131624265;
	public static final int com_velviria_online_ganqing = 2131624277;
	public static final int com_velviria_online_header_banner = 2131624269;
	public static final int com_velviria_online_hehun_btn = 2131624268;
	public static final int com_velviria_online_item_empty_tip = 2131624294;
	public static final int com_velviria_online_item_fail_img = 2131624293;
	public static final int com_velviria_online_item_load_fail_lay = 2131624292;
	public static final int com_velviria_online_item_loading_ll = 2131624289;
	public static final int com_velviria_online_item_loading_progress_img = 2131624291;
	public static final int com_velviria_online_item_loading_progress_view = 2131624290;
	public static final int com_velviria_online_item_one_iv = 2131624295;
	public static final int com_velviria_online_item_one_text = 2131624297;
	public static final int com_velviria_online_item_one_title = 2131624296;
	public static final int com_velviria_online_item_three_iv1 = 2131624302;
	public static final int com_velviria_online_item_three_iv2 = 2131624304;
	/**
	 * The three-item slots do not order their parts alike. Slot 1 is lay1 2131624299, title1
	 * 2131624300, text1 2131624301 and iv1 2131624302. Slot 2 is lay2 2131624303, then iv2
	 * 2131624304, title2 2131624305 and text2 2131624306.
	 */
	public static final int com_velviria_online_item_three_iv3 = 2131624308;
	public static final int com_velviria_online_item_three_lay1 = 2131624299;
	public static final int com_velviria_online_item_three_lay2 = 2131624303;
	public static final int com_velviria_online_item_three_lay3 = 2131624307;
	public static final int com_velviria_online_item_three_text1 = 2131624301;
	public static final int com_velviria_online_item_three_text2 = 2131624306;
	public static final int com_velviria_online_item_three_text3 = 2131624310;
	public static final int com_velviria_online_item_three_title = 2131624298;
	public static final int com_velviria_online_item_three_title1 = 2131624300;
	public static final int com_velviria_online_item_three_title2 = 2131624305;
	public static final int com_velviria_online_item_three_title3 = 2131624309;
	public static final int com_velviria_online_item_two_iv1 = 2131624313;
	public static final int com_velviria_online_item_two_iv2 = 2131624317;
	public static final int com_velviria_online_item_two_lay1 = 2131624312;
	public static final int com_velviria_online_item_two_lay2 = 2131624316;
	public static final int com_velviria_online_item_two_text1 = 2131624315;
	public static final int com_velviria_online_item_two_text2 = 2131624319;
	public static final int com_velviria_online_item_two_title = 2131624311;
	public static final int com_velviria_online_item_two_title1 = 2131624314;
	public static final int com_velviria_online_item_two_title2 = 2131624318;
	public static final int com_velviria_online_male_bir_tv = 2131624264;
	public static final int com_velviria_online_male_birthday = 2131624283;
	public static final int com_velviria_online_male_gender = 2131624282;
	public static final int com_velviria_online_male_iv = 2131624279;
	public static final int com_velviria_online_male_name = 2131624281;
	public static final int com_velviria_online_male_name_et = 2131624263;
	public static final int com_velviria_online_male_name_tv = 2131624262;
	public static final int com_velviria_online_no_user_lay = 2131624332;
	public static final int com_velviria_online_no_user_tip_tv = 2131624322;
	public static final int com_velviria_online_qiuzhi = 2131624276;
	public static final int com_velviria_online_record_list_cus = 2131624271;
	public static final int com_velviria_online_user_bir_tv = 2131624338;
	public static final int com_velviria_online_user_birthday = 2131624344;
	public static final int com_velviria_online_user_gender = 2131624343;
	public static final int com_velviria_online_user_gender_female = 2131624337;
	public static final int com_velviria_online_user_gender_male = 2131624336;
	public static final int com_velviria_online_user_gender_rg = 2131624335;
	public static final int com_velviria_online_user_iv = 2131624340;
	public static final int com_velviria_online_user_lay = 2131624272;
	public static final int com_velviria_online_user_list = 2131624345;
	public static final int com_velviria_online_user_list_cus = 2131624270;
	public static final int com_velviria_online_user_look_btn = 2131624339;
	public static final int com_velviria_online_user_name = 2131624342;
	public static final int com_velviria_online_user_name_et = 2131624334;
	public static final int com_velviria_online_weilai = 2131624278;
	public static final int com_velviria_online_xingdongbaobao = 2131624275;
	public static final int com_velviria_online_yunshi = 2131624273;
	/**
	 * For each yunshi metric the _tv constant is one below its _pb: work 2131624323 and
	 * 2131624324, love 2131624325 and 2131624326, caiyun 2131624327 and 2131624328, and health
	 * 2131624329 and 2131624330.
	 */
	public static final int com_velviria_online_yunshi_caiyun_pb = 2131624328;
	public static final int com_velviria_online_yunshi_caiyun_tv = 2131624327;
	public static final int com_velviria_online_yunshi_health_pb = 2131624330;
	public static final int com_velviria_online_yunshi_health_tv = 2131624329;
	public static final int com_velviria_online_yunshi_ll = 2131624320;
	public static final int com_velviria_online_yunshi_love_pb = 2131624326;
	public static final int com_velviria_online_yunshi_love_tv = 2131624325;
	public static final int com_velviria_online_yunshi_more = 2131624331;
	public static final int com_velviria_online_yunshi_user_name_tv = 2131624321;
	public static final int com_velviria_online_yunshi_work_pb = 2131624324;
	public static final int com_velviria_online_yunshi_work_tv = 2131624323;
	/**
	 * The pay names cover 2131624346 to 2131624367. The pro_ title and value names mostly
	 * alternate: pro_name_title 2131624347 then pro_name 2131624348, and pro_num_title 2131624349
	 * then pro_num 2131624350. pro_origin_money at 2131624353 sits between pro_money_title and
	 * pro_money.
	 */
	public static final int com_velviria_pay_button = 2131624360;
	public static final int com_velviria_pay_button_retry = 2131624361;
	public static final int com_velviria_pay_choice_listview = 2131624359;
	public static final int com_velviria_pay_load_layout = 2131624355;
	public static final int com_velviria_pay_mode_description = 2131624366;
	public static final int com_velviria_pay_mode_icon_img = 2131624363;
	public static final int com_velviria_pay_mode_name = 2131624364;
	public static final int com_velviria_pay_mode_rbtn = 2131624367;
	public static final int com_velviria_pay_mode_recommend = 2131624365;
	public static final int com_velviria_pay_one_layout = 2131624362;
	public static final int com_velviria_pay_price_layout = 2131624351;
	public static final int com_velviria_pay_pro_detail = 2131624346;
	public static final int com_velviria_pay_pro_money = 2131624354;
	public static final int com_velviria_pay_pro_money_title = 2131624352;
	public static final int com_velviria_pay_pro_name = 2131624348;
	public static final int com_velviria_pay_pro_name_title = 2131624347;
	public static final int com_velviria_pay_pro_num = 2131624350;
	public static final int com_velviria_pay_pro_num_title = 2131624349;
	public static final int com_velviria_pay_pro_origin_money = 2131624353;
	public static final int com_velviria_pay_suc_layout = 2131624356;
	public static final int com_velviria_pay_suc_pro_name = 2131624357;
	public static final int com_velviria_prize_button = 2131624358;
	/**
	 * commuintyListView1 and the community_ names are separate spellings. commuintyListView1 is
	 * 2131625132, while the community_ names listed below run from 2131625115 to 2131625126.
	 */
	public static final int commuintyListView1 = 2131625132;
	public static final int communication_bottom_bar = 2131624411;
	public static final int community_btn_topic_item_play = 2131625117;
	public static final int community_btn_topic_item_submit = 2131625125;
	public static final int community_edit_topic_item_comments = 2131625124;
	public static final int community_image_head = 2131625126;
	public static final int community_image_topic_head = 2131625115;


	/**
	 * From here on values are written in hexadecimal but share the decimal range above: 0x7f0e065b
	 * is 2131623936 plus 1627, or 2131625563. A hex literal starting with 0x7f stays below
	 * Integer.MAX_VALUE, 0x7fffffff, and is positive. A literal of 0x80000000 or higher would be
	 * read as a negative int.
	 */
	public static final int lingji_score_tips_title=0x7f0e065b;
	/**
	 * The tips texts are not consecutive: text5 is 0x660, text6 is 0x661 and text7 is 0x664. The
	 * suffix number therefore cannot be turned into a value by adding a fixed offset.
	 */
	public static final int lingji_score_tips_text5=0x7f0e0660;
	public static final int lingji_score_tips_text6=0x7f0e0661;
	public static final int lingji_score_tips_text7=0x7f0e0664;


	/**
	 * The ten lingji_setting_ constants take the unbroken run 0x7f0e0666 to 0x7f0e066f, one value
	 * per field in declaration order.
	 */
	public static final int lingji_setting_notifi=0x7f0e0666;
	public static final int lingji_setting_jieri_iv=0x7f0e0667;
	public static final int lingji_setting_aboutlingji_tv=0x7f0e0668;
	public static final int lingji_setting_fans_tv=0x7f0e0669;
	public static final int lingji_setting_join_tv=0x7f0e066a;
	public static final int lingji_setting_jifen_tv=0x7f0e066b;
	public static final int lingji_setting_clientservice_tv=0x7f0e066c;
	public static final int lingji_setting_feedback_tv=0x7f0e066d;
	public static final int lingji_setting_share_tv=0x7f0e066e;
	public static final int lingji_setting_evaluate_tv=0x7f0e066f;




	public static final int lingji_share_icon=0x7f0e056d;
	public static final int lingji_top_title=0x7f0e056e;
	/**
	 * The two viewpager constants are far apart, at 0x7f0e0445 and 0x7f0e049a.
	 * lingji_subject_title, 0x674, is one below lingji_subject_list, 0x675, even though it is
	 * declared after it.
	 */
	public static final int lingji_tab_double_viewpager=0x7f0e0445;
	public static final int lingji_tab_common_viewpager=0x7f0e049a;
	public static final int lingji_subject_list=0x7f0e0675;
	public static final int lingji_subject_title=0x7f0e0674;
	public static final int lingji_time=0x7f0e0766;

	/**
	 * lingji_tenyear_cancel and lingji_tenyear_go are 0x676 and 0x677, just above the subject
	 * pair. The unbind dialog content and ok constants follow at 0x679 and 0x67a.
	 */
	public static final int lingji_tenyear_cancel=0x7f0e0676;
	public static final int lingji_tenyear_go=0x7f0e0677;


	public static final int lingji_unbind_dialog_content=0x7f0e0679;
	public static final int lingji_unbind_dialog_ok=0x7f0e067a;

	/**
	 * The sex radio group lingji_user_sex_rg, 0x55d, is one below its male button 0x55e and two
	 * below the female button 0x55f. The brithday text and the ok button continue the run at 0x560
	 * and 0x561.
	 */
	public static final int lingji_user_female_rb=0x7f0e055f;
	public static final int lingji_user_sex_rg=0x7f0e055d;
	public static final int lingji_user_male_rb=0x7f0e055e;

	public static final int lingji_user_ok_btn=0x7f0e0561;

	/**
	 * lingji_user_score_iv 0x5ca and lingji_user_score_tv 0x4d7 share a stem but lie 243 apart,
	 * since 1482 minus 1239 is 243. lingji_user_name, 0x4d6, sits directly below the score text.
	 */
	public static final int lingji_user_score_iv=0x7f0e05ca;

	public static final int lingji_user_score_tv=0x7f0e04d7;

	public static final int lingji_user_heart_iv=0x7f0e05cd;
	public static final int lingji_user_brithday_tv=0x7f0e0560;

	/**
	 * lingji_userInfo_listView, with a capital I, and the lingji_userinfo_ names are distinct
	 * identifiers. The listView is 0x6f2, while the userinfo names from icon_layout to modifyPW
	 * occupy 0x6af to 0x6c3.
	 */
	public static final int lingji_userInfo_listView=0x7f0e06f2;
	/**
	 * dialog_rb1 and rb2 sit at 0x296 and 0x297, right after lingji_userinfo_sex_rg at 0x295. rb3
	 * to rb8 jump to 0x546 through 0x54b, following lovedialog_rb1 to rb4 at 0x542 to 0x545. Code
	 * that derives a button id from its index would therefore need two separate bases.
	 */
	public static final int lingji_userinfo_dialog_rb1=0x7f0e0296;
	public static final int lingji_userinfo_dialog_rb2=0x7f0e0297;
	public static final int lingji_userinfo_dialog_rb3=0x7f0e0546;
	public static final int lingji_userinfo_dialog_rb4=0x7f0e0547;
	public static final int lingji_userinfo_dialog_rb5=0x7f0e0548;
	public static final int lingji_userinfo_dialog_rb6=0x7f0e0549;
	public static final int lingji_userinfo_dialog_rb7=0x7f0e054a;
	public static final int lingji_userinfo_dialog_rb8=0x7f0e054b;

	/**
	 * Email and phone each have a layout, a value and an unbind entry in one run: email_layout
	 * 0x6bd, email 0x6be and email_unbind 0x6bf, then phone_layout 0x6c0, phone 0x6c1 and
	 * phone_unbind 0x6c2.
	 */
	public static final int lingji_userinfo_email=0x7f0e06be;
	public static final int lingji_userinfo_email_unbind=0x7f0e06bf;
	public static final int lingji_userinfo_email_layout=0x7f0e06bd;
	public static final int lingji_userinfo_date=0x7f0e06b5;
	public static final int lingji_userinfo_icon=0x7f0e06b0;
	public static final int lingji_userinfo_icon_layout=0x7f0e06af;
	public static final int lingji_userinfo_id=0x7f0e06b4;
	public static final int lingji_userinfo_marriage=0x7f0e06bc;
	public static final int lingji_userinfo_marriage_layout=0x7f0e06bb;
	public static final int lingji_userinfo_name=0x7f0e06b2;
	public static final int lingji_userinfo_name_layout=0x7f0e06b1;
	public static final int lingji_userinfo_phone=0x7f0e06c1;
	public static final int lingji_userinfo_phone_layout=0x7f0e06c0;
	public static final int lingji_userinfo_phone_unbind=0x7f0e06c2;
	public static final int lingji_userinfo_sex=0x7f0e06b8;
	public static final int lingji_userinfo_sex_layout=0x7f0e06b6;
	public static final int lingji_userinfo_work=0x7f0e06ba;
	public static final int lingji_userinfo_work_layout=0x7f0e06b9;
	/**
	 * modifyPW, 0x6c3, continues the email and phone run. logout at 0x566 and the already_layout
	 * and unbind names at 0x4c7 and 0x4c8 sit in other bands.
	 */
	public static final int lingji_userinfo_modifyPW=0x7f0e06c3;
	public static final int lingji_userinfo_logout=0x7f0e0566;
	public static final int lingji_userinfo_already_layout=0x7f0e04c7;
	public static final int lingji_userinfo_userid=0x7f0e06b3;
	public static final int lingji_userinfo_lovedialog_rb1=0x7f0e0542;
	public static final int lingji_userinfo_lovedialog_rb2=0x7f0e0543;
	public static final int lingji_userinfo_lovedialog_rb3=0x7f0e0544;
	public static final int lingji_userinfo_lovedialog_rb4=0x7f0e0545;
	public static final int lingji_userinfo_sex_rg=0x7f0e0295;
	public static final int lingji_userinfo_unbind=0x7f0e04c8;
	/**
	 * The usermessage entries run title 0x6c4, text 0x6c5, cancel 0x6c6 and sure 0x6c7, directly
	 * after modifyPW, even though title is declared last.
	 */
	public static final int lingji_usermessage_cancel=0x7f0e06c6;
	public static final int lingji_usermessage_sure=0x7f0e06c7;
	public static final int lingji_usermessage_text=0x7f0e06c5;

	public static final int lingji_usermessage_title=0x7f0e06c4;
	public static final int lingji_user_name=0x7f0e04d6;
	public static final int lingji_user_yuncheng_listview=0x7f0e047f;
	/**
	 * In the bazi vip group every Title constant is one below its Text partner: fangweiTitle 0x6cc
	 * and fangweiText 0x6cd, xiantianTitle 0x6ce and xiantianText 0x6cf, and so on up to
	 * jiankangTitle 0x6e4 and jiankangText 0x6e5. The fields list Text before Title, which does
	 * not change the values.
	 */
	public static final int lingji_vip_bazi_caiyun_fangweiText=0x7f0e06cd;
	public static final int lingji_vip_bazi_caiyun_fangweiTitle=0x7f0e06cc;

	public static final int lingji_vip_bazi_caiyun_liunianText=0x7f0e06d1;
	public static final int lingji_vip_bazi_caiyun_liunianTitle=0x7f0e06d0;
	public static final int lingji_vip_bazi_caiyun_xiantianText=0x7f0e06cf;
	public static final int lingji_vip_bazi_caiyun_xiantianTitle=0x7f0e06ce;
	public static final int lingji_vip_bazi_caiyun_zhuyiText=0x7f0e06d3;
	public static final int lingji_vip_bazi_caiyun_zhuyiTitle=0x7f0e06d2;
	public static final int lingji_vip_bazi_career_fangxiangText=0x7f0e06d9;
	public static final int lingji_vip_bazi_career_fangxiangTitle=0x7f0e06d8;
	public static final int lingji_vip_bazi_career_wuxingText=0x7f0e06d7;
	public static final int lingji_vip_bazi_career_wuxingTitle=0x7f0e06d6;
	public static final int lingji_vip_bazi_career_xiyongshenText=0x7f0e06d5;
	public static final int lingji_vip_bazi_career_xiyongshenTitle=0x7f0e06d4;
	public static final int lingji_vip_bazi_career_yunshiText=0x7f0e06db;
	public static final int lingji_vip_bazi_career_yunshiTitle=0x7f0e06da;
	public static final int lingji_vip_bazi_hunyin_aiqingText=0x7f0e06dd;
	public static final int lingji_vip_bazi_hunyin_aiqingTitle=0x7f0e06dc;
	public static final int lingji_vip_bazi_hunyin_hunpeiText=0x7f0e06e1;
	public static final int lingji_vip_bazi_hunyin_hunpeiTitle=0x7f0e06e0;
	public static final int lingji_vip_bazi_hunyin_jianyiText=0x7f0e06e3;
	public static final int lingji_vip_bazi_hunyin_jianyiTitle=0x7f0e06e2;
	public static final int lingji_vip_bazi_hunyin_taohuaText=0x7f0e06df;
	public static final int lingji_vip_bazi_hunyin_taohuaTitle=0x7f0e06de;
	public static final int lingji_vip_bazi_jiankangText=0x7f0e06e5;
	public static final int lingji_vip_bazi_jiankangTitle=0x7f0e06e4;


	/**
	 * The three vip layouts are xingming 0x6e9, bazi 0x6ea and ziwei 0x6eb. The values are
	 * consecutive but declared in a different order.
	 */
	public static final int lingji_vip_bazi_layout=0x7f0e06ea;
	/**
	 * Each vip section pairs a tab_main with a viewpaper_main one higher: bazi 0x6c8 and 0x6c9,
	 * xingming 0x6f3 and 0x6f4, and ziwei 0x6fd and 0x6fe.
	 */
	public static final int lingji_vip_bazi_tab_main=0x7f0e06c8;
	public static final int lingji_vip_bazi_viewpaper_main=0x7f0e06c9;
	/**
	 * lingji_vip_listview is 0x6e6, and its item title and item text follow at 0x6e7 and 0x6e8,
	 * with title again before text.
	 */
	public static final int lingji_vip_listview=0x7f0e06e6;
	public static final int lingji_vip_listview_item_text=0x7f0e06e8;
	public static final int lingji_vip_listview_item_title=0x7f0e06e7;
	public static final int lingji_vip_scollview=0x7f0e06ca;
	/**
	 * userName_editText 0x6f0 and userBirthday_button 0x6f1 are adjacent, and
	 * lingji_userInfo_listView 0x6f2 comes right after them.
	 */
	public static final int lingji_vip_userBirthday_button=0x7f0e06f1;
	public static final int lingji_vip_userName_editText=0x7f0e06f0;
	/**
	 * The xingming vip pairs keep the Title-below-Text pattern: zhuangkuang 0x6f5 and 0x6f6,
	 * fengxi 0x6f7 and 0x6f8, hunyin 0x6f9 and 0x6fa, and shiye 0x6fb and 0x6fc.
	 */
	public static final int lingji_vip_xingming_caiyun_fengxiText=0x7f0e06f8;
	public static final int lingji_vip_xingming_caiyun_fengxiTitle=0x7f0e06f7;
	public static final int lingji_vip_xingming_caiyun_zhuangkuangText=0x7f0e06f6;
	public static final int lingji_vip_xingming_caiyun_zhuangkuangTitle=0x7f0e06f5;
	public static final int lingji_vip_xingming_hunyinText=0x7f0e06fa;
	public static final int lingji_vip_xingming_hunyinTitle=0x7f0e06f9;
	public static final int lingji_vip_xingming_layout=0x7f0e06e9;
	public static final int lingji_vip_xingming_shiyeText=0x7f0e06fc;
	public static final int lingji_vip_xingming_shiyeTitle=0x7f0e06fb;
	public static final int lingji_vip_xingming_tab_main=0x7f0e06f3;
	public static final int lingji_vip_xingming_viewpaper_main=0x7f0e06f4;
	/**
	 * The ziwei vip group has three topics with three pairs each, from caiyun zhuangkuangTitle
	 * 0x6ff to shiye fenxiText 0x710. In every topic the values go zhuangkuang, then fuxing, then
	 * fenxi, each Title one below its Text, although the fields list fenxi first.
	 */
	public static final int lingji_vip_ziwei_caiyun_fenxiText=0x7f0e0704;
	public static final int lingji_vip_ziwei_caiyun_fenxiTitle=0x7f0e0703;
	public static final int lingji_vip_ziwei_caiyun_fuxingText=0x7f0e0702;
	public static final int lingji_vip_ziwei_caiyun_fuxingTitle=0x7f0e0701;
	public static final int lingji_vip_ziwei_caiyun_zhuangkuangText=0x7f0e0700;
	public static final int lingji_vip_ziwei_caiyun_zhuangkuangTitle=0x7f0e06ff;
	public static final int lingji_vip_ziwei_hunyin_fenxiText=0x7f0e070a;
	public static final int lingji_vip_ziwei_hunyin_fenxiTitle=0x7f0e0709;
	public static final int lingji_vip_ziwei_hunyin_fuxingText=0x7f0e0708;
	public static final int lingji_vip_ziwei_hunyin_fuxingTitle=0x7f0e0707;
	public static final int lingji_vip_ziwei_hunyin_zhuangkuangText=0x7f0e0706;
	public static final int lingji_vip_ziwei_hunyin_zhuangkuangTitle=0x7f0e0705;
	public static final int lingji_vip_ziwei_layout=0x7f0e06eb;
	public static final int lingji_vip_ziwei_shiye_fenxiText=0x7f0e0710;
	public static final int lingji_vip_ziwei_shiye_fenxiTitle=0x7f0e070f;
	public static final int lingji_vip_ziwei_shiye_fuxingText=0x7f0e070e;
	public static final int lingji_vip_ziwei_shiye_fuxingTitle=0x7f0e070d;
	public static final int lingji_vip_ziwei_shiye_zhuangkuangText=0x7f0e070c;
	public static final int lingji_vip_ziwei_shiye_zhuangkuangTitle=0x7f0e070b;
	public static final int lingji_vip_ziwei_tab_main=0x7f0e06fd;
	public static final int lingji_vip_ziwei_viewpaper_main=0x7f0e06fe;

	/**
	 * lingji_web_back 0x56b and lingji_web_close 0x56c are adjacent. They are followed by
	 * lingji_share_icon 0x56d and lingji_top_title 0x56e, which are declared earlier.
	 */
	public static final int lingji_web_back=0x7f0e056b;
	public static final int lingji_web_close=0x7f0e056c;
	public static final int lingji_wel_imgs=0x7f0e0712;
	/**
	 * The xingzuo luck entries step by 2 rather than 1: luck 0x3ee, food 0x3f0, drink 0x3f2 and
	 * dress 0x3f4.
	 */
	public static final int lingji_xingzuo_luck=0x7f0e03ee;
	public static final int lingji_xingzuo_luck_dress=0x7f0e03f4;
	public static final int lingji_xingzuo_luck_drink=0x7f0e03f2;

	public static final int lingji_xingzuo_luck_food=0x7f0e03f0;
	public static final int lingji_xingzuo_name=0x7f0e03d7;
	/**
	 * The yuncheng almanac texts run day1 0x727, day 0x728, yi 0x729 and ji 0x72a. The close icon
	 * and the login button sit just below, at 0x725 and 0x726.
	 */
	public static final int lingji_yuncheng_almanac_day1_text=0x7f0e0727;
	public static final int lingji_yuncheng_almanac_day_text=0x7f0e0728;
	public static final int lingji_yuncheng_almanac_ji_text=0x7f0e072a;
	public static final int lingji_yuncheng_almanac_yi_text=0x7f0e0729;
	public static final int lingji_yuncheng_close_iv=0x7f0e0725;
	/**
	 * The four daxian constants take 0x745 to 0x748 in declaration order: image, name, qifuday,
	 * work.
	 */
	public static final int lingji_yuncheng_daxian_image=0x7f0e0745;
	public static final int lingji_yuncheng_daxian_name=0x7f0e0746;
	public static final int lingji_yuncheng_daxian_qifuday=0x7f0e0747;
	public static final int lingji_yuncheng_daxian_work=0x7f0e0748;
	public static final int lingji_yuncheng_detail_text=0x7f0e0737;
	/**
	 * example_image1, 0x75e, is higher than example_image2, 0x75b, and example_username, 0x75c,
	 * lies between them. The suffix numbers again say nothing about value order.
	 */
	public static final int lingji_yuncheng_example_image1=0x7f0e075e;
	public static final int lingji_yuncheng_example_image2=0x7f0e075b;
	public static final int lingji_yuncheng_example_username=0x7f0e075c;
	public static final int lingji_yuncheng_hdx_detail_text=0x7f0e0741;
	public static final int lingji_yuncheng_hdx_layout=0x7f0e0738;
	/**
	 * In both lingqian groups the poemcontent suffix counts up while the value counts down. hdx
	 * poemcontent1 is 0x73d and hdx poemcontent4 is 0x73a; the plain group goes from 0x733 for
	 * poemcontent1 to 0x730 for poemcontent4. Code that builds these ids from an index would have
	 * to subtract, not add.
	 */
	public static final int lingji_yuncheng_hdx_lingqian_poem_jixiong=0x7f0e073f;
	public static final int lingji_yuncheng_hdx_lingqian_poemcontent1=0x7f0e073d;
	public static final int lingji_yuncheng_hdx_lingqian_poemcontent2=0x7f0e073c;
	public static final int lingji_yuncheng_hdx_lingqian_poemcontent3=0x7f0e073b;
	public static final int lingji_yuncheng_hdx_lingqian_poemcontent4=0x7f0e073a;
	public static final int lingji_yuncheng_hdx_lingqian_poemtitle=0x7f0e073e;
	public static final int lingji_yuncheng_hdx_lingqian_title=0x7f0e0740;
	public static final int lingji_yuncheng_hdx_title=0x7f0e0739;
	public static final int lingji_yuncheng_lingqian_layout=0x7f0e072e;
	public static final int lingji_yuncheng_lingqian_poem_jixiong=0x7f0e0735;
	public static final int lingji_yuncheng_lingqian_poemcontent1=0x7f0e0733;
	public static final int lingji_yuncheng_lingqian_poemcontent2=0x7f0e0732;
	public static final int lingji_yuncheng_lingqian_poemcontent3=0x7f0e0731;
	public static final int lingji_yuncheng_lingqian_poemcontent4=0x7f0e0730;


	/**
	 * Each hdx constant equals its plain counterpart plus 10 (0xa). For example,
	 * lingqian_poemtitle 0x734 pairs with hdx 0x73e, lingqian_layout 0x72e with hdx_layout 0x738,
	 * and detail_text 0x737 with hdx_detail_text 0x741.
	 */
	public static final int lingji_yuncheng_lingqian_poemtitle=0x7f0e0734;
	public static final int lingji_yuncheng_lingqian_title=0x7f0e0736;
	public static final int lingji_yuncheng_login=0x7f0e06ae;
	public static final int lingji_yuncheng_login_btn=0x7f0e0726;
	public static final int lingji_yuncheng_newyear_noti_img=0x7f0e0744;
	public static final int lingji_yuncheng_newyear_noti_text=0x7f0e0743;
	public static final int lingji_yuncheng_prize_entry=0x7f0e075f;
	public static final int lingji_yuncheng_qifu_yindao=0x7f0e0764;
	public static final int lingji_yuncheng_qifutai_title=0x7f0e072b;
	public static final int lingji_yuncheng_recycler_view=0x7f0e04fe;
	/**
	 * The score row interleaves items and buttons: layout 0x749, item1 0x74a, btn1 0x74b, item2
	 * 0x74c, btn2 0x74d.
	 */
	public static final int lingji_yuncheng_score_btn1=0x7f0e074b;
	public static final int lingji_yuncheng_score_btn2=0x7f0e074d;
	public static final int lingji_yuncheng_score_item1=0x7f0e074a;
	public static final int lingji_yuncheng_score_item2=0x7f0e074c;
	public static final int lingji_yuncheng_score_layout=0x7f0e0749;
	public static final int lingji_yuncheng_title=0x7f0e072f;
	/**
	 * The xingzuo entries run title 0x74e, then lingji_yunshi_xingzuo_name 0x74f (declared further
	 * down), then person 0x750 through money 0x754. The yiqiwen names carry on from 0x755 to
	 * 0x75a.
	 */
	public static final int lingji_yuncheng_xingzuo_title=0x7f0e074e;
	public static final int lingji_yuncheng_xingzuo_person=0x7f0e0750;
	public static final int lingji_yuncheng_xingzuo_zongti=0x7f0e0751;
	public static final int lingji_yuncheng_xingzuo_love=0x7f0e0752;
	public static final int lingji_yuncheng_xingzuo_work=0x7f0e0753;
	public static final int lingji_yuncheng_xingzuo_money=0x7f0e0754;
	public static final int lingji_yuncheng_yiqiwen_root=0x7f0e0755;
	public static final int lingji_yuncheng_yiqiwen_title=0x7f0e0756;
	public static final int lingji_yuncheng_yiqiwen_image=0x7f0e0757;
	public static final int lingji_yuncheng_yiqiwen_name=0x7f0e0758;
	public static final int lingji_yuncheng_yiqiwen_des1=0x7f0e0759;
	public static final int lingji_yuncheng_yiqiwen_des2=0x7f0e075a;
	/**
	 * The yunshi progress constants are synthesize 0x760, love 0x761, caifu 0x762 and work 0x763,
	 * so caifu is below work even though work is declared first. zhengti_progress stands apart at
	 * 0x75d.
	 */
	public static final int lingji_yuncheng_zhengti_progress=0x7f0e075d;
	public static final int lingji_yunshi_synthesize_progress=0x7f0e0760;
	public static final int lingji_yunshi_love_progress=0x7f0e0761;
	public static final int lingji_yunshi_work_progress=0x7f0e0763;
	public static final int lingji_yunshi_caifu_progress=0x7f0e0762;
	/**
	 * backgound, headimage, headimage_example, user_name and user_date are consecutive from 0x415
	 * to 0x419. lingji_yunshi_main, 0x69a, sits in a different band next to
	 * lingji_yushi_dizhi_scrollview at 0x699.
	 */
	public static final int lingji_yunshi_backgound=0x7f0e0415;
	public static final int lingji_yunshi_main=0x7f0e069a;
	public static final int lingji_yunshi_headimage=0x7f0e0416;
	public static final int lingji_yunshi_headimage_example=0x7f0e0417;
	public static final int lingji_yunshi_user_name=0x7f0e0418;
	public static final int lingji_yunshi_user_date=0x7f0e0419;
	public static final int lingji_yunshi_xingzuo_name=0x7f0e074f;
	public static final int lingji_yunshi_zhanyan=0x7f0e06a3;
	public static final int lingji_yunshi_shichen_title=0x7f0e06a5;
	public static final int lingji_yunshi_score=0x7f0e06a6;
	public static final int lingji_yushi_dizhi_scrollview=0x7f0e0699;

	/**
	 * lingji_yunshiu_jixiong, 0x6a7, and lingji_yunshiu_chart, 0x6ad, bracket chart_subject 0x6a8
	 * and subject1 to subject4 at 0x6a9 to 0x6ac. The yunshiu prefix differs from the yunshi
	 * prefix beside it and must be written as it stands.
	 */
	public static final int lingji_yunshiu_jixiong=0x7f0e06a7;
	public static final int lingji_yunshiu_chart=0x7f0e06ad;

	public static final int lingji_yunshi_chart_subject=0x7f0e06a8;

	public static final int lingji_yunshi_subject1=0x7f0e06a9;

	public static final int lingji_yunshi_subject2=0x7f0e06aa;
	public static final int lingji_yunshi_subject3=0x7f0e06ab;
	public static final int lingji_yunshi_subject4=0x7f0e06ac;
	/**
	 * liunian_yunshi_dot, 0x284, and lingjiechu_wang_button_setting, 0x2a3, sit in low bands that
	 * are unrelated to the liunian_ names at 0x9bb and above.
	 */
	public static final int liunian_yunshi_dot=0x7f0e0284;
	public static final int lingjiechu_wang_button_setting=0x7f0e02a3;

	/**
	 * The six liuyue_yuncheng texts run 0x273 to 0x278 in declaration order, directly after
	 * liuyue_change_month_btn at 0x272.
	 */
	public static final int liuyue_yuncheng_jianshu=0x7f0e0273;
	public static final int liuyue_yuncheng_zongti=0x7f0e0274;
	public static final int liuyue_yuncheng_caiyun=0x7f0e0275;
	public static final int liuyue_yuncheng_ganqing=0x7f0e0276;
	public static final int liuyue_yuncheng_zhangbei=0x7f0e0277;
	public static final int liuyue_yuncheng_jianshu_zinv=0x7f0e0278;
	
	public static final int liuyue_change_month_btn=0x7f0e0272;
	
	/**
	 * The liuyue dialog constants fill 0x26c to 0x271: grid view 0x26c, close 0x26d, item_ll
	 * 0x26e, item_nongligongli 0x26f, nongli_yuefen 0x270 and duiying_yangli 0x271. Together with
	 * the fields above, the liuyue values cover 0x26c to 0x278 without a gap.
	 */
	public static final int liuyue_dialog_item_nongligongli=0x7f0e026f;
	public static final int liuyue_nongli_yuefen=0x7f0e0270;
	public static final int liuyue_nongli_duiying_yangli=0x7f0e0271;
	public static final int liuyue_dia_grid_view=0x7f0e026c;
	public static final int liuyue_dia_close=0x7f0e026d;
	public static final int liuyue_dialog_item_ll=0x7f0e026e;
	/**
	 * liuyue_current_time_limit, 0x977, and liuyue_contain, 0x969, lie outside the 0x9c9 to 0x9ea
	 * block that holds the other liuyue_ names declared here.
	 */
	public static final int liuyue_current_time_limit=0x7f0e0977;
	public static final int liuyue_detail_content1=0x7f0e09d1;
	public static final int liuyue_content_yunshi=0x7f0e09d2;
	public static final int liuyue_detail_content2=0x7f0e09d3;
	public static final int liuyue_content_yingxiang=0x7f0e09d4;
	public static final int liuyue_paid_record_list=0x7f0e09d8;
	public static final int liuyue_pay_person_info=0x7f0e09d9;
	/**
	 * Each pay option has a lay, then a date, a money and a cheBox value in a row. One month is
	 * lay 0x9da, date 0x9dd, money 0x9de and cheBox 0x9df, with one_month_index_text at 0x9dc.
	 * Three months is lay 0x9e0, date 0x9e2, money 0x9e3 and cheBox 0x9e4. Six months is lay
	 * 0x9e5, date 0x9e7, money 0x9e8 and cheBox 0x9e9, and liuyue_pay_btn follows at 0x9ea.
	 */
	public static final int liuyue_pay_one_month_lay=0x7f0e09da;

	public static final int liuyue_pay_three_month_date=0x7f0e09e2;
	public static final int liuyue_pay_three_month_money=0x7f0e09e3;
	public static final int liuyue_pay_three_month_cheBox=0x7f0e09e4;

	public static final int liuyue_pay_six_month_cheBox=0x7f0e09e9;
	public static final int liuyue_container_layout=0x7f0e09d6;
	public static final int liuyue_button_layout=0x7f0e09c9;
	public static final int liuyue_one_month_index_text=0x7f0e09dc;
	public static final int liuyue_pay_six_month_lay=0x7f0e09e5;
	public static final int liuyue_pay_six_month_date=0x7f0e09e7;
	public static final int liuyue_pay_six_month_money=0x7f0e09e8;
	public static final int liuyue_contain=0x7f0e0969;
	/**
	 * liuyue vhscrollview 0x9d5, container_layout 0x9d6 and view 0x9d7 form one consecutive trio.
	 * The liunian_ names have the same trio at 0x9c6, 0x9c7 and 0x9c8.
	 */
	public static final int liuyue_vhscrollview=0x7f0e09d5;
	public static final int liuyue_view=0x7f0e09d7;
	public static final int liuyue_pay_three_month_lay=0x7f0e09e0;
	public static final int liuyue_pay_btn=0x7f0e09ea;
	public static final int liuyue_pay_one_month_money=0x7f0e09de;
	public static final int liuyue_pay_one_month_date=0x7f0e09dd;



	public static final int liuyue_pay_one_month_cheBox=0x7f0e09df;



	/**
	 * ll_name, 0x288, starts a run of main_bottom names: example_text 0x289, name_text 0x28a,
	 * gender_icon_img 0x28b, main_bottom__gongli_text 0x28c and change_user_btn 0x28d.
	 */
	public static final int ll_name=0x7f0e0288;
	public static final int main_bottom_example_text=0x7f0e0289;
	public static final int main_bottom_name_text=0x7f0e028a;
	public static final int main_bottom_gender_icon_img=0x7f0e028b;



	/**
	 * main_bottom__gongli_text has two underscores after bottom, and any reference must keep both,
	 * since a single-underscore form is a different identifier.
	 */
	public static final int main_bottom__gongli_text=0x7f0e028c;
	public static final int main_bottom_change_user_btn=0x7f0e028d;
	public static final int ll_name_sex=0x7f0e0350;








	/**
	 * lv_fragment_content_list, 0x1ef, and lv_content_list, 0x22d, are separate fields with
	 * different values. ll_tap, 0x413, and ll_name_sex, 0x350, are likewise unrelated to ll_name.
	 */
	public static final int lv_fragment_content_list=0x7f0e01ef;

	public static final int lv_content_list=0x7f0e022d;
	public static final int ll_tap=0x7f0e0413;

	/**
	 * ll_gua_main 0xa1f and ll_gua 0xa20 are adjacent, and lv_history, 0xa1d, sits just below
	 * them. These are among the highest hex values in the class.
	 */
	public static final int ll_gua_main=0x7f0e0a1f;
	public static final int ll_gua=0x7f0e0a20;

	public static final int lv_history=0x7f0e0a1d;

	/**
	 * The liunian_ constants from liunian_button_layout 0x9bb to liunian_view 0x9c8 sit just below
	 * the liuyue block that starts at 0x9c9. Within them, top_title, minggong, right_text,
	 * content_text and fuxin_text run from 0x9c0 to 0x9c4.
	 */
	public static final int liunian_button_layout=0x7f0e09bb;
	public static final int liunian_top_title=0x7f0e09c0;
	public static final int liunian_minggong=0x7f0e09c1;
	public static final int liunian_right_text=0x7f0e09c2;
	public static final int liunian_content_text=0x7f0e09c3;
	public static final int liunian_fuxin_text=0x7f0e09c4;
	public static final int liunian_contain=0x7f0e09bf;
	public static final int liunian_vhscrollview=0x7f0e09c6;
	public static final int liunian_container_layout=0x7f0e09c7;
	public static final int liunian_view=0x7f0e09c8;
	/**
	 * listMode is 0x7f0e001b, which is 2131623936 plus 27, or 2131623963. That is just above
	 * TRIANGLE, 2131623960, in the low decimal band at the top of the class, so hex and decimal
	 * values interleave rather than occupy separate ranges.
	 */
	public static final int listMode=0x7f0e001b;
	public static final int listView1=0x7f0e03c5;
	/**
	 * lunar_date_type through lunar_date_hour take 0x3b2 to 0x3b6 in declaration order: type,
	 * year, month, day, hour.
	 */
	public static final int lunar_date_type=0x7f0e03b2;
	public static final int lunar_date_year=0x7f0e03b3;
	public static final int lunar_date_month=0x7f0e03b4;
	public static final int lunar_date_day=0x7f0e03b5;
	public static final int lunar_date_hour=0x7f0e03b6;
	/**
	 * The second lunar_date group runs radiogroup 0x7d1, lunar_radiobtn 0x7d2, solar_radiobtn
	 * 0x7d3, confirm_btn 0x7d4 and time 0x7d5, with lunar_datepicker_view at 0x7d6. confirm_btn is
	 * declared after time yet holds the lower value.
	 */
	public static final int lunar_date_radiogroup=0x7f0e07d1;
	public static final int lunar_date_lunar_radiobtn=0x7f0e07d2;
	public static final int lunar_date_solar_radiobtn=0x7f0e07d3;
	public static final int lunar_date_time=0x7f0e07d5;
	public static final int lunar_date_confirm_btn=0x7f0e07d4;
	public static final int lunar_datepicker_view=0x7f0e07d6;
	/**
	 * lundar_date_picker, 0x7eb, is a separate field from lunar_datepicker_view, 0x7d6. The
	 * spelling lundar is part of its name.
	 */
	public static final int lundar_date_picker=0x7f0e07eb;
	public static final int luopan_imageview=0x7f0e07fd;
	/**
	 * list is 0x35f, list_item 0x69 and loading 0x3c8. list_item's 0x7f0e0069 is 2131624041, which
	 * falls inside the decimal band near action_bar_subtitle, 2131624035.
	 */
	public static final int list=0x7f0e035f;
	public static final int list_item=0x7f0e0069;
	public static final int loading=0x7f0e03c8;
	public static final int location_tv_title=0x7f0e0497;
	public static final int location_item=0x7f0e051c;
	public static final int load_more_list_view_container=0x7f0e047d;

	public static final int login_car_image=0x7f0e051d;
	public static final int look_btn=0x7f0e011e;
	public static final int look_sample_btn=0x7f0e0134;
	/**
	 * The lingqian_ loading names are split. lingqian_lnl_loading is 0x3c0, next to lingqian_title
	 * 0x3c1 and group_poem 0x3c2, while lingqian_pgb_loading and lingqian_txv_loading sit at 0x13a
	 * and 0x13b.
	 */
	public static final int lingqian_group_poem=0x7f0e03c2;
	public static final int lingqian_title=0x7f0e03c1;
	public static final int lingqian_lnl_loading=0x7f0e03c0;
	public static final int lingqian_pgb_loading=0x7f0e013a;
	public static final int lingqian_txv_loading=0x7f0e013b;
	public static final int lingqian_save_qian=0x7f0e03c4;
	/**
	 * The loader constants run progressbar 0x516, message_text 0x517, container 0x518 and
	 * progress_layout 0x519. location_item 0x51c and login_car_image 0x51d come just past
	 * loading_circle_iv, 0x51b.
	 */
	public static final int loading_circle_iv=0x7f0e051b;
	public static final int loader_message_text=0x7f0e0517;
	public static final int loader_progressbar=0x7f0e0516;
	public static final int loader_container=0x7f0e0518;
	public static final int loader_progress_layout=0x7f0e0519;
	/**
	 * lingqian_touch through lingqian_prize_entry form an unbroken run of ten values from 0x768 to
	 * 0x771, in declaration order.
	 */
	public static final int lingqian_touch=0x7f0e0768;
	public static final int lingqian_group_introduce=0x7f0e0769;
	public static final int lingqian_introduce=0x7f0e076a;
	public static final int lingqian_enter_measure=0x7f0e076b;
	public static final int lingqian_main_bg=0x7f0e076c;
	public static final int lingqian_play_anim=0x7f0e076d;
	public static final int lingqian_play_prompt=0x7f0e076e;
	public static final int lingqian_auto_shake_qian=0x7f0e076f;
	public static final int lingqian_sound_switch=0x7f0e0770;
	public static final int lingqian_prize_entry=0x7f0e0771;
	/**
	 * main_btn_master is 0x7f0e091b, which is 2131623936 plus 2331, or 2131626267. That is close
	 * to Layout_guide, 2131626275, in the decimal part, and it shares no consecutive run with the
	 * names declared around it.
	 */
	public static final int main_btn_master=0x7f0e091b;
}
