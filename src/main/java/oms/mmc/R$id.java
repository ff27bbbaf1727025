/*
 * Binds each name to one fixed int through public static final fields and holds nothing else: no
 * methods, no mutable state and no call order to respect. Every initializer is a constant
 * expression, so the Java compiler copies the number into each class that reads a field, and a
 * changed value reaches that class only when it is recompiled as well. Field names are unique, as
 * the language requires, but nothing here keeps two names from sharing a value. Lines are sorted
 * by name while values cluster by group, so a neighbour in the list is often not a neighbour in
 * number.
 */
package oms.mmc;

/**
 * Only static constants are declared, so reading an entry needs no instance; R$id.year, for
 * example, yields 2131625944.
 */
public final class R$id {
    /**
     * action0 opens a run of seventeen consecutive values, 2131625904 to 2131625920, whose members
     * are spread through this list: cancel_action, media_actions, line1, time, chronometer, text2,
     * line3, info, end_padder, the four notification_* fields and dialog_checkbox among them.
     */
    public static final int action0 = 2131625904;
    public static final int action_bar = 2131624066;
    /**
     * 2131623936 is the lowest value in the table; action_bar_spinner, action_menu_divider,
     * action_menu_presenter and home follow it one by one up to 2131623940.
     */
    public static final int action_bar_activity_content = 2131623936;
    public static final int action_bar_container = 2131624065;
    /**
     * Eight names share the consecutive values 2131624061 to 2131624068, in the order
     * action_bar_root, action_mode_bar_stub, action_mode_bar, decor_content_parent,
     * action_bar_container, action_bar, action_context_bar, edit_query.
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
     * 2131626559 is the highest value here, 563 above the next one, web_reload_layout at
     * 2131625996, so this entry belongs to no run of neighbours.
     */
    public static final int action_settings = 2131626559;
    public static final int activity_chooser_view_content = 2131624037;
    /**
     * The six alc_timepick_* values run from 2131625929 to 2131625934 in the order type, year,
     * month, day, hour, minute; month, listed near the end by name, is 2131625931, between year
     * and day.
     */
    public static final int alc_timepick_day = 2131625932;
    public static final int alc_timepick_hour = 2131625933;
    public static final int alc_timepick_minute = 2131625934;
    public static final int alc_timepick_month = 2131625931;
    public static final int alc_timepick_type = 2131625929;
    public static final int alc_timepick_year = 2131625930;
    public static final int alertTitle = 2131624049;
    /**
     * always, collapseActionView, ifRoom, never and withText hold 2131624014 to 2131624018, one
     * apart and in the same order as their names.
     */
    public static final int always = 2131624014;
    public static final int beginning = 2131624005;
    public static final int both = 2131624011;
    /**
     * bottom, center_horizontal, center_vertical, end, left, right and top spread over 2131623981
     * to 2131623990 with gaps: no entry in this table holds 2131623982, 2131623986 or 2131623989,
     * so a value cannot be derived from a neighbour by adding one.
     */
    public static final int bottom = 2131623981;
    public static final int btn_colse = 2131625976;
    public static final int btn_goNewlingji = 2131625977;
    public static final int buttonPanel = 2131624044;
    public static final int cancel_action = 2131625905;
    public static final int center_horizontal = 2131623983;
    public static final int center_layout = 2131625982;
    public static final int center_vertical = 2131623984;
    public static final int checkBox1 = 2131625975;
    public static final int checkbox = 2131624058;
    public static final int chronometer = 2131625911;
    public static final int close_button = 2131625960;
    public static final int collapseActionView = 2131624015;
    /**
     * The com_velviria_pay_* entries form a nearly contiguous run from 2131624346 to 2131624367. Adding
     * or removing a resource in that group can shift the numbers of the ones after it when the
     * table is rebuilt.
     */
    public static final int com_velviria_frame_container = 2131624257;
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
    public static final int contentPanel = 2131624050;
    public static final int custom = 2131624056;
    public static final int customPanel = 2131624055;
    public static final int datePicker = 2131625947;
    public static final int date_text = 2131625962;
    public static final int day = 2131625946;
    public static final int decor_content_parent = 2131624064;
    public static final int default_activity_button = 2131624040;
    public static final int diagrams_layout = 2131625983;
    public static final int dialog_checkbox = 2131625920;
    public static final int dialog_message_text = 2131625149;
    public static final int disableHome = 2131623966;
    public static final int edit_query = 2131624068;
    public static final int end = 2131623985;
    public static final int end_padder = 2131625915;
    public static final int expand_activities_button = 2131624038;
    public static final int expanded_menu = 2131624057;
    public static final int fill = 2131624000;
    /**
     * The g_alertdialog_* values are consecutive from 2131625948 to 2131625953 in the order
     * title_text, content_layout, message_text, then left_btn, neutral_btn and right_btn.
     */
    public static final int g_alertdialog_content_layout = 2131625949;
    public static final int g_alertdialog_left_btn = 2131625951;
    public static final int g_alertdialog_message_text = 2131625950;
    public static final int g_alertdialog_neutral_btn = 2131625952;
    public static final int g_alertdialog_right_btn = 2131625953;
    public static final int g_alertdialog_title_text = 2131625948;
    public static final int home = 2131623940;
    public static final int homeAsUp = 2131623967;
    public static final int icon = 2131624042;
    public static final int id_content = 2131624090;
    public static final int id_flowlayout = 2131624091;
    public static final int id_title = 2131624089;
    public static final int ifRoom = 2131624016;
    public static final int image = 2131624039;
    public static final int info = 2131625914;
    public static final int iv_network_gprs_anim = 2131625971;
    public static final int iv_network_wifi_anim = 2131625969;
    public static final int layout_webview = 2131625993;
    public static final int left = 2131623987;
    public static final int line1 = 2131625909;
    public static final int line3 = 2131625913;
    public static final int linearLayout_bg = 2131625974;
    /**
     * The lingji_prize_* values sit between 2131625329 and 2131625338 but skip 2131625330 and
     * 2131625335; item_icon is 2131625334 and item_title 2131625336, so the item fields are not
     * one apart throughout.
     */
    public static final int lingji_prize_linearlayout = 2131625329;
    public static final int lingji_prize_listview = 2131625332;
    public static final int lingji_prize_listview_item_container = 2131625333;
    public static final int lingji_prize_listview_item_date = 2131625337;
    public static final int lingji_prize_listview_item_icon = 2131625334;
    public static final int lingji_prize_listview_item_title = 2131625336;
    public static final int lingji_prize_listview_item_use = 2131625338;
    public static final int lingji_prize_rotate_header = 2131625331;
    public static final int lingji_reload_lay = 2131625080;
    public static final int listMode = 2131623963;
    public static final int list_item = 2131624041;
    public static final int load_more_list_view_container = 2131625085;
    /**
     * The lunar_date_* names split into two runs: type, year, month and day at 2131624882 to
     * 2131624885, and radiogroup, lunar_radiobtn, solar_radiobtn, confirm_btn, time and
     * lunar_datepicker_view at 2131625937 to 2131625942.
     */
    public static final int lunar_date_confirm_btn = 2131625940;
    public static final int lunar_date_day = 2131624885;
    public static final int lunar_date_lunar_radiobtn = 2131625938;
    public static final int lunar_date_month = 2131624884;
    public static final int lunar_date_radiogroup = 2131625937;
    public static final int lunar_date_solar_radiobtn = 2131625939;
    public static final int lunar_date_time = 2131625941;
    public static final int lunar_date_type = 2131624882;
    public static final int lunar_date_year = 2131624883;
    public static final int lunar_datepicker_view = 2131625942;
    public static final int lundar_date_picker = 2131625963;
    public static final int luopan_imageview = 2131625981;
    public static final int media_actions = 2131625907;
    public static final int middle = 2131624006;
    public static final int mm_ad_modul_bottom_item_button = 2131625936;
    public static final int mm_ad_modul_simple_icon = 2131625984;
    public static final int mm_ad_modul_simple_text = 2131625985;
    public static final int mmwidget_dialog_title_text = 2131625964;
    public static final int mmwidget_message_text = 2131625965;
    /**
     * The mmwidget_multi_pay_* names fall in two places: flag_img, title_text, money_text,
     * discount_money_text and checkbox at 2131625856 to 2131625860, and list and button at
     * 2131625966 and 2131625968, with oms_mmc_multi_pay_title_er at 2131625967 between them.
     */
    public static final int mmwidget_multi_pay_button = 2131625968;
    public static final int mmwidget_multi_pay_checkbox = 2131625860;
    public static final int mmwidget_multi_pay_discount_money_text = 2131625859;
    public static final int mmwidget_multi_pay_flag_img = 2131625856;
    public static final int mmwidget_multi_pay_list = 2131625966;
    public static final int mmwidget_multi_pay_money_text = 2131625858;
    public static final int mmwidget_multi_pay_title_text = 2131625857;
    public static final int month = 2131625945;
    public static final int multiply = 2131623993;
    public static final int never = 2131624017;
    public static final int none = 2131623968;
    public static final int normal = 2131623964;
    public static final int notification_large_icon = 2131625916;
    public static final int notification_small_icon = 2131625919;
    public static final int notification_text = 2131625918;
    public static final int notification_title = 2131625917;
    /**
     * The notify_* values are consecutive from 2131625096 to 2131625101 in the order icon_img,
     * title_text, message_text, top_layout, progressbar, percent_text.
     */
    public static final int notify_icon_img = 2131625096;
    public static final int notify_message_text = 2131625098;
    public static final int notify_percent_text = 2131625101;
    public static final int notify_progressbar = 2131625100;
    public static final int notify_title_text = 2131625097;
    public static final int notify_top_layout = 2131625099;
    /**
     * oms_mmc_ads_size, at 2131625928, closes a run that starts with oms_mmc_base_layout at
     * 2131625921 and takes in oms_mmc_base_container_layout, oms_mmc_bottom_layout,
     * oms_mmc_bottom_mmtopbarview, oms_mmc_top_shadowview, oms_mmc_bottom_mm_adview and
     * oms_mmc_bottom_mmbottombarview in that order.
     */
    public static final int oms_mmc_ads_size = 2131625928;
    /**
     * oms_mmc_alipay_layout, oms_mmc_wxpay_layout, oms_mmc_mmpay_layout, oms_mmc_unionpay_layout
     * and oms_mmc_wait_layout take 2131625954 to 2131625958 in that order.
     */
    public static final int oms_mmc_alipay_layout = 2131625954;
    public static final int oms_mmc_base_container_layout = 2131625922;
    public static final int oms_mmc_base_layout = 2131625921;
    public static final int oms_mmc_bottom_banner_layout = 2131625935;
    public static final int oms_mmc_bottom_layout = 2131625923;
    public static final int oms_mmc_bottom_mm_adview = 2131625926;
    public static final int oms_mmc_bottom_mmbottombarview = 2131625927;
    public static final int oms_mmc_bottom_mmtopbarview = 2131625924;
    public static final int oms_mmc_load_more_default_footer_text_view = 2131625961;
    public static final int oms_mmc_mmpay_layout = 2131625956;
    public static final int oms_mmc_multi_pay_title_er = 2131625967;
    public static final int oms_mmc_pull_to_refresh_image = 2131625980;
    public static final int oms_mmc_pull_to_refresh_progress = 2131625979;
    public static final int oms_mmc_pull_to_refresh_text = 2131625978;
    public static final int oms_mmc_toggle_gprs = 2131625972;
    public static final int oms_mmc_toggle_wifi = 2131625970;
    /**
     * The oms_mmc_top_* values rise from 2131625986 to 2131625992 in the order top_view_layout,
     * top_left_layout, top_left_btn, top_title_layout, top_title_text, top_right_layout,
     * top_right_btn, so each *_layout is one below the entry that follows it.
     */
    public static final int oms_mmc_top_left_btn = 2131625988;
    public static final int oms_mmc_top_left_layout = 2131625987;
    public static final int oms_mmc_top_right_btn = 2131625992;
    public static final int oms_mmc_top_right_layout = 2131625991;
    public static final int oms_mmc_top_shadowview = 2131625925;
    public static final int oms_mmc_top_title_layout = 2131625989;
    public static final int oms_mmc_top_title_text = 2131625990;
    public static final int oms_mmc_top_view_layout = 2131625986;
    public static final int oms_mmc_unionpay_layout = 2131625957;
    public static final int oms_mmc_wait_layout = 2131625958;
    public static final int oms_mmc_wxpay_layout = 2131625955;
    public static final int parentPanel = 2131624046;
    public static final int pic_imageview = 2131625959;
    public static final int pickers = 2131625943;
    public static final int progress_circular = 2131623944;
    public static final int progress_horizontal = 2131623945;
    /**
     * The five ptr_classic_header_rotate_view* values, 2131624368 to 2131624372, start just above
     * the highest com_velviria_pay_* value, 2131624367; header_text is the lowest of them and
     * progressbar the highest.
     */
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
    public static final int radio = 2131624060;
    public static final int reload_button = 2131625515;
    public static final int right = 2131623988;
    public static final int screen = 2131623994;
    public static final int scrollIndicatorDown = 2131624054;
    /**
     * scrollIndicatorUp (2131624051) and scrollIndicatorDown (2131624054) bracket scrollView and
     * textSpacerNoButtons, all within the unbroken run from buttonPanel at 2131624044 to custom at
     * 2131624056.
     */
    public static final int scrollIndicatorUp = 2131624051;
    public static final int scrollView = 2131624052;
    /**
     * search_bar through search_voice_btn cover 2131624069 to 2131624079, with submit_area at
     * 2131624077 inside the run, edit_query just below it at 2131624068 and select_dialog_listview
     * just above at 2131624080.
     */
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
    public static final int shortcut = 2131624059;
    public static final int showCustom = 2131623969;
    public static final int showHome = 2131623970;
    public static final int showTitle = 2131623971;
    public static final int spacer = 2131624045;
    public static final int split_action_bar = 2131623948;
    public static final int src_atop = 2131623995;
    public static final int src_in = 2131623996;
    public static final int src_over = 2131623997;
    public static final int status_bar_latest_event_content = 2131625906;
    public static final int stroke = 2131624019;
    public static final int submit_area = 2131624077;
    public static final int tabMode = 2131623965;
    public static final int tag_holder_default = 2131623949;
    public static final int text = 2131624879;
    public static final int text2 = 2131625912;
    public static final int textSpacerNoButtons = 2131624053;
    public static final int time = 2131625910;
    public static final int title = 2131624043;
    public static final int title_template = 2131624048;
    public static final int top = 2131623990;
    public static final int topPanel = 2131624047;
    public static final int tv_tip = 2131625513;
    public static final int tv_tip2 = 2131625514;
    public static final int tvclose = 2131625973;
    public static final int up = 2131623950;
    public static final int useLogo = 2131623972;
    /**
     * layout_webview, web_progressbar, web_container and web_reload_layout hold 2131625993 to
     * 2131625996, while webview, despite the shared prefix, is 2131623952, among the lowest values
     * in the table.
     */
    public static final int web_container = 2131625995;
    public static final int web_progressbar = 2131625994;
    public static final int web_reload_layout = 2131625996;
    public static final int webview = 2131623952;
    public static final int withText = 2131624018;
    public static final int wrap_content = 2131623978;
    /**
     * pickers, year, month, day and datePicker take 2131625943 to 2131625947 in that order,
     * directly after lunar_datepicker_view at 2131625942; these plain year, month and day names
     * are distinct fields from the lunar_date_* and alc_timepick_* ones.
     */
    public static final int year = 2131625944;
}
