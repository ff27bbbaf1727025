/*
 * Gives each layout resource reachable from this library a Java name whose value is the int id
 * that layout APIs take. The class does no work: an id becomes a view tree only when passed to
 * Activity.setContentView(id) or LayoutInflater.inflate(id, parent, attachToRoot), which parse the
 * layout's XML at run time. Every member is a public static final int. The values lie between
 * 2130903040 and 2130903654, a range that no R$dimen or R$integer constant in this package
 * reaches.
 */
package oms.mmc.fortunetelling.baselibrary;

/**
 * Java typing cannot tell a layout id from a dimension or integer id, since all are int. Passing
 * R$layout.layout_tab to getDimensionPixelSize compiles and fails only at run time with
 * Resources.NotFoundException, so each id belongs with the lookup that matches its class.
 */
public final class R$layout {
    /**
     * With inflate, attachToRoot decides the result: true adds the new tree to parent and returns
     * parent, while false returns the new root and uses parent only to build that root's layout
     * parameters. With a null parent, the root's layout_width, layout_height and margin attributes
     * from the XML are dropped, so a row meant to be 48dp tall may be measured differently.
     */
    public static final int abc_action_bar_title_item = 2130903040;
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout = 2130903043;
    public static final int abc_action_menu_layout = 2130903044;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material = 2130903046;
    public static final int abc_activity_chooser_view = 2130903047;
    public static final int abc_activity_chooser_view_list_item = 2130903048;
    public static final int abc_alert_dialog_button_bar_material = 2130903049;
    public static final int abc_alert_dialog_material = 2130903050;
    public static final int abc_dialog_title_material = 2130903051;
    public static final int abc_expanded_menu_layout = 2130903052;
    public static final int abc_list_menu_item_checkbox = 2130903053;
    public static final int abc_list_menu_item_icon = 2130903054;
    public static final int abc_list_menu_item_layout = 2130903055;
    public static final int abc_list_menu_item_radio = 2130903056;
    public static final int abc_popup_menu_item_layout = 2130903057;
    public static final int abc_screen_content_include = 2130903058;
    public static final int abc_screen_simple = 2130903059;
    public static final int abc_screen_simple_overlay_action_mode = 2130903060;
    public static final int abc_screen_toolbar = 2130903061;
    public static final int abc_search_dropdown_item_icons_2line = 2130903062;
    public static final int abc_search_view = 2130903063;
    public static final int abc_select_dialog_material = 2130903064;
    /**
     * Ids are not contiguous: this one is 2130903066 while the entry above is 2130903064. No id
     * should be reached by counting from a neighbour or by looping over a range.
     */
    public static final int activity_push_tip_dialog = 2130903066;
    public static final int ali_feedback_container_layout = 2130903067;
    public static final int ali_feedback_error = 2130903068;
    public static final int almanac_notify_layout = 2130903090;
    public static final int com_velviria_frame_layout = 2130903125;
    public static final int com_velviria_frame_layout_online = 2130903126;
    public static final int com_velviria_online_double_user_input = 2130903127;
    public static final int com_velviria_online_fragment_detail = 2130903128;
    public static final int com_velviria_online_fragment_hehun = 2130903129;
    public static final int com_velviria_online_fragment_main = 2130903130;
    public static final int com_velviria_online_hehun_item = 2130903131;
    public static final int com_velviria_online_item_loading_state = 2130903132;
    /**
     * Suffixes such as 2 and 3 on these entries are part of the names, and each entry is its own
     * layout. item_one and item_one2 happen to hold the consecutive ids 2130903133 and 2130903134,
     * but choosing between them means choosing a different constant.
     */
    public static final int com_velviria_online_item_one = 2130903133;
    public static final int com_velviria_online_item_one2 = 2130903134;
    public static final int com_velviria_online_item_three = 2130903135;
    public static final int com_velviria_online_item_three2 = 2130903136;
    public static final int com_velviria_online_item_three3 = 2130903137;
    public static final int com_velviria_online_item_two = 2130903138;
    public static final int com_velviria_online_item_yunshi = 2130903139;
    public static final int com_velviria_online_no_user_item = 2130903140;
    public static final int com_velviria_online_user_input = 2130903141;
    public static final int com_velviria_online_user_item = 2130903142;
    public static final int com_velviria_online_user_list = 2130903143;
    public static final int com_velviria_pay_activity_main = 2130903144;
    public static final int com_velviria_pay_fail_dialog = 2130903145;
    public static final int com_velviria_pay_list_item = 2130903146;
    public static final int cube_ptr_classic_default_header = 2130903147;
    public static final int cube_ptr_simple_loading = 2130903148;
    public static final int cube_views_load_more_default_footer = 2130903149;
    public static final int design_bottom_sheet_dialog = 2130903150;
    public static final int design_layout_snackbar = 2130903151;
    public static final int design_layout_snackbar_include = 2130903152;
    public static final int design_layout_tab_icon = 2130903153;
    public static final int design_layout_tab_text = 2130903154;
    public static final int design_menu_item_action_area = 2130903155;
    public static final int design_navigation_item = 2130903156;
    public static final int design_navigation_item_header = 2130903157;
    public static final int design_navigation_item_separator = 2130903158;
    public static final int design_navigation_item_subheader = 2130903159;
    public static final int design_navigation_menu = 2130903160;
    public static final int design_navigation_menu_item = 2130903161;
    /**
     * A field named layout inside R$layout is legal Java, since field and class names live in
     * separate namespaces; it is read as R$layout.layout.
     */
    public static final int layout = 2130903282;
    /**
     * The layout_tab entries are separate layouts with ids 2130903283 to 2130903288. Picking one
     * by tab position means mapping the position to a constant, not adding to layout_tab's id.
     */
    public static final int layout_tab = 2130903283;
    public static final int layout_tab_bottom = 2130903284;
    public static final int layout_tab_left = 2130903285;
    public static final int layout_tab_right = 2130903286;
    public static final int layout_tab_segment = 2130903287;
    public static final int layout_tab_top = 2130903288;
    public static final int lingj_yunshi_profile_zoom_view = 2130903289;
    /**
     * Passing an id to setContentView replaces the activity's whole content view. To add a layout
     * beside views already shown, inflate it with a parent instead.
     */
    public static final int lingji_activity_getuserid = 2130903292;
    public static final int lingji_activity_login = 2130903294;
    public static final int lingji_activity_main_fragment = 2130903299;
    public static final int lingji_activity_modifyinfo = 2130903301;
    public static final int lingji_activity_regsiter = 2130903303;
    public static final int lingji_bangdan_title_layout = 2130903310;
    public static final int lingji_baoku_notify_layout = 2130903311;
    public static final int lingji_base_bottom_bar_layout = 2130903312;
    public static final int lingji_change_pw = 2130903316;
    public static final int lingji_choose_location_list = 2130903317;
    public static final int lingji_dialog_payfailture = 2130903323;
    public static final int lingji_dialog_sign = 2130903324;
    public static final int lingji_dialog_wait_layout = 2130903325;
    public static final int lingji_find_password_dialog = 2130903329;
    public static final int lingji_gmadview_layout = 2130903339;
    public static final int lingji_huodong_notify_layout = 2130903341;
    public static final int lingji_jifen = 2130903342;
    public static final int lingji_layout_dialog_date_time_picker = 2130903343;
    public static final int lingji_layout_lunar_date_time = 2130903344;
    public static final int lingji_layout_tab_top = 2130903345;
    public static final int lingji_loader_dialog = 2130903350;
    public static final int lingji_loader_fragment = 2130903351;
    /**
     * Views inflated from these ids may be changed only on the main thread once they are attached
     * to a window; touching them from another thread throws CalledFromWrongThreadException.
     */
    public static final int lingji_loading_layout = 2130903352;
    public static final int lingji_location_list_item = 2130903353;
    public static final int lingji_login_car_dialog = 2130903354;
    public static final int lingji_login_tipsdialog_layout = 2130903355;
    public static final int lingji_modify_userinfo_layout = 2130903366;
    public static final int lingji_modify_userinfo_sex_dialog = 2130903368;
    public static final int lingji_news_bottom_layout = 2130903370;
    /**
     * When an id here is used for list rows, an adapter that inflates it on every getView call,
     * instead of reusing the convertView it is handed, builds a new tree for each row scrolled
     * into view.
     */
    public static final int lingji_news_list_item = 2130903371;
    public static final int lingji_news_view = 2130903372;
    public static final int lingji_perfection_userinfo_layout = 2130903378;
    public static final int lingji_pingjia_dialog = 2130903381;
    public static final int lingji_plug_container_layout = 2130903382;
    public static final int lingji_plug_container_layout_webactivity = 2130903383;
    public static final int lingji_plugin_notify_layout = 2130903384;
    public static final int lingji_prize_newyear = 2130903387;
    public static final int lingji_profile_content_view = 2130903388;
    public static final int lingji_pull_to_zoom_scroll_view = 2130903389;
    public static final int lingji_qifutai_notice = 2130903417;
    public static final int lingji_qifutai_notify_layout = 2130903418;
    public static final int lingji_qifutai_push = 2130903419;
    public static final int lingji_score_login_dialog = 2130903428;
    public static final int lingji_slidingmenumain = 2130903435;
    public static final int lingji_slidingtab_item = 2130903436;
    public static final int lingji_specialdate_notify_layout = 2130903437;
    public static final int lingji_subject_select_dialog = 2130903438;
    public static final int lingji_tab_textview = 2130903439;
    public static final int lingji_top_user_layout = 2130903441;
    public static final int lingji_tuijian = 2130903442;
    public static final int lingji_tuijian_item = 2130903443;
    public static final int lingji_user_yunshi_notify_layout = 2130903452;
    public static final int lingji_window_notify_layout = 2130903476;
    public static final int lingji_yunshi_jixiong_item = 2130903495;
    public static final int mmc_launch_guide_layout = 2130903506;
    public static final int mmc_launch_guide_layout_dialog = 2130903507;
    /**
     * An id handed to new RemoteViews(packageName, layoutId), as notification views are, is
     * inflated outside the app's own inflater, and only view classes that RemoteViews supports may
     * appear there. An unsupported class in that XML makes the notification fail to display rather
     * than causing a compile error.
     */
    public static final int notification_media_action = 2130903512;
    public static final int notification_media_cancel_action = 2130903513;
    public static final int notification_template_big_media = 2130903514;
    public static final int notification_template_big_media_narrow = 2130903515;
    public static final int notification_template_lines = 2130903516;
    public static final int notification_template_media = 2130903517;
    public static final int notification_template_part_chronometer = 2130903518;
    public static final int notification_template_part_time = 2130903519;
    public static final int notification_view = 2130903520;
    public static final int oms_mmc_back_dialog = 2130903521;
    public static final int oms_mmc_base_layout = 2130903522;
    public static final int oms_mmc_base_layout_float_top = 2130903523;
    public static final int oms_mmc_base_timepicker = 2130903524;
    public static final int oms_mmc_bottom_bar_view = 2130903525;
    public static final int oms_mmc_bottom_item_button = 2130903526;
    public static final int oms_mmc_bottom_item_layout = 2130903527;
    public static final int oms_mmc_bottom_item_more_button = 2130903528;
    public static final int oms_mmc_bottom_more_layout = 2130903529;
    public static final int oms_mmc_date_time_layout = 2130903530;
    public static final int oms_mmc_date_time_layout_new = 2130903531;
    /**
     * Values may change whenever the resource set changes, so an id must never be saved to disk or
     * preferences and read back under another build. Store the resource name and resolve it with
     * Resources.getIdentifier(name, "layout", packageName) instead.
     */
    public static final int oms_mmc_date_wheel = 2130903532;
    public static final int oms_mmc_date_wheel_picker_dialog = 2130903533;
    public static final int oms_mmc_dialog_alert = 2130903534;
    public static final int oms_mmc_inland_dialog = 2130903535;
    public static final int oms_mmc_interstitiaad_layout = 2130903536;
    public static final int oms_mmc_load_more_default_footer = 2130903537;
    public static final int oms_mmc_lunar_date_layout = 2130903538;
    public static final int oms_mmc_lunar_date_layout_item = 2130903539;
    public static final int oms_mmc_lunar_date_picker_dialog = 2130903540;
    public static final int oms_mmc_multi_pay_layout = 2130903541;
    public static final int oms_mmc_multi_pay_layout_item = 2130903542;
    public static final int oms_mmc_network_dialog = 2130903543;
    public static final int oms_mmc_new_lingji_ad = 2130903544;
    public static final int oms_mmc_pay_prize = 2130903545;
    public static final int oms_mmc_prize_listview_item = 2130903546;
    public static final int oms_mmc_ptr_classic_default_header = 2130903547;
    public static final int oms_mmc_ptr_simple_loading = 2130903548;
    public static final int oms_mmc_pull_refresh_header = 2130903549;
    public static final int oms_mmc_push_download_notify_layout = 2130903550;
    public static final int oms_mmc_push_remind_info = 2130903551;
    public static final int oms_mmc_rotation_layout = 2130903552;
    public static final int oms_mmc_simple_top_popup_item = 2130903553;
    public static final int oms_mmc_single_pay_layout = 2130903554;
    public static final int oms_mmc_top_popup_layout = 2130903555;
    public static final int oms_mmc_top_view = 2130903556;
    public static final int oms_mmc_webbrowser = 2130903557;
    public static final int oms_mmc_webbrowser_no_webview = 2130903558;
    public static final int oms_mmc_webbrowser_reload_layout = 2130903559;
    public static final int permission_dialog_layout = 2130903560;
    /**
     * A layout's contents are changed in its XML, not here. While the resource keeps its name,
     * callers keep compiling, but findViewById for a view id that the new XML drops returns null.
     */
    public static final int select_dialog_item_material = 2130903631;
    public static final int select_dialog_multichoice_material = 2130903632;
    public static final int select_dialog_singlechoice_material = 2130903633;
    public static final int support_simple_spinner_dropdown_item = 2130903634;
    public static final int test_include = 2130903649;
    public static final int tv = 2130903654;

    /**
     * Takes nothing and sets nothing; no instance is needed to read the ids, and one would hold
     * only the class's static members.
     */
    public R$layout() {
    }
}
