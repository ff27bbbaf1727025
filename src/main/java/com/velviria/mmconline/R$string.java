/*
 * Maps string resource names to int IDs, which getString-style calls and text attributes resolve
 * to localized text at runtime; the class holds only constants, with no state or call order. Every
 * value shares the 0x7F07 prefix, and its low 16 bits are the entry index. These are compile-time
 * constants, so callers inline them. IDs are not contiguous across name groups, and the last entry
 * is lower than most of those before it, so neither position nor neighbours predict a value.
 */
package com.velviria.mmconline;

/**
 * A final class of static constants, read through the name R$string; nothing in it changes at
 * runtime.
 */
public final class R$string {
  /**
   * 2131165184 is 0x7F070000, entry 0 of the string type. The abc_ group steps by one from here to
   * abc_toolbar_collapse_description at 2131165202, entry 18, which makes 19 names.
   */
  public static final int abc_action_bar_home_description = 2131165184;
  
  public static final int abc_action_bar_home_description_format = 2131165185;
  
  public static final int abc_action_bar_home_subtitle_description_format = 2131165186;
  
  public static final int abc_action_bar_up_description = 2131165187;
  
  public static final int abc_action_menu_overflow_description = 2131165188;
  
  public static final int abc_action_mode_done = 2131165189;
  
  public static final int abc_activity_chooser_view_see_all = 2131165190;
  
  public static final int abc_activitychooserview_choose_application = 2131165191;
  
  public static final int abc_capital_off = 2131165192;
  
  public static final int abc_capital_on = 2131165193;
  
  public static final int abc_search_hint = 2131165194;
  
  public static final int abc_searchview_description_clear = 2131165195;
  
  public static final int abc_searchview_description_query = 2131165196;
  
  public static final int abc_searchview_description_search = 2131165197;
  
  public static final int abc_searchview_description_submit = 2131165198;
  
  public static final int abc_searchview_description_voice = 2131165199;
  
  public static final int abc_shareactionprovider_share_with = 2131165200;
  
  public static final int abc_shareactionprovider_share_with_application = 2131165201;
  
  public static final int abc_toolbar_collapse_description = 2131165202;
  
  /**
   * app_name breaks the sequence at 2131168656, entry 3472 (0xD90). That is far above the
   * com_velviria_ block that follows it by name, so its place among the names says nothing about
   * its value.
   */
  public static final int app_name = 2131168656;
  
  /**
   * The double underscore in names like com_velviria_online__change_user is part of the resource name.
   * It must stay as written to match the key in res/values.
   */
  public static final int com_velviria_online__change_user = 2131165482;
  
  /**
   * From change_user at 2131165482, the com_velviria_online_ names rise by one per name, so this
   * one is 2131165483, entry 299.
   */
  public static final int com_velviria_online__qiuzhi_text = 2131165483;
  
  public static final int com_velviria_online__qiuzhi_title = 2131165484;
  
  public static final int com_velviria_online_add = 2131165485;
  
  public static final int com_velviria_online_add_user = 2131165486;
  
  /**
   * Each text and title pair follows name order, so _text sits one below its _title here
   * (2131165487 against 2131165488). Code must not assume a title's ID comes before its text's.
   */
  public static final int com_velviria_online_bazi_dayun_text = 2131165487;
  
  public static final int com_velviria_online_bazi_dayun_title = 2131165488;
  
  public static final int com_velviria_online_bazi_jinpi_text = 2131165489;
  
  public static final int com_velviria_online_bazi_jinpi_title = 2131165490;
  
  public static final int com_velviria_online_bazi_liuyue_text = 2131165491;
  
  public static final int com_velviria_online_bazi_liuyue_title = 2131165492;
  
  public static final int com_velviria_online_bir_str = 2131165493;
  
  public static final int com_velviria_online_ganqing_title = 2131165494;
  
  public static final int com_velviria_online_gender_str = 2131165495;
  
  public static final int com_velviria_online_hehun_btn_str = 2131165496;
  
  public static final int com_velviria_online_hehun_female_name_str = 2131165497;
  
  public static final int com_velviria_online_hehun_male_name_str = 2131165498;
  
  public static final int com_velviria_online_hehun_text = 2131165499;
  
  public static final int com_velviria_online_hehun_title = 2131165500;
  
  public static final int com_velviria_online_hunhou_text = 2131165501;
  
  public static final int com_velviria_online_hunhou_title = 2131165502;
  
  public static final int com_velviria_online_input_name_str = 2131165503;
  
  public static final int com_velviria_online_jiuxing_text = 2131165504;
  
  public static final int com_velviria_online_jiuxing_title = 2131165505;
  
  public static final int com_velviria_online_look_now_str = 2131165506;
  
  public static final int com_velviria_online_more_data = 2131165507;
  
  public static final int com_velviria_online_name_limit_str = 2131165508;
  
  public static final int com_velviria_online_name_str = 2131165509;
  
  public static final int com_velviria_online_no_data = 2131165510;
  
  public static final int com_velviria_online_recover = 2131165511;
  
  public static final int com_velviria_online_reload_data = 2131165512;
  
  public static final int com_velviria_online_sel_bir_str = 2131165513;
  
  public static final int com_velviria_online_sex_female_str = 2131165514;
  
  public static final int com_velviria_online_sex_male_str = 2131165515;
  
  /**
   * Names compare character by character, so com_velviria_online_title (2131165516) comes before
   * com_velviria_online_user_alre (2131165517) because 't' sorts before 'u'.
   */
  public static final int com_velviria_online_title = 2131165516;
  
  public static final int com_velviria_online_user_alre = 2131165517;
  
  public static final int com_velviria_online_user_del_msg = 2131165518;
  
  public static final int com_velviria_online_user_del_sel = 2131165519;
  
  public static final int com_velviria_online_user_del_tip = 2131165520;
  
  public static final int com_velviria_online_weilai_title = 2131165521;
  
  public static final int com_velviria_online_xindong_baobao_text = 2131165522;
  
  public static final int com_velviria_online_xindong_baobao_title = 2131165523;
  
  public static final int com_velviria_online_xingming_text = 2131165524;
  
  public static final int com_velviria_online_xingming_title = 2131165525;
  
  public static final int com_velviria_online_yinyuan_text = 2131165526;
  
  public static final int com_velviria_online_yinyuan_title = 2131165527;
  
  public static final int com_velviria_online_yunshi_caiyun_str = 2131165528;
  
  public static final int com_velviria_online_yunshi_health_str = 2131165529;
  
  public static final int com_velviria_online_yunshi_love_str = 2131165530;
  
  public static final int com_velviria_online_yunshi_no_user = 2131165531;
  
  public static final int com_velviria_online_yunshi_title = 2131165532;
  
  /**
   * yunshi_title_2 is 2131165533, directly after yunshi_title at 2131165532. The suffix is part of
   * the name, and each is a separate string with its own ID.
   */
  public static final int com_velviria_online_yunshi_title_2 = 2131165533;
  
  public static final int com_velviria_online_yunshi_work_str = 2131165534;
  
  public static final int com_velviria_online_zhuanshishu_text = 2131165535;
  
  public static final int com_velviria_online_zhuanshishu_title = 2131165536;
  
  public static final int com_velviria_online_ziwei_liunian_text = 2131165537;
  
  public static final int com_velviria_online_ziwei_liunian_title = 2131165538;
  
  /**
   * The com_velviria_pay_ names continue the same run without a break: this is 2131165539, one
   * past com_velviria_online_ziwei_liunian_title at 2131165538.
   */
  public static final int com_velviria_pay_act_confirm_loading = 2131165539;
  
  public static final int com_velviria_pay_act_confirm_pay = 2131165540;
  
  public static final int com_velviria_pay_act_name = 2131165541;
  
  public static final int com_velviria_pay_act_pay_confirm_fail_try = 2131165542;
  
  public static final int com_velviria_pay_act_pay_confirm_loading = 2131165543;
  
  public static final int com_velviria_pay_act_pay_confirm_loading2 = 2131165544;
  
  public static final int com_velviria_pay_act_pay_confirm_suc = 2131165545;
  
  public static final int com_velviria_pay_act_pay_confirm_suc_see = 2131165546;
  
  public static final int com_velviria_pay_act_product_money = 2131165547;
  
  public static final int com_velviria_pay_act_product_money_mark = 2131165548;
  
  public static final int com_velviria_pay_act_product_name = 2131165549;
  
  public static final int com_velviria_pay_act_product_num = 2131165550;
  
  public static final int com_velviria_pay_alipay_check_sign_failed = 2131165551;
  
  public static final int com_velviria_pay_alipay_error_msg_confirm = 2131165552;
  
  public static final int com_velviria_pay_back = 2131165553;
  
  public static final int com_velviria_pay_cancel = 2131165554;
  
  public static final int com_velviria_pay_cannot_connect = 2131165555;
  
  public static final int com_velviria_pay_cannot_connect_message = 2131165556;
  
  public static final int com_velviria_pay_cannot_pay_error = 2131165557;
  
  public static final int com_velviria_pay_choose_prize = 2131165558;
  
  public static final int com_velviria_pay_confirm = 2131165559;
  
  public static final int com_velviria_pay_default_online_params = 2131165560;
  
  public static final int com_velviria_pay_default_online_params_gm = 2131165561;
  
  /**
   * The numeric suffixes in the gm_error_code_ names are part of the names. Suffixes 3 to 8 take
   * 2131165562 to 2131165567, and the m-prefixed names follow from 2131165568.
   */
  public static final int com_velviria_pay_gm_error_code_3 = 2131165562;
  
  public static final int com_velviria_pay_gm_error_code_4 = 2131165563;
  
  public static final int com_velviria_pay_gm_error_code_5 = 2131165564;
  
  public static final int com_velviria_pay_gm_error_code_6 = 2131165565;
  
  public static final int com_velviria_pay_gm_error_code_7 = 2131165566;
  
  public static final int com_velviria_pay_gm_error_code_8 = 2131165567;
  
  /**
   * m1001 through m1010 take ten consecutive IDs, 2131165568 to 2131165577; for example, m1005 is
   * 2131165572. No suffix can be turned into an ID by arithmetic, so each must be referenced by
   * its field.
   */
  public static final int com_velviria_pay_gm_error_code_m1001 = 2131165568;
  
  public static final int com_velviria_pay_gm_error_code_m1002 = 2131165569;
  
  public static final int com_velviria_pay_gm_error_code_m1003 = 2131165570;
  
  public static final int com_velviria_pay_gm_error_code_m1004 = 2131165571;
  
  public static final int com_velviria_pay_gm_error_code_m1005 = 2131165572;
  
  public static final int com_velviria_pay_gm_error_code_m1006 = 2131165573;
  
  public static final int com_velviria_pay_gm_error_code_m1007 = 2131165574;
  
  public static final int com_velviria_pay_gm_error_code_m1008 = 2131165575;
  
  public static final int com_velviria_pay_gm_error_code_m1009 = 2131165576;
  
  public static final int com_velviria_pay_gm_error_code_m1010 = 2131165577;
  
  public static final int com_velviria_pay_gm_success = 2131165578;
  
  public static final int com_velviria_pay_init = 2131165579;
  
  public static final int com_velviria_pay_order_check = 2131165580;
  
  public static final int com_velviria_pay_order_check_success = 2131165581;
  
  public static final int com_velviria_pay_order_get_successed = 2131165582;
  
  public static final int com_velviria_pay_order_info_request = 2131165583;
  
  public static final int com_velviria_pay_order_paying = 2131165584;
  
  public static final int com_velviria_pay_order_request = 2131165585;
  
  public static final int com_velviria_pay_order_wx_support_not = 2131165586;
  
  public static final int com_velviria_pay_persmission_acc = 2131165587;
  
  public static final int com_velviria_pay_persmission_din = 2131165588;
  
  public static final int com_velviria_pay_persmission_read_phone_state = 2131165589;
  
  public static final int com_velviria_pay_retry_message = 2131165590;
  
  public static final int com_velviria_pay_subscription_not_support = 2131165591;
  
  /**
   * com_velviria_pay_tips, at 2131165592, closes the com_velviria_ run, which spans 2131165482 to
   * here: 111 IDs, one per name.
   */
  public static final int com_velviria_pay_tips = 2131165592;
  
  /**
   * The cube_ptr entries form their own group of pull-to-refresh strings. They sit in the same
   * contiguous ID run as the com_velviria_pay group.
   */
  public static final int cube_ptr_hours_ago = 2131165593;
  
  /**
   * The nine cube_ptr_ IDs follow name order: hours_ago is first at 2131165593, last_update is
   * 2131165594 and seconds_ago is last at 2131165601.
   */
  public static final int cube_ptr_last_update = 2131165594;
  
  public static final int cube_ptr_minutes_ago = 2131165595;
  
  public static final int cube_ptr_pull_down = 2131165596;
  
  public static final int cube_ptr_pull_down_to_refresh = 2131165597;
  
  public static final int cube_ptr_refresh_complete = 2131165598;
  
  public static final int cube_ptr_refreshing = 2131165599;
  
  public static final int cube_ptr_release_to_refresh = 2131165600;
  
  public static final int cube_ptr_seconds_ago = 2131165601;
  
  /**
   * The oms_mmc_ strings start at 2131167332, entry 2148 (0x864). That is 1731 above
   * cube_ptr_seconds_ago at 2131165601, so IDs from different name groups can't be compared by
   * distance.
   */
  public static final int oms_mmc_alipay_check_sign_failed = 2131167332;
  
  public static final int oms_mmc_alipay_confirm_install = 2131167333;
  
  public static final int oms_mmc_alipay_confirm_install_hint = 2131167334;
  
  public static final int oms_mmc_alipay_error_msg_confirm = 2131167335;
  
  public static final int oms_mmc_alipay_remote_call_failed = 2131167336;
  
  public static final int oms_mmc_back = 2131167337;
  
  public static final int oms_mmc_cancel = 2131167338;
  
  public static final int oms_mmc_confirm = 2131167339;
  
  public static final int oms_mmc_date_calendar_format = 2131167340;
  
  public static final int oms_mmc_date_calendar_format2 = 2131167341;
  
  public static final int oms_mmc_date_confirm = 2131167342;
  
  public static final int oms_mmc_date_lunar = 2131167343;
  
  public static final int oms_mmc_date_lunar_format = 2131167344;
  
  public static final int oms_mmc_date_solar = 2131167345;
  
  public static final int oms_mmc_day = 2131167346;
  
  public static final int oms_mmc_facebook_dialogtext = 2131167347;
  
  /**
   * gm_pay_cannot_connect_message sorts before gm_pay_cannot_connect_title, so the message is
   * 2131167348 and the title is 2131167349.
   */
  public static final int oms_mmc_gm_pay_cannot_connect_message = 2131167348;
  
  public static final int oms_mmc_gm_pay_cannot_connect_title = 2131167349;
  
  public static final int oms_mmc_gm_pay_cannot_pay_error = 2131167350;
  
  public static final int oms_mmc_gm_pay_success = 2131167351;
  
  public static final int oms_mmc_gm_pinfen_dialogtext = 2131167352;
  
  public static final int oms_mmc_gm_shareurl = 2131167353;
  
  public static final int oms_mmc_gm_subscription_not_support = 2131167354;
  
  public static final int oms_mmc_gm_weixin_dialogtext = 2131167355;
  
  public static final int oms_mmc_hour = 2131167356;
  
  public static final int oms_mmc_init = 2131167357;
  
  public static final int oms_mmc_inland_dialog_title = 2131167358;
  
  public static final int oms_mmc_lingji_gonewLingji = 2131167359;
  
  public static final int oms_mmc_lingji_noremenber = 2131167360;
  
  public static final int oms_mmc_minute = 2131167361;
  
  public static final int oms_mmc_minute_not_sure = 2131167362;
  
  public static final int oms_mmc_month = 2131167363;
  
  public static final int oms_mmc_more_function = 2131167364;
  
  public static final int oms_mmc_net_no = 2131167365;
  
  public static final int oms_mmc_net_no_retry = 2131167366;
  
  public static final int oms_mmc_net_no_retry_btn = 2131167367;
  
  public static final int oms_mmc_netword_close_text = 2131167368;
  
  public static final int oms_mmc_netword_gprs_text = 2131167369;
  
  public static final int oms_mmc_netword_hand_open_text = 2131167370;
  
  public static final int oms_mmc_netword_open_text = 2131167371;
  
  public static final int oms_mmc_netword_opening_text = 2131167372;
  
  public static final int oms_mmc_netword_title_text = 2131167373;
  
  public static final int oms_mmc_netword_title_tip_text = 2131167374;
  
  public static final int oms_mmc_netword_wifi_text = 2131167375;
  
  public static final int oms_mmc_network_error = 2131167376;
  
  public static final int oms_mmc_network_wait = 2131167377;
  
  public static final int oms_mmc_no_remind = 2131167378;
  
  public static final int oms_mmc_notfoundweixin = 2131167379;
  
  /**
   * order_async_fail, order_async_ing and order_async_success take 2131167380 to 2131167382 in
   * that order, which is name order ('f' < 'i' < 's').
   */
  public static final int oms_mmc_order_async_fail = 2131167380;
  
  public static final int oms_mmc_order_async_ing = 2131167381;
  
  public static final int oms_mmc_order_async_success = 2131167382;
  
  public static final int oms_mmc_order_check = 2131167383;
  
  public static final int oms_mmc_order_check_success = 2131167384;
  
  public static final int oms_mmc_order_get_successed = 2131167385;
  
  public static final int oms_mmc_order_request = 2131167386;
  
  public static final int oms_mmc_order_retry_message = 2131167387;
  
  public static final int oms_mmc_order_send = 2131167388;
  
  public static final int oms_mmc_order_wx_support_not = 2131167389;
  
  public static final int oms_mmc_pay_alipay_text = 2131167390;
  
  public static final int oms_mmc_pay_dialog_confirm = 2131167391;
  
  public static final int oms_mmc_pay_dialog_goto_confirm = 2131167392;
  
  public static final int oms_mmc_pay_dialog_item_pay = 2131167393;
  
  public static final int oms_mmc_pay_mmpay_text = 2131167394;
  
  public static final int oms_mmc_pay_title_text = 2131167395;
  
  public static final int oms_mmc_pay_unionpay_text = 2131167396;
  
  public static final int oms_mmc_pay_wait_text = 2131167397;
  
  public static final int oms_mmc_pay_wxpay_text = 2131167398;
  
  public static final int oms_mmc_prize_text1 = 2131167399;
  
  public static final int oms_mmc_prize_text2 = 2131167400;
  
  public static final int oms_mmc_prize_text_limit_time = 2131167401;
  
  public static final int oms_mmc_prize_text_over_time = 2131167402;
  
  public static final int oms_mmc_prize_text_use = 2131167403;
  
  public static final int oms_mmc_prize_text_used = 2131167404;
  
  public static final int oms_mmc_prize_text_using = 2131167405;
  
  public static final int oms_mmc_prize_text_wait_active = 2131167406;
  
  /**
   * The oms_mmc_pull_refresh_ strings, 2131167407 to 2131167411, are separate entries from the
   * cube_ptr_ strings, each with its own ID.
   */
  public static final int oms_mmc_pull_refresh_pull = 2131167407;
  
  public static final int oms_mmc_pull_refresh_refreshing = 2131167408;
  
  public static final int oms_mmc_pull_refresh_release = 2131167409;
  
  public static final int oms_mmc_pull_refresh_tap = 2131167410;
  
  public static final int oms_mmc_pull_refresh_text = 2131167411;
  
  public static final int oms_mmc_push_app_name = 2131167412;
  
  public static final int oms_mmc_push_cn_adapter = 2131167413;
  
  public static final int oms_mmc_push_default_cm_id = 2131167414;
  
  public static final int oms_mmc_push_default_cn_id = 2131167415;
  
  public static final int oms_mmc_push_download_install = 2131167416;
  
  public static final int oms_mmc_push_download_tip_task_added = 2131167417;
  
  public static final int oms_mmc_push_download_tip_task_exist = 2131167418;
  
  public static final int oms_mmc_push_download_tip_wait = 2131167419;
  
  public static final int oms_mmc_push_gm_adapter = 2131167420;
  
  public static final int oms_mmc_push_message_error_networkabort = 2131167421;
  
  public static final int oms_mmc_push_message_error_nonetwork = 2131167422;
  
  public static final int oms_mmc_push_message_error_nospace = 2131167423;
  
  public static final int oms_mmc_push_message_error_package = 2131167424;
  
  public static final int oms_mmc_push_message_error_timeout = 2131167425;
  
  public static final int oms_mmc_push_message_info_downloaded = 2131167426;
  
  public static final int oms_mmc_push_message_info_stoped = 2131167427;
  
  public static final int oms_mmc_push_message_info_stopping = 2131167428;
  
  public static final int oms_mmc_quit = 2131167429;
  
  /**
   * oms_mmc_share_nofound is 2131167431, two above oms_mmc_quit at 2131167429, so the run here is
   * not one ID per name; each value must be taken as written.
   */
  public static final int oms_mmc_share_nofound = 2131167431;
  
  /**
   * oms_mmc_tips is 2131167434, three above share_nofound. The four oms_mmc_ names after it then
   * rise by one each, ending at oms_mmc_year with 2131167438.
   */
  public static final int oms_mmc_tips = 2131167434;
  
  public static final int oms_mmc_web_net_no = 2131167435;
  
  public static final int oms_mmc_web_net_retry = 2131167436;
  
  public static final int oms_mmc_web_refresh_text = 2131167437;
  
  public static final int oms_mmc_year = 2131167438;
  
  /**
   * status_bar_notification_info_overflow is 2131165232, entry 48. By value it lies between the
   * abc_ group (entries 0 to 18) and the com_velviria_ group (from entry 298), although its name
   * puts it last, so in this class name order does not give value order.
   */
  public static final int status_bar_notification_info_overflow = 2131165232;
}
