package oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao;

/**
 * Each constant is a view ID that layout code looks up with findViewById. All of them are static
 * final int literals, so Java copies the number into every class that reads one when that class is
 * compiled. Changing a value here therefore leaves already-compiled callers holding the old
 * number, and their lookups stop matching. Every value must equal the ID recorded for the same
 * name in the app's packaged resource table, or lookups return null or a different view.
 */
public final class R$id {
	/**
	 * Android resource IDs pack three fields into one int: the package in the top byte, the type
	 * in the next byte, and the entry in the low 16 bits. Here 2131623958 is 0x7F0E0016: package
	 * 0x7F, type 0x0E, entry 0x0016. Every value in this class shares the high half 0x7F0E, so a
	 * value outside that range does not belong to this table.
	 */
	public static final int BLOCK = 2131623958;
	public static final int BOTTOM = 2131623956;
	public static final int LEFT = 2131623991;
	/**
	 * The name keeps its mixed case because callers refer to it by exactly this spelling. Renaming
	 * it breaks every reference, and the matching android:id in the layout has to change too.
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
	/**
	 * This entry is out of alphabetical order. Declaration order has no effect on lookups: each
	 * name resolves only to its own literal, and values are not sorted by name.
	 */
	public static final int NORMAL = 2131623959;
	public static final int TextView01 = 2131625049;
	public static final int TextView02 = 2131625058;
	public static final int TextView07 = 2131626378;
	public static final int TextView09 = 2131626368;
	public static final int TextView10 = 2131626369;
	public static final int action0 = 2131625904;
	public static final int action_bar = 2131624066;
	/**
	 * This is the lowest value in the table, 2131623936 = 0x7F0E0000, which is entry 0 of this
	 * type.
	 */
	public static final int action_bar_activity_content = 2131623936;
	public static final int action_bar_container = 2131624065;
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
	 * This is the highest value in the table, 2131626559 = 0x7F0E0A3F, which is entry 0x0A3F
	 * (2623). Any ID added here has to stay unique among the whole 0x7F0E0000 to 0x7F0E0A3F span,
	 * or two views would answer to the same lookup.
	 */
	public static final int action_settings = 2131626559;
	public static final int activityRoot = 2131624092;
	public static final int activity_chooser_view_content = 2131624037;
	public static final int activity_patch_msg = 2131624081;
	public static final int add_person_birthday_tv = 2131624600;
	public static final int add_person_date_btn = 2131626331;
	public static final int add_person_name_edit = 2131626327;
	public static final int add_person_name_tv = 2131624596;
	public static final int add_person_save = 2131624601;
	public static final int add_share_button_answer = 2131624408;
	public static final int adjust_height = 2131624009;
	public static final int adjust_width = 2131624010;
	/**
	 * Numbered names do not have evenly spaced values. age_1 to age_8 of this family step by 2
	 * (2131624693, 2131624695, ...), and the professional family is offset again. Code must look
	 * each ID up by name instead of adding an index to the first one.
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
	public static final int aiqing_zhishu_progressBar_answer = 2131624393;
	public static final int aiqing_zhishu_textView_answer = 2131624394;
	/**
	 * The time-picker IDs are not ordered like their names. type is 2131625929, year 2131625930
	 * and month 2131625931, so iterating from "year" by +1 reaches month, not type.
	 */
	public static final int alc_timepick_day = 2131625932;
	public static final int alc_timepick_hour = 2131625933;
	public static final int alc_timepick_minute = 2131625934;
	public static final int alc_timepick_month = 2131625931;
	public static final int alc_timepick_type = 2131625929;
	public static final int alc_timepick_year = 2131625930;
	public static final int alertTitle = 2131624049;
	public static final int alipay_icon = 2131625139;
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
	public static final int always = 2131624014;
	public static final int analysis_info_data_txt = 2131626335;
	public static final int analysis_info_scrollview = 2131626361;
	public static final int analysis_info_titile_yindao_view = 2131626507;
	public static final int analysis_info_title_view = 2131626510;
	public static final int analysis_text_layout = 2131626509;
	public static final int app_introduction_textView_answer = 2131624383;
	public static final int assess_female_name = 2131624204;
	public static final int assess_male_name = 2131624201;
	public static final int auto = 2131624024;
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
	 * Within each bazi family the four views are consecutive: graphic runs 2131624656 to
	 * 2131624659, professional runs 2131624721 to 2131624724. No other family in this table is
	 * shown to keep that spacing, so it should not be assumed elsewhere.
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
	public static final int bt_bengua_hugua_biangua = 2131626545;
	public static final int bt_close = 2131626526;
	public static final int bt_dadefu = 2131626533;
	public static final int bt_history = 2131626532;
	public static final int bt_introduction = 2131626534;
	public static final int bt_save = 2131626541;
	public static final int bt_to_yao = 2131626531;
	public static final int bt_zhanbu_jinji = 2131626544;
	public static final int btn_back = 2131625009;
	public static final int btn_cancel = 2131625997;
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
	public static final int button1_colse = 2131625220;
	public static final int buttonPanel = 2131624044;
	public static final int buy_btn = 2131624196;
	public static final int caiwei_textView_jinri_yuncheng = 2131624541;
	public static final int caiyun_fenxi_layout_main = 2131624573;
	public static final int caiyun_zhishu_progressBar_answer = 2131624397;
	public static final int caiyun_zhishu_textView_answer = 2131624398;
	public static final int cancel_action = 2131625905;
	public static final int catch_patch = 2131624082;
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
	/**
	 * The graphic and professional versions of the same control have separate IDs (2131624650 and
	 * 2131624715). A handler registered for one never fires for the other.
	 */
	public static final int change_view_button_xiantian_mingpan_graphic = 2131624650;
	public static final int change_view_button_xiantian_mingpan_professional = 2131624715;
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
	/**
	 * These three image views are not evenly spaced: iv1 is 2131624302, iv2 is 2131624304 and iv3
	 * is 2131624308, gaps of 2 and then 4. Index arithmetic on the first ID would land on iv2 by
	 * chance but miss iv3.
	 */
	public static final int com_velviria_online_item_three_iv1 = 2131624302;
	public static final int com_velviria_online_item_three_iv2 = 2131624304;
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
	/**
	 * The male and female online widgets use the same suffixes but unrelated numbers, for example
	 * male_name 2131624281 and female_name 2131624286. Swapping gender by offset would pick the
	 * wrong views.
	 */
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
	 * The pay button and its retry button are adjacent (2131624360 and 2131624361), but each is
	 * still a separate lookup. Finding one does not guarantee the other is in the same inflated
	 * layout.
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
	public static final int commuintyListView1 = 2131625132;
	public static final int communication_bottom_bar = 2131624411;
	public static final int community_btn_topic_item_play = 2131625117;
	public static final int community_btn_topic_item_submit = 2131625125;
	public static final int community_edit_topic_item_comments = 2131625124;
	public static final int community_image_head = 2131625126;
	public static final int community_image_topic_head = 2131625115;
}
