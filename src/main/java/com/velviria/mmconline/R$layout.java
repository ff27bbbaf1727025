/*
 * Maps each layout name to a fixed int resource ID that layout inflation and setContentView-style
 * calls accept in place of the name; the class holds only public static final int constants, with
 * no state, methods or call order. Every value has the form 0x7F03xxxx: the high byte is the app
 * package, the next byte is the layout type, and the low 16 bits are an entry index. These are
 * compile-time constants, so other classes inline the numbers, and a changed value reaches them
 * only when they are recompiled.
 */
package com.velviria.mmconline;

/**
 * Declared final, so it can't be subclassed; its members are read through the class name, and the
 * $ is part of that name as written.
 */
public final class R$layout {
  /**
   * 2130903040 is 0x7F030000: package byte 0x7F, type byte 0x03, entry 0, the lowest value in this
   * class. From here the abc_ names count up by one per name to abc_select_dialog_material at
   * 2130903064, entry 24.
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
   * The value is 2130903066, two above abc_select_dialog_material rather than one, so no ID can be
   * worked out by adding one to the ID above it; each value must be taken as written.
   */
  public static final int activity_push_tip_dialog = 2130903066;
  
  /**
   * The value jumps to 2130903125 before the com_velviria_ block. Each name still has to match the file
   * name under res/layout for the ID to resolve at runtime.
   */
  public static final int com_velviria_frame_layout = 2130903125;
  
  /**
   * This is 2130903127, two past com_velviria_frame_layout. From here the com_velviria_ names run
   * up by one per name to com_velviria_pay_list_item at 2130903146.
   */
  public static final int com_velviria_online_double_user_input = 2130903127;
  
  public static final int com_velviria_online_fragment_detail = 2130903128;
  
  public static final int com_velviria_online_fragment_hehun = 2130903129;
  
  public static final int com_velviria_online_fragment_main = 2130903130;
  
  public static final int com_velviria_online_hehun_item = 2130903131;
  
  public static final int com_velviria_online_item_loading_state = 2130903132;
  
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
  
  /**
   * The notification_ names resume at 2130903512, which is 0x7F0301D8, entry 472. The type byte
   * stays 0x03 in every block of this class.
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
  
  /**
   * The oms_mmc_ names follow directly at 2130903521, one past notification_view. They run without
   * a gap to oms_mmc_webbrowser_reload_layout at 2130903559, which makes 39 names.
   */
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
  
  /**
   * The select_dialog_ entries start at 2130903631, entry 591 (0x24F). Alphabetical order through
   * this class matches ascending value: abc, activity, com, notification, oms, select, support,
   * tv.
   */
  public static final int select_dialog_item_material = 2130903631;
  
  public static final int select_dialog_multichoice_material = 2130903632;
  
  public static final int select_dialog_singlechoice_material = 2130903633;
  
  public static final int support_simple_spinner_dropdown_item = 2130903634;
  
  /**
   * tv has the highest value, 2130903654 (0x7F030266, entry 614). An int passed to inflation that
   * matches no layout raises Resources.NotFoundException at runtime, not a compile error.
   */
  public static final int tv = 2130903654;
}
