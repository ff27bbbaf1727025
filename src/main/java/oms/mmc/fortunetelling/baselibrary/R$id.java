/*
 * Holds named int constants, one per field, and has no methods or instance state. Most fields get
 * their value in the declaration, which makes them compile-time constants. The other 27 are
 * declared blank and get their values in the static block at the end. A class that names a field
 * with an initializer gets that number copied into its own code at compile time. A class that
 * reads a blank field triggers initialization of this class and gets the number at run time.
 */
package oms.mmc.fortunetelling.baselibrary;

/**
 * The class is final and declares no constructor, so Java supplies an implicit no-argument one.
 * Every member is static, so code uses the fields through the class name rather than through an
 * instance.
 */
public final class R$id
{

	/**
	 * These four fields have no initializer, so the compiler requires the static block to assign
	 * each of them exactly once. For example, deleting the recent_img assignment in that block
	 * makes the class fail to compile, and so does adding a second one. The block gives recent_img
	 * 2131625266 and recent_title 2131625268.
	 */
	public static final int recent_img;
	public static final int recent_title;
	public static final int scrollview;
	public static final int user_has_info_icon;
	
	/**
	 * This field is blank and gets 2131625243 in the static block. That is one above
	 * lingji_container (2131625242), which sits among the loader fields further down.
	 */
	public static final int loading_circle_iv;
	
	/**
	 * Both fields are blank and get adjacent numbers in the static block: 2131623942 for
	 * main_container and 2131623943 for menu_container. Because they are not constant expressions,
	 * callers cannot use them as case labels in a switch or as annotation values.
	 */
	public static final int main_container;
	public static final int menu_container;
	
	/**
	 * All three are blank finals, assigned 2131625146, 2131625147 and 2131625148 in the static
	 * block, which follows their declaration order here.
	 */
	public static final int new_year_sign_anim_dialog_layout;
	public static final int new_year_sign_dialog_imageView;
	public static final int new_year_sign_dialog_textview;
	
	/**
	 * news_icon has an initializer, so it is a constant variable: a caller's `case` on news_icon
	 * compiles, and reading it does not initialize this class. The two fields after it are blank,
	 * so a `case` on news_title does not compile. Reading news_title (2131625292) runs the static
	 * block first, which also sets news_points_container to 2131625293.
	 */
	public static final int news_icon = 2131625294;
	public static final int news_title;
	public static final int news_points_container;
	
	/**
	 * date_text gets 2131625962 only from the static block. That number falls among the lunar and
	 * dialog constants further down, between mmwidget_message_text-adjacent values and
	 * close_button (2131625960).
	 */
	public static final int date_text;
	
	/**
	 * tv_tab_title is blank and is assigned 2131624638 in the static block, apart from the other
	 * tab field iv_tab_icon (2131624980).
	 */
	public static final int tv_tab_title;
	
	/**
	 * Its value 2131625211 sits inside the recent-items run: tv_recent_title 2131625208,
	 * grid_view_recent_main 2131625210, this field, recent_expand_text 2131625212 and
	 * recent_expand_arrow 2131625213. Because the value is inlined into callers, changing it here
	 * only reaches code that is recompiled against this class.
	 */
	public static final int lingji_expand_tip_layout = 2131625211;
	
	/**
	 * These three have consecutive values 2131625829, 2131625830 and 2131625831, in declaration
	 * order. Nothing here computes one value from another, so each field is read on its own.
	 */
	public static final int lingji_ganzhi = 2131625829;
	public static final int lingji_time = 2131625830;
	public static final int lingji_jixiong = 2131625831;
	
	/**
	 * The five yunshi fields run from 2131624981 to 2131624985 in declaration order. ll_tap
	 * (2131624979) and the blank iv_tab_icon (2131624980, set in the static block) sit just below
	 * them.
	 */
	public static final int lingji_yunshi_backgound = 2131624981;
	public static final int lingji_yunshi_headimage = 2131624982;
	public static final int lingji_yunshi_headimage_example = 2131624983;
	public static final int lingji_yunshi_user_name = 2131624984;
	public static final int lingji_yunshi_user_date = 2131624985;
	
	public static final int ll_tap = 2131624979;
	
	/**
	 * These three are blank finals. The static block gives them 2131624373, 2131624980 and
	 * 2131625325, so none can serve as a switch label.
	 */
	public static final int cube_views_load_more_default_footer_text_view;
	public static final int iv_tab_icon;
	public static final int lingji_share_icon;
		
	/**
	 * action_settings holds 2131626559, which is far above the values declared around it.
	 */
	public static final int action_settings = 2131626559;
	
	/**
	 * Both are blank. The static block assigns lingji_subject_list (2131625589) before
	 * lingji_subject_title (2131625588), the reverse of the declaration order. That order is
	 * harmless because nothing reads either field inside the block.
	 */
	public static final int lingji_subject_title;
	public static final int lingji_subject_list;
		
		/**
		 * The extra indentation does not nest these fields: they are still direct static members
		 * of the class. The radio group and its two buttons take 2131625309 to 2131625311. The ok
		 * button takes 2131625313, leaving 2131625312 to lingji_user_brithday_tv further down.
		 */
		public static final int lingji_user_sex_rg = 2131625309;
		public static final int lingji_user_male_rb = 2131625310;
		public static final int lingji_user_female_rb = 2131625311;
		public static final int lingji_user_ok_btn = 2131625313;
	
		/**
		 * Unlike the groups above, these three values do not form one run: 2131625981 and
		 * 2131625111 are far from 2131625244. center_layout (2131625982) and diagrams_layout
		 * (2131625983) sit right after luopan_imageview.
		 */
		public static final int luopan_imageview = 2131625981;
		public static final int location_tv_title = 2131625111;
		public static final int location_item = 2131625244;
	
	public static final int grid_view_recent_main = 2131625210;
	public static final int tv_recent_title = 2131625208;
	public static final int recent_expand_arrow = 2131625213;
	public static final int lingji_recently_used = 2131625207;
	public static final int lingji_huodong_push_icon = 2131625217;
	public static final int lingji_huodong_push_text = 2131625218;
	public static final int lingji_gmadview_linear = 2131625215;
	
	/**
	 * The com_velviria_online_* fields here are not in value order. For example,
	 * com_velviria_online_user_list_cus is 2131624270 and com_velviria_online_record_list_cus is
	 * 2131624271, while com_velviria_online_user_list declared between them is 2131624345.
	 */
	public static final int com_velviria_online_no_user_lay = 2131624332;
	public static final int com_velviria_online_no_user_tip_tv = 2131624322;
	public static final int com_velviria_online_user_lay = 2131624272;
	public static final int com_velviria_online_yunshi_ll = 2131624320;
	public static final int com_velviria_online_user_list_cus = 2131624270;
	public static final int com_velviria_online_user_list = 2131624345;
	public static final int com_velviria_online_record_list_cus = 2131624271;
	
	/**
	 * lingji_top_title, plugin_icon and plugin_text run 2131625326 to 2131625328. tv_test1 to
	 * tv_test3 (2131625342 to 2131625344) are followed by scroll_view at 2131625345, even though
	 * scroll_view is declared earlier in the file.
	 */
	public static final int lingji_top_title = 2131625326;
	public static final int plugin_icon = 2131625327;
	public static final int plugin_text = 2131625328;
	public static final int scroll_view = 2131625345;
	public static final int main_lingji_news_viwe = 2131625295;
	
	public static final int lingji_reload_lay = 2131625080;
	
	public static final int tv_test1 = 2131625342;
	public static final int tv_test2 = 2131625343;
	public static final int tv_test3 = 2131625344;
	
	public static final int diagrams_layout = 2131625983;
	public static final int center_layout = 2131625982;
	
	/**
	 * The loader values are consecutive but in a different order from the declarations:
	 * loader_progressbar 2131625238, loader_message_text 2131625239, loader_container 2131625240,
	 * loader_progress_layout 2131625241, lingji_container 2131625242. The blank loading_circle_iv
	 * gets the next value, 2131625243.
	 */
	public static final int lingji_container = 2131625242;
	public static final int loader_progressbar = 2131625238;
	public static final int loader_container = 2131625240;
	public static final int loader_progress_layout = 2131625241;
	public static final int loader_message_text = 2131625239;
	
	public static final int g_alertdialog_title_text = 2131625948;
	
	/**
	 * The ok field is declared first but has the higher value: 2131625247 against 2131625246 for
	 * cancel. login_car_image (2131625245) is just below both.
	 */
	public static final int lingji_dialog_ok = 2131625247;
	public static final int lingji_dialog_cancel = 2131625246;

	/**
	 * The picker fields span 2131625221 to 2131625224. lingji_dialog_picker_lunar and
	 * lingji_dialog_picker_solar (declared further down) take 2131625221 and 2131625222, this
	 * confirm field takes 2131625223, and lingji_dialog_lunarpicker takes 2131625224.
	 */
	public static final int lingji_dialog_picker_confirm = 2131625223;

	
	public static final int lingji_dialog_lunarpicker = 2131625224;
	public static final int lundar_date_picker = 2131625963;
	public static final int mmwidget_dialog_title_text = 2131625964;
	public static final int mmwidget_message_text = 2131625965;
	public static final int mmwidget_multi_pay_list = 2131625966;
	
	public static final int login_car_image = 2131625245;
	
	public static final int lingji_close_root = 2131625322;
	
	/**
	 * The web and prize fields run from 2131625323 upward, but 2131625330 and 2131625335 are
	 * skipped. lingji_prize_linearlayout is 2131625329 and the next field,
	 * lingji_prize_rotate_header, is 2131625331, so adjacency in the file does not mean adjacent
	 * numbers.
	 */
	public static final int lingji_web_back = 2131625323;
	public static final int lingji_web_close = 2131625324;
	public static final int lingji_prize_linearlayout = 2131625329;
	public static final int lingji_prize_rotate_header = 2131625331;
	public static final int lingji_prize_listview = 2131625332;
	public static final int lingji_prize_listview_item_container = 2131625333;
	public static final int lingji_prize_listview_item_icon = 2131625334;
	public static final int lingji_prize_listview_item_title = 2131625336;
	public static final int lingji_prize_listview_item_date = 2131625337;
	public static final int lingji_prize_listview_item_use = 2131625338;
	public static final int lingji_prize_root = 2131625339;
	public static final int lingji_prize_image = 2131625340;
	public static final int lingji_prize_content = 2131625341;

	public static final int linearLayout_bg = 2131625974;
	
	/**
	 * These fields have generic names such as action_bar and split_action_bar. Their lower values,
	 * 2131623948 to 2131624067, sit below most of the lingji and com_velviria values declared
	 * above.
	 */
	public static final int decor_content_parent = 2131624064;
	public static final int split_action_bar = 2131623948;
	public static final int action_bar = 2131624066;
	public static final int action_context_bar = 2131624067;
	public static final int action_bar_container = 2131624065;
	public static final int action_bar_root = 2131624061;
	public static final int image_modify_head = 2131625030;
	/**
	 * Field names that differ only in letter case are separate members, because Java names are
	 * case-sensitive. scrollView here (2131624052) is distinct from scrollview (blank, set to
	 * 2131623946), scroll_view (2131625345) and ScrollView1 (2131624998).
	 */
	public static final int textView7 = 2131625036;
	public static final int activityRoot = 2131624092;
	public static final int userinfo_tips_text = 2131624999;
	public static final int btn_regsi_register = 2131625004;
	public static final int checkb_regis_showpassword = 2131625003;
	public static final int imageView1 = 2131625000;
	public static final int scrollView = 2131624052;
	public static final int edit_regis_userid = 2131625001;
	public static final int edit_regsi_password = 2131625002;
	public static final int eit_login_userName = 2131625010;
	public static final int eit_login_userPassword = 2131625011;
	public static final int lingji_score_login_text = 2131625520;
	public static final int checkbox_remember_account = 2131625012;
	public static final int btn_login_regis = 2131625013;
	public static final int btn_login_sumbit = 2131625014;
	public static final int tv_login_findPassword = 2131625015;
	public static final int tv_login_findPassword_phone = 2131625016;
	public static final int btn_login_qq = 2131625017;
	public static final int btn_login_wechat = 2131625018;
	public static final int btn_login_sina = 2131625019;
	public static final int LinearLayout_login = 2131625008;
	public static final int layout_webview = 2131625993;
	public static final int btn_back = 2131625009;
	public static final int web_progressbar = 2131625994;
	public static final int web_container = 2131625995;
	public static final int web_reload_layout = 2131625996;
	public static final int btn_cancel = 2131625997;
	public static final int btn_ok = 2131625998;
	public static final int btn_modify_qq = 2131625038;
	public static final int btn_modify_sina = 2131625037;
	public static final int btn_modify_change_pw = 2131625039;
	/**
	 * The position names take 2131623981 to 2131623990. bottom is the lowest at 2131623981, top
	 * the highest at 2131623990, and the others fall between in alphabetical order from center to
	 * start.
	 */
	public static final int top = 2131623990;
	public static final int bottom = 2131623981;
	public static final int center = 2131623982;
	public static final int center_horizontal = 2131623983;
	public static final int center_vertical = 2131623984;
	public static final int end = 2131623985;
	public static final int fill_vertical = 2131623986;
	public static final int left = 2131623987;
	public static final int right = 2131623988;
	public static final int start = 2131623989;
	public static final int none = 2131623968;
	public static final int tabMode = 2131623965;
	public static final int normal = 2131623964;
	public static final int round = 2131623962;
	public static final int action_divider = 2131625908;
	public static final int cancel_action = 2131625905;
	/**
	 * content (2131624798) and text (2131624879) are not part of the 21316259xx run used by the
	 * notification fields around them.
	 */
	public static final int content = 2131624798;
	public static final int chronometer = 2131625911;
	public static final int text2 = 2131625912;
	public static final int line3 = 2131625913;
	public static final int info = 2131625914;
	public static final int time = 2131625910;
	public static final int line1 = 2131625909;
	public static final int text = 2131624879;
	public static final int end_padder = 2131625915;
	public static final int media_actions = 2131625907;
	/**
	 * The notification fields are declared title, large_icon, text, small_icon, but their values
	 * run large_icon 2131625916, title 2131625917, text 2131625918, small_icon 2131625919.
	 */
	public static final int notification_title = 2131625917;
	public static final int notification_large_icon = 2131625916;
	public static final int notification_text = 2131625918;
	public static final int notification_small_icon = 2131625919;
	public static final int dialog_checkbox = 2131625920;
	public static final int dialog_message_text = 2131625149;
	public static final int oms_mmc_base_layout = 2131625921;
	public static final int oms_mmc_base_container_layout = 2131625922;
	public static final int oms_mmc_bottom_layout = 2131625923;
	public static final int oms_mmc_top_view_layout = 2131625986;
	public static final int oms_mmc_top_left_layout = 2131625987;
	public static final int oms_mmc_top_left_btn = 2131625988;
	public static final int oms_mmc_top_title_layout = 2131625989;
	public static final int oms_mmc_top_title_text = 2131625990;
	public static final int oms_mmc_top_right_layout = 2131625991;
	public static final int oms_mmc_top_right_btn = 2131625992;
	public static final int oms_mmc_alipay_layout = 2131625954;
	public static final int oms_mmc_wxpay_layout = 2131625955;
	public static final int pic_imageview = 2131625959;
	public static final int oms_mmc_wait_layout = 2131625958;
	public static final int mm_ad_modul_bottom_item_button = 2131625936;
	public static final int mm_ad_modul_simple_text = 2131625985;
	public static final int oms_mmc_mmpay_layout = 2131625956;
	public static final int oms_mmc_bottom_mmbottombarview = 2131625927;
	/**
	 * The three pingji fields are blank, unlike the constants around them. The static block
	 * assigns lingji_go_pingji_btn 2131625320, lingji_pingji_colse_btn 2131625321 and
	 * lingji_pingji_tip_text 2131625319.
	 */
	public static final int lingji_go_pingji_btn;
	public static final int lingji_pingji_colse_btn;
	public static final int lingji_pingji_tip_text;
	public static final int lingji_online_title = 2131624259;
	public static final int lingji_online_back = 2131624258;
	public static final int lingji_online_recover = 2131624260;
	public static final int com_velviria_frame_container = 2131624257;
	public static final int com_velviria_frame_container_online = 2131624261;
	public static final int com_velviria_online_add_user_btn = 2131624333;
	public static final int com_velviria_online_hehun_btn = 2131624268;
	public static final int com_velviria_online_header_banner = 2131624269;
	
	/**
	 * These six take 2131624262 to 2131624267 in declaration order: three male fields followed by
	 * three female fields.
	 */
	public static final int com_velviria_online_male_name_tv = 2131624262;
	public static final int com_velviria_online_male_name_et = 2131624263;
	public static final int com_velviria_online_male_bir_tv = 2131624264;
	public static final int com_velviria_online_female_name_tv = 2131624265;
	public static final int com_velviria_online_female_name_et = 2131624266;
	public static final int com_velviria_online_female_bir_tv = 2131624267;
	
	
	public static final int com_velviria_online_yunshi = 2131624273;
	public static final int com_velviria_online_bazi_jinpi = 2131624274;
	public static final int com_velviria_online_xingdongbaobao = 2131624275;
	
	public static final int com_velviria_online_qiuzhi = 2131624276;
	public static final int com_velviria_online_weilai = 2131624278;
	
	
	/**
	 * The yunshi text/progress pairs are not in value order. The work pair is 2131624323 and
	 * 2131624324, love 2131624325 and 2131624326, caiyun 2131624327 and 2131624328, and health
	 * 2131624329 and 2131624330, with com_velviria_online_yunshi_more at 2131624331.
	 */
	public static final int com_velviria_online_yunshi_more = 2131624331;
	public static final int com_velviria_online_yunshi_caiyun_pb = 2131624328;
	public static final int com_velviria_online_yunshi_caiyun_tv = 2131624327;
	public static final int com_velviria_online_user_name_et = 2131624334;
	public static final int com_velviria_online_user_gender_female = 2131624337;
	public static final int com_velviria_online_user_gender_male = 2131624336;
	public static final int com_velviria_online_user_gender_rg = 2131624335;
	public static final int com_velviria_online_change_user_btn = 2131624341;
	
	
	public static final int com_velviria_online_user_iv = 2131624340;
	public static final int com_velviria_online_user_look_btn = 2131624339;
	
	public static final int com_velviria_online_user_bir_tv = 2131624338;
	public static final int com_velviria_online_user_name = 2131624342;
	public static final int com_velviria_online_user_gender = 2131624343;
	public static final int com_velviria_online_user_birthday = 2131624344;
	
	public static final int com_velviria_online_male_gender = 2131624282;
	public static final int com_velviria_online_male_birthday = 2131624283;
	
	public static final int com_velviria_online_change_male_btn = 2131624280;
	public static final int com_velviria_online_change_female_btn = 2131624285;
	
	
	public static final int com_velviria_online_female_iv = 2131624284;
	public static final int com_velviria_online_female_name = 2131624286;
	public static final int com_velviria_online_female_gender = 2131624287;
	public static final int com_velviria_online_female_birthday = 2131624288;
	
	public static final int com_velviria_online_yunshi_work_tv = 2131624323;
	public static final int com_velviria_online_yunshi_work_pb = 2131624324;
	public static final int com_velviria_online_yunshi_love_tv = 2131624325;
	public static final int com_velviria_online_yunshi_love_pb = 2131624326;
	public static final int com_velviria_online_yunshi_health_tv = 2131624329;
	public static final int com_velviria_online_yunshi_health_pb = 2131624330;
	
	public static final int com_velviria_online_yunshi_user_name_tv = 2131624321;
	
	public static final int com_velviria_online_item_loading_progress_view = 2131624290;
	public static final int com_velviria_online_item_loading_progress_img = 2131624291;
	public static final int com_velviria_online_item_fail_img = 2131624293;
	public static final int com_velviria_online_item_empty_tip = 2131624294;
	public static final int com_velviria_online_item_one_iv = 2131624295;
	public static final int com_velviria_online_item_one_title = 2131624296;
	public static final int com_velviria_online_item_one_text = 2131624297;
	
	/**
	 * Each item_three group orders its numbers differently. Group one is lay1 2131624299, title1
	 * 300, text1 301, iv1 302. Group two is lay2 303, iv2 304, title2 305, text2 306. Group three
	 * is lay3 307, iv3 308, title3 309, text3 310. The lay fields are declared further down.
	 */
	public static final int com_velviria_online_item_three_title = 2131624298;
	
	public static final int com_velviria_online_item_three_title1 = 2131624300;
	public static final int com_velviria_online_item_three_text1 = 2131624301;
	public static final int com_velviria_online_item_three_iv1 = 2131624302;
	
	public static final int com_velviria_online_item_three_title2 = 2131624305;
	public static final int com_velviria_online_item_three_text2 = 2131624306;
	public static final int com_velviria_online_item_three_iv2 = 2131624304;
	
	public static final int com_velviria_online_item_three_title3 = 2131624309;
	public static final int com_velviria_online_item_three_text3 = 2131624310;
	public static final int com_velviria_online_item_three_iv3 = 2131624308;
	
	public static final int com_velviria_online_item_two_title = 2131624311;
	
	/**
	 * The item_two groups follow the pattern of groups two and three above: lay, then iv, title
	 * and text. For example, lay1 is 2131624312, iv1 313, title1 314 and text1 315.
	 */
	public static final int com_velviria_online_item_two_title1 = 2131624314;
	public static final int com_velviria_online_item_two_text1 = 2131624315;
	public static final int com_velviria_online_item_two_iv1 = 2131624313;
	
	public static final int com_velviria_online_item_two_title2 = 2131624318;
	public static final int com_velviria_online_item_two_text2 = 2131624319;
	public static final int com_velviria_online_item_two_iv2 = 2131624317;
	
	public static final int com_velviria_pay_pro_name_title = 2131624347;
	public static final int com_velviria_pay_pro_name = 2131624348;
	
	public static final int com_velviria_pay_pro_num_title = 2131624349;
	public static final int com_velviria_pay_pro_num = 2131624350;
	
	/**
	 * The money title is 2131624352 and com_velviria_pay_pro_origin_money is 2131624353, both
	 * below com_velviria_pay_pro_money at 2131624354, even though money is declared right after
	 * its title.
	 */
	public static final int com_velviria_pay_pro_money_title = 2131624352;
	public static final int com_velviria_pay_pro_money = 2131624354;
	
	public static final int com_velviria_pay_pro_origin_money = 2131624353;
	
	
	public static final int com_velviria_pay_price_layout = 2131624351;
	public static final int com_velviria_pay_load_layout = 2131624355;
	
	public static final int com_velviria_pay_pro_detail = 2131624346;
	public static final int com_velviria_pay_suc_layout = 2131624356;
	public static final int com_velviria_pay_suc_pro_name = 2131624357;
	
	public static final int com_velviria_prize_button = 2131624358;
	public static final int com_velviria_pay_button = 2131624360;
	public static final int com_velviria_pay_button_retry = 2131624361;
	public static final int com_velviria_pay_choice_listview = 2131624359;
	
	/**
	 * The pay mode fields span 2131624362 to 2131624367. com_velviria_pay_mode_recommend
	 * (2131624365) sits between the name and the description by value but is declared last.
	 */
	public static final int com_velviria_pay_one_layout = 2131624362;
	public static final int com_velviria_pay_mode_icon_img = 2131624363;
	public static final int com_velviria_pay_mode_name = 2131624364;
	public static final int com_velviria_pay_mode_description = 2131624366;
	public static final int com_velviria_pay_mode_rbtn = 2131624367;
	public static final int com_velviria_pay_mode_recommend = 2131624365;
	
	public static final int mmc_launch_img_main = 2131625854;
	
	public static final int close_button = 2131625960;
	public static final int shortcut = 2131624059;
	public static final int edit_query = 2131624068;
	public static final int submit_area = 2131624077;
	public static final int expand_activities_button = 2131624038;
	public static final int image = 2131624039;
	public static final int default_activity_button = 2131624040;
	public static final int oms_mmc_ads_size = 2131625928;
	public static final int alc_timepick_type = 2131625929;
	public static final int alc_timepick_year = 2131625930;
	public static final int radioGroup_marray = 2131625043;
	public static final int radioGroup_sex = 2131625040;
	public static final int user_radio_male = 2131625041;
	public static final int user_radio_female = 2131625042;
	public static final int user_radio_marray = 2131625044;
	public static final int user_radio_single = 2131625045;
	public static final int radioGroup_work = 2131625046;
	public static final int user_radio_worked = 2131625047;
	public static final int user_radio_working = 2131625048;
	public static final int textView10 = 2131624445;
	public static final int edit_modify_brithday = 2131625050;
	public static final int btn_modify = 2131625062;
	public static final int textView11 = 2131624446;
	public static final int edit_modify_nickname = 2131625032;
	public static final int textView9 = 2131624444;
	public static final int edit_modify_username = 2131625033;
	public static final int textView8 = 2131624443;
	public static final int lingji_modify_userinfo_et = 2131625279;
	public static final int lingji_modify_userinfo_cancel = 2131625280;
	public static final int lingji_modify_userinfo_confirm = 2131625281;
	public static final int lingji_userinfo_dialog_rb1 = 2131624598;
	public static final int lingji_userinfo_dialog_rb2 = 2131624599;

	public static final int reload_button = 2131625515;
	
	
	public static final int tv_tip = 2131625513;
	public static final int button1_colse = 2131625220;
	public static final int mmc_launch_img_close = 2131625855;
	
	public static final int pickers = 2131625943;
	
	/**
	 * textView0 (2131625055) is far from textView1 to textView5 (2131624436 to 2131624440).
	 * textView8 to textView11, declared earlier, continue that second run at 2131624443 to
	 * 2131624446.
	 */
	public static final int textView0 = 2131625055;
	public static final int textView1 = 2131624436;
	public static final int textView2 = 2131624437;
	public static final int textView3 = 2131624438;
	public static final int textView4 = 2131624439;
	public static final int textView5 = 2131624440;
	
	
	
	public static final int lingji_regsiter_radiogroup = 2131625065;
	public static final int lingji_regsiter_phone = 2131625066;
	public static final int lingji_regsiter_email = 2131625067;
	public static final int edit_regsi_email = 2131625068;
	public static final int lingji_regsiter_password_tip = 2131625075;
	
	
	public static final int title_back = 2131624094;

	public static final int title_button = 2131624095;
	public static final int title_text = 2131624096;
	public static final int LinearLayout1 = 2131625110;
	public static final int TextView01 = 2131625049;
	public static final int TextView02 = 2131625058;
	public static final int title = 2131624043;
	public static final int alipay_icon = 2131625139;
	public static final int btn_goNewlingji = 2131625977;
	public static final int checkBox1 = 2131625975;
	
	public static final int lingji_pay_failture_back_bt = 2131625135;
	public static final int lingji_pay_failture_pay_bt = 2131625145;
	public static final int oms_mmc_toggle_gprs = 2131625972;
	public static final int oms_mmc_toggle_wifi = 2131625970;

	/**
	 * These upper-case fields are separate from their lower-case counterparts. TOP is 2131623957
	 * while top is 2131623990, and LEFT is 2131623991 while left is 2131623987, so mixing up the
	 * case selects a different number.
	 */
	public static final int BLOCK = 2131623958;
	public static final int BOTTOM = 2131623956;
	public static final int LEFT = 2131623991;
	public static final int NORMAL = 2131623959;
	public static final int RIGHT = 2131623992;
	public static final int ScrollView1 = 2131624998;
	public static final int TOP = 2131623957;
	public static final int TRIANGLE = 2131623960;
	public static final int action0 = 2131625904;
	public static final int action_bar_activity_content = 2131623936;
	public static final int action_bar_spinner = 2131623937;
	public static final int action_bar_subtitle = 2131624035;
	public static final int action_bar_title = 2131624034;
	public static final int action_menu_divider = 2131623938;
	public static final int action_menu_presenter = 2131623939;
	public static final int action_mode_bar = 2131624063;
	public static final int action_mode_bar_stub = 2131624062;
	public static final int action_mode_close_button = 2131624036;
	public static final int activity_chooser_view_content = 2131624037;
	/**
	 * With alc_timepick_type (2131625929) and alc_timepick_year (2131625930) declared earlier, the
	 * time-pick fields run type, year, month, day, hour, minute through 2131625934. Here month is
	 * declared last but has the lowest value of these four.
	 */
	public static final int alc_timepick_day = 2131625932;
	public static final int alc_timepick_hour = 2131625933;
	public static final int alc_timepick_minute = 2131625934;
	public static final int alc_timepick_month = 2131625931;
	public static final int alertTitle = 2131624049;
	public static final int always = 2131624014;
	public static final int beginning = 2131624005;
	public static final int behind = 2131624027;
	public static final int both = 2131624011;
	public static final int btn_change_submit = 2131625109;
	public static final int btn_colse = 2131625976;
	public static final int btn_regsi_colse = 2131625064;
	public static final int buttonPanel = 2131624044;
	public static final int checkbox = 2131624058;
	public static final int checkbox_user_agreen = 2131625077;
	public static final int circle = 2131623961;
	public static final int clip_horizontal = 2131623998;
	public static final int clip_vertical = 2131623999;
	public static final int collapseActionView = 2131624015;
	public static final int com_velviria_online_ganqing = 2131624277;
	public static final int com_velviria_online_item_load_fail_lay = 2131624292;
	public static final int com_velviria_online_item_loading_ll = 2131624289;
	public static final int com_velviria_online_item_three_lay1 = 2131624299;
	public static final int com_velviria_online_item_three_lay2 = 2131624303;
	public static final int com_velviria_online_item_three_lay3 = 2131624307;
	public static final int com_velviria_online_item_two_lay1 = 2131624312;
	public static final int com_velviria_online_item_two_lay2 = 2131624316;
	public static final int com_velviria_online_male_iv = 2131624279;
	public static final int com_velviria_online_male_name = 2131624281;
	public static final int contacts_list = 2131625112;
	public static final int contentPanel = 2131624050;
	public static final int custom = 2131624056;
	public static final int customPanel = 2131624055;
	public static final int datePicker = 2131625947;
	public static final int day = 2131625946;
	public static final int design_bottom_sheet = 2131624374;
	public static final int design_menu_item_action_area = 2131624381;
	public static final int design_menu_item_action_area_stub = 2131624380;
	public static final int design_menu_item_text = 2131624379;
	public static final int design_navigation_view = 2131624378;
	public static final int disableHome = 2131623966;
	public static final int edit_change_pw_again = 2131625108;
	public static final int edit_change_pw_new = 2131625107;
	public static final int edit_change_pw_old = 2131625106;
	public static final int edit_modify_email = 2131625059;
	public static final int edit_modify_location = 2131625061;
	public static final int edit_modify_phone = 2131625056;
	public static final int edit_modify_qq = 2131625053;
	public static final int edit_regsi_already_email = 2131625069;
	public static final int edit_regsi_already_phone = 2131625072;
	public static final int edit_regsi_authcode_button = 2131625074;
	public static final int edit_regsi_authcode_edittext = 2131625073;
	public static final int edit_regsi_authcode_layout = 2131625070;
	public static final int edit_regsi_phone = 2131625071;
	public static final int edit_regsi_yaoqing = 2131625076;
	public static final int enterAlways = 2131623973;
	public static final int enterAlwaysCollapsed = 2131623974;
	public static final int error_view_refresh_btn = 2131624099;
	public static final int exitUntilCollapsed = 2131623975;
	public static final int expanded_menu = 2131624057;
	public static final int fill = 2131624000;
	public static final int fill_horizontal = 2131624001;
	public static final int fixed = 2131624029;
	public static final int front = 2131624028;
	public static final int fullscreen = 2131624007;
	public static final int g_alertdialog_content_layout = 2131625949;
	public static final int g_alertdialog_left_btn = 2131625951;
	public static final int g_alertdialog_message_text = 2131625950;
	public static final int g_alertdialog_neutral_btn = 2131625952;
	public static final int g_alertdialog_right_btn = 2131625953;
	public static final int home = 2131623940;
	public static final int homeAsUp = 2131623967;
	public static final int hybird_container = 2131624093;
	public static final int icon = 2131624042;
	public static final int id_content = 2131624090;
	public static final int id_flowlayout = 2131624091;
	public static final int id_title = 2131624089;
	public static final int ifRoom = 2131624016;
	public static final int image_mod = 2131625031;
	public static final int invisible = 2131624003;
	public static final int item_touch_helper_previous_elevation = 2131623941;
	public static final int iv_network_gprs_anim = 2131625971;
	public static final int iv_network_wifi_anim = 2131625969;
	public static final int lingji_bangdan_title_btn = 2131625095;
	public static final int lingji_changpw_layout1 = 2131625105;
	public static final int lingji_dialog_login = 2131625521;
	public static final int lingji_dialog_picker_lunar = 2131625221;
	public static final int lingji_dialog_picker_solar = 2131625222;
	public static final int lingji_notify_bg = 2131625488;
	public static final int lingji_notify_cancel_button = 2131625494;
	public static final int lingji_notify_content = 2131625493;
	public static final int lingji_notify_date_text = 2131625492;
	public static final int lingji_notify_icon = 2131625489;
	public static final int lingji_notify_open_button = 2131625495;
	public static final int lingji_notify_text1 = 2131625490;
	public static final int lingji_notify_text2 = 2131625491;
	public static final int lingji_pay_failture_alipay_check = 2131625140;
	public static final int lingji_pay_failture_alipay_layout = 2131625138;
	public static final int lingji_pay_failture_tip_text1 = 2131625136;
	public static final int lingji_pay_failture_tip_text2 = 2131625137;
	public static final int lingji_pay_failture_tip_text3 = 2131625141;
	public static final int lingji_pay_failture_wxpay_check = 2131625144;
	public static final int lingji_pay_failture_wxpay_layout = 2131625142;
	public static final int lingji_user_brithday_tv = 2131625312;
	public static final int listMode = 2131623963;
	public static final int list_item = 2131624041;
	public static final int load_more_list_view_container = 2131625085;
	public static final int lunar_date_confirm_btn = 2131625940;
	/**
	 * Five of the lunar_date fields are blank and set in the static block: type 2131624882, year
	 * 2131624883, month 2131624884, day 2131624885, hour 2131624886. The lunar_date fields with
	 * initializers sit far above them at 2131625937 to 2131625941.
	 */
	public static final int lunar_date_day;
	public static final int lunar_date_hour;
	public static final int lunar_date_lunar_radiobtn = 2131625938;
	public static final int lunar_date_month;
	public static final int lunar_date_radiogroup = 2131625937;
	public static final int lunar_date_solar_radiobtn = 2131625939;
	public static final int lunar_date_time = 2131625941;
	public static final int lunar_date_type;
	public static final int lunar_date_year;
	public static final int lunar_datepicker_view = 2131625942;
	public static final int margin = 2131624008;
	public static final int middle = 2131624006;
	public static final int mini = 2131624002;
	public static final int mm_ad_modul_simple_icon = 2131625984;
	public static final int mmwidget_multi_pay_button = 2131625968;
	public static final int mmwidget_multi_pay_checkbox = 2131625860;
	public static final int mmwidget_multi_pay_discount_money_text = 2131625859;
	public static final int mmwidget_multi_pay_flag_img = 2131625856;
	public static final int mmwidget_multi_pay_money_text = 2131625858;
	public static final int mmwidget_multi_pay_title_text = 2131625857;
	public static final int month = 2131625945;
	public static final int multiply = 2131623993;
	public static final int navigation_header_container = 2131624377;
	public static final int never = 2131624017;
	public static final int notifi_yiji_layout = 2131624179;
	public static final int notify_content = 2131625587;
	public static final int notify_fev_text = 2131624186;
	public static final int notify_icon_img = 2131625096;
	public static final int notify_icon_layout = 2131624176;
	public static final int notify_ji_layout = 2131624183;
	public static final int notify_ji_text = 2131624185;
	public static final int notify_ji_title_text = 2131624184;
	public static final int notify_message_text = 2131625098;
	public static final int notify_percent_text = 2131625101;
	public static final int notify_progressbar = 2131625100;
	public static final int notify_title_text = 2131625097;
	public static final int notify_top_layout = 2131625099;
	public static final int notify_yi_layout = 2131624180;
	public static final int notify_yi_text = 2131624182;
	public static final int notify_yi_title_text = 2131624181;
	public static final int oms_mmc_bottom_banner_layout = 2131625935;
	public static final int oms_mmc_bottom_mm_adview = 2131625926;
	public static final int oms_mmc_bottom_mmtopbarview = 2131625924;
	public static final int oms_mmc_load_more_default_footer_text_view = 2131625961;
	public static final int oms_mmc_multi_pay_title_er = 2131625967;
	public static final int oms_mmc_pull_to_refresh_image = 2131625980;
	public static final int oms_mmc_pull_to_refresh_progress = 2131625979;
	public static final int oms_mmc_pull_to_refresh_text = 2131625978;
	public static final int oms_mmc_top_shadowview = 2131625925;
	public static final int oms_mmc_unionpay_layout = 2131625957;
	public static final int parallax = 2131623979;
	public static final int parentPanel = 2131624046;
	public static final int pin = 2131623980;
	public static final int progress_circular = 2131623944;
	public static final int progress_horizontal = 2131623945;
	public static final int ptr_classic_header_rotate_view = 2131624371;
	public static final int ptr_classic_header_rotate_view_header_last_update = 2131624370;
	public static final int ptr_classic_header_rotate_view_header_text = 2131624368;
	public static final int ptr_classic_header_rotate_view_header_title = 2131624369;
	public static final int ptr_classic_header_rotate_view_progressbar = 2131624372;
	public static final int pullDownFromTop = 2131624012;
	public static final int pullUpFromBottom = 2131624013;
	public static final int push_remindImage = 2131624177;
	public static final int push_remindText1 = 2131624178;
	public static final int push_remindText2 = 2131625486;
	public static final int push_remindText3 = 2131625487;
	public static final int push_title = 2131625586;
	public static final int radio = 2131624060;
	public static final int recent_expand_text = 2131625212;
	public static final int rtv_msg_tip = 2131624978;
	public static final int screen = 2131623994;
	public static final int scroll = 2131623976;
	public static final int scrollIndicatorDown = 2131624054;
	public static final int scrollIndicatorUp = 2131624051;
	public static final int scrollable = 2131624030;
	public static final int search_badge = 2131624070;
	public static final int search_bar = 2131624069;
	public static final int search_button = 2131624071;
	public static final int search_close_btn = 2131624076;
	public static final int search_edit_frame = 2131624072;
	public static final int search_go_btn = 2131624078;
	public static final int search_mag_icon = 2131624073;
	public static final int search_plate = 2131624074;
	public static final int search_src_text = 2131624075;
	public static final int search_voice_btn = 2131624079;
	public static final int select_dialog_listview = 2131624080;
	public static final int showCustom = 2131623969;
	public static final int showHome = 2131623970;
	public static final int showTitle = 2131623971;
	public static final int slidingmenumain = 2131625585;
	public static final int snackbar_action = 2131624376;
	public static final int snackbar_text = 2131624375;
	public static final int snap = 2131623977;
	public static final int spacer = 2131624045;
	public static final int src_atop = 2131623995;
	public static final int src_in = 2131623996;
	public static final int src_over = 2131623997;
	public static final int status_bar_latest_event_content = 2131625906;
	public static final int stroke = 2131624019;
	public static final int tag_holder_default = 2131623949;
	public static final int textSpacerNoButtons = 2131624053;
	public static final int textVie0 = 2131625052;
	public static final int title_bar_shadow_view = 2131624098;
	public static final int title_template = 2131624048;
	public static final int topPanel = 2131624047;
	public static final int tv_integration = 2131625034;
	public static final int tv_jifen_ruslt = 2131625035;
	public static final int tv_regsi_loginLingji = 2131625079;
	public static final int tv_tip2 = 2131625514;
	public static final int tv_user_agreen = 2131625078;
	public static final int tvclose = 2131625973;
	public static final int up = 2131623950;
	public static final int useLogo = 2131623972;
	public static final int user_btn_yanzheng = 2131625060;
	public static final int user_check_birthday = 2131625051;
	public static final int user_check_phone = 2131625057;
	public static final int user_check_qq = 2131625054;
	public static final int view_offset_helper = 2131623951;
	public static final int visible = 2131624004;
	public static final int webview = 2131623952;
	public static final int webview_icon_back = 2131624097;
	public static final int webview_jifen = 2131625219;
	public static final int withText = 2131624018;
	public static final int wrap_content = 2131623978;
	public static final int wxpay_icon = 2131625143;
	public static final int year = 2131625944;

	// Assigned at class initialization, so these are not compile-time constants.
	static {
		// This block runs once, when the class is initialized. That happens on the first read of
		// any blank field above, and not on reads of fields with initializers. It assigns all 27
		// blank finals once each, in alphabetical order, and none of them is read inside the
		// block, so the order of assignment does not matter.
		cube_views_load_more_default_footer_text_view = 2131624373;
		date_text = 2131625962;
		iv_tab_icon = 2131624980;
		lingji_go_pingji_btn = 2131625320;
		lingji_pingji_colse_btn = 2131625321;
		lingji_pingji_tip_text = 2131625319;
		lingji_share_icon = 2131625325;
		lingji_subject_list = 2131625589;
		lingji_subject_title = 2131625588;
		loading_circle_iv = 2131625243;
		lunar_date_day = 2131624885;
		lunar_date_hour = 2131624886;
		lunar_date_month = 2131624884;
		lunar_date_type = 2131624882;
		lunar_date_year = 2131624883;
		main_container = 2131623942;
		menu_container = 2131623943;
		new_year_sign_anim_dialog_layout = 2131625146;
		new_year_sign_dialog_imageView = 2131625147;
		new_year_sign_dialog_textview = 2131625148;
		news_points_container = 2131625293;
		news_title = 2131625292;
		recent_img = 2131625266;
		recent_title = 2131625268;
		// This lower-case scrollview gets 2131623946. It is a different member from scrollView,
		// scroll_view and ScrollView1 declared earlier.
		scrollview = 2131623946;
		tv_tab_title = 2131624638;
		// user_has_info_icon is the last blank final to be assigned, with 2131625592. After this
		// line every field in the class holds its value.
		user_has_info_icon = 2131625592;
	}
}
