/*
 * Maps string resource names to the int IDs that code passes to Resources.getString or setText.
 * Every value has 0x7f as the package byte and 0x07 as the type byte, so only the low 16 bits tell
 * entries apart. The fields form prefix groups, and each group takes its own block of entries.
 * Declarations are ordered by name, not by number: status_bar_notification_info_overflow is
 * declared last but has entry 0x0030. Values written on the declaration are compile-time
 * constants, while the rest are blank finals that the static block sets once, when the class is
 * first initialized.
 */
package oms.mmc;

/**
 * A number that the packaged resources lack makes getString throw Resources.NotFoundException. A
 * number that points at a different entry returns that other text with no error, so a mistyped
 * value only shows up on screen.
 */
public final class R$string {
    /**
     * The abc_ strings take entries 0x0000 through 0x0012, one after another in name order.
     */
    public static final int abc_action_bar_home_description = 0x7f070000;
    public static final int abc_action_bar_home_description_format = 0x7f070001;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f070002;
    public static final int abc_action_bar_up_description = 0x7f070003;
    public static final int abc_action_menu_overflow_description = 0x7f070004;
    public static final int abc_action_mode_done = 0x7f070005;
    public static final int abc_activity_chooser_view_see_all = 0x7f070006;
    public static final int abc_activitychooserview_choose_application = 0x7f070007;
    public static final int abc_capital_off = 0x7f070008;
    public static final int abc_capital_on = 0x7f070009;
    public static final int abc_search_hint = 0x7f07000a;
    public static final int abc_searchview_description_clear = 0x7f07000b;
    public static final int abc_searchview_description_query = 0x7f07000c;
    public static final int abc_searchview_description_search = 0x7f07000d;
    public static final int abc_searchview_description_submit = 0x7f07000e;
    public static final int abc_searchview_description_voice = 0x7f07000f;
    public static final int abc_shareactionprovider_share_with = 0x7f070010;
    public static final int abc_shareactionprovider_share_with_application = 0x7f070011;
    public static final int abc_toolbar_collapse_description = 0x7f070012;
    /**
     * Entry 0x0d90 is the highest string ID in the class, well past the end of the oms_mmc_ range
     * at 0x08ce, so a field's place in the file says nothing about its number.
     */
    public static final int app_name = 0x7f070d90;
    /**
     * The com_velviria_pay_ strings fill entries 0x0163 through 0x0198 in name order, split
     * between values written here and values set in the static block. For instance,
     * com_velviria_pay_act_name is set there to 0x0165, and
     * com_velviria_pay_act_pay_confirm_fail_try follows here at 0x0166.
     */
    public static final int com_velviria_pay_act_confirm_loading;
    public static final int com_velviria_pay_act_confirm_pay;
    public static final int com_velviria_pay_act_name;
    public static final int com_velviria_pay_act_pay_confirm_fail_try = 0x7f070166;
    public static final int com_velviria_pay_act_pay_confirm_loading = 0x7f070167;
    public static final int com_velviria_pay_act_pay_confirm_loading2 = 0x7f070168;
    public static final int com_velviria_pay_act_pay_confirm_suc = 0x7f070169;
    /**
     * The static block sets this to 0x016a, between com_velviria_pay_act_pay_confirm_suc (0x0169)
     * and com_velviria_pay_act_product_money (0x016b), so a changed value must stay clear of both.
     */
    public static final int com_velviria_pay_act_pay_confirm_suc_see;
    public static final int com_velviria_pay_act_product_money = 0x7f07016b;
    public static final int com_velviria_pay_act_product_money_mark = 0x7f07016c;
    public static final int com_velviria_pay_act_product_name = 0x7f07016d;
    public static final int com_velviria_pay_act_product_num = 0x7f07016e;
    public static final int com_velviria_pay_alipay_check_sign_failed;
    public static final int com_velviria_pay_alipay_error_msg_confirm;
    public static final int com_velviria_pay_back = 0x7f070171;
    public static final int com_velviria_pay_cancel;
    public static final int com_velviria_pay_cannot_connect;
    public static final int com_velviria_pay_cannot_connect_message;
    public static final int com_velviria_pay_cannot_pay_error;
    public static final int com_velviria_pay_choose_prize = 0x7f070176;
    public static final int com_velviria_pay_confirm;
    public static final int com_velviria_pay_default_online_params;
    public static final int com_velviria_pay_default_online_params_gm;
    /**
     * The error_code strings get one entry per suffix. Suffixes 3 to 8 take 0x017a to 0x017f, and
     * m1001 to m1010 take 0x0180 to 0x0189, so for the mNNNN names the entry is 0x0180 + (NNNN -
     * 1001); m1007, for example, gives 0x0180 + 6 = 0x0186. Only m1005 carries its value on the
     * declaration, and the other fifteen are set in the static block.
     */
    public static final int com_velviria_pay_gm_error_code_3;
    public static final int com_velviria_pay_gm_error_code_4;
    public static final int com_velviria_pay_gm_error_code_5;
    public static final int com_velviria_pay_gm_error_code_6;
    public static final int com_velviria_pay_gm_error_code_7;
    public static final int com_velviria_pay_gm_error_code_8;
    public static final int com_velviria_pay_gm_error_code_m1001;
    public static final int com_velviria_pay_gm_error_code_m1002;
    public static final int com_velviria_pay_gm_error_code_m1003;
    public static final int com_velviria_pay_gm_error_code_m1004;
    /**
     * This one has a value on its declaration, so unlike its neighbours it is a compile-time
     * constant that may label a switch case. It must still stay at 0x0184, between m1004 (0x0183)
     * and m1006 (0x0185).
     */
    public static final int com_velviria_pay_gm_error_code_m1005 = 0x7f070184;
    public static final int com_velviria_pay_gm_error_code_m1006;
    public static final int com_velviria_pay_gm_error_code_m1007;
    public static final int com_velviria_pay_gm_error_code_m1008;
    public static final int com_velviria_pay_gm_error_code_m1009;
    public static final int com_velviria_pay_gm_error_code_m1010;
    /**
     * Entry 0x018a comes right after the last error code, m1010, at 0x0189.
     */
    public static final int com_velviria_pay_gm_success = 0x7f07018a;
    public static final int com_velviria_pay_init;
    public static final int com_velviria_pay_order_check;
    public static final int com_velviria_pay_order_check_success;
    public static final int com_velviria_pay_order_get_successed;
    public static final int com_velviria_pay_order_info_request;
    public static final int com_velviria_pay_order_paying;
    public static final int com_velviria_pay_order_request;
    public static final int com_velviria_pay_order_wx_support_not;
    public static final int com_velviria_pay_persmission_acc;
    public static final int com_velviria_pay_persmission_din;
    public static final int com_velviria_pay_persmission_read_phone_state;
    public static final int com_velviria_pay_retry_message;
    public static final int com_velviria_pay_subscription_not_support;
    public static final int com_velviria_pay_tips;
    /**
     * None of the cube_ptr_ fields has a value on its declaration. Each reference therefore reads
     * the field at run time, and none of them can appear in a switch label.
     */
    public static final int cube_ptr_hours_ago;
    public static final int cube_ptr_last_update;
    public static final int cube_ptr_minutes_ago;
    public static final int cube_ptr_pull_down;
    public static final int cube_ptr_pull_down_to_refresh;
    public static final int cube_ptr_refresh_complete;
    public static final int cube_ptr_refreshing;
    public static final int cube_ptr_release_to_refresh;
    public static final int cube_ptr_seconds_ago;
    /**
     * The oms_mmc_* strings occupy their own range, beginning at entry 0x0864. They are separate
     * IDs from the com_velviria_pay_* strings with similar names, so swapping one for the other would
     * show a different resource.
     */
    public static final int oms_mmc_alipay_check_sign_failed = 0x7f070864;
    public static final int oms_mmc_alipay_confirm_install = 0x7f070865;
    public static final int oms_mmc_alipay_confirm_install_hint = 0x7f070866;
    public static final int oms_mmc_alipay_error_msg_confirm = 0x7f070867;
    public static final int oms_mmc_alipay_remote_call_failed = 0x7f070868;
    public static final int oms_mmc_back = 0x7f070869;
    public static final int oms_mmc_cancel = 0x7f07086a;
    public static final int oms_mmc_confirm = 0x7f07086b;
    /**
     * The blank finals inside the oms_mmc_ range take the entries that the declared values skip.
     * For example, oms_mmc_date_calendar_format and oms_mmc_date_calendar_format2 are 0x086c and
     * 0x086d, between oms_mmc_confirm at 0x086b and oms_mmc_date_confirm at 0x086e.
     */
    public static final int oms_mmc_date_calendar_format;
    public static final int oms_mmc_date_calendar_format2;
    public static final int oms_mmc_date_confirm = 0x7f07086e;
    public static final int oms_mmc_date_lunar = 0x7f07086f;
    public static final int oms_mmc_date_lunar_format;
    public static final int oms_mmc_date_solar = 0x7f070871;
    public static final int oms_mmc_day;
    public static final int oms_mmc_facebook_dialogtext = 0x7f070873;
    public static final int oms_mmc_gm_pay_cannot_connect_message = 0x7f070874;
    public static final int oms_mmc_gm_pay_cannot_connect_title = 0x7f070875;
    public static final int oms_mmc_gm_pay_cannot_pay_error = 0x7f070876;
    public static final int oms_mmc_gm_pay_success = 0x7f070877;
    public static final int oms_mmc_gm_pinfen_dialogtext = 0x7f070878;
    public static final int oms_mmc_gm_shareurl = 0x7f070879;
    public static final int oms_mmc_gm_subscription_not_support = 0x7f07087a;
    public static final int oms_mmc_gm_weixin_dialogtext = 0x7f07087b;
    public static final int oms_mmc_hour;
    public static final int oms_mmc_init = 0x7f07087d;
    public static final int oms_mmc_inland_dialog_title = 0x7f07087e;
    public static final int oms_mmc_lingji_gonewLingji = 0x7f07087f;
    public static final int oms_mmc_lingji_noremenber = 0x7f070880;
    public static final int oms_mmc_minute;
    public static final int oms_mmc_minute_not_sure;
    public static final int oms_mmc_month = 0x7f070883;
    public static final int oms_mmc_more_function = 0x7f070884;
    public static final int oms_mmc_net_no = 0x7f070885;
    public static final int oms_mmc_net_no_retry = 0x7f070886;
    public static final int oms_mmc_net_no_retry_btn = 0x7f070887;
    public static final int oms_mmc_netword_close_text = 0x7f070888;
    public static final int oms_mmc_netword_gprs_text = 0x7f070889;
    public static final int oms_mmc_netword_hand_open_text;
    public static final int oms_mmc_netword_open_text;
    public static final int oms_mmc_netword_opening_text;
    public static final int oms_mmc_netword_title_text = 0x7f07088d;
    public static final int oms_mmc_netword_title_tip_text = 0x7f07088e;
    public static final int oms_mmc_netword_wifi_text = 0x7f07088f;
    public static final int oms_mmc_network_error = 0x7f070890;
    public static final int oms_mmc_network_wait = 0x7f070891;
    public static final int oms_mmc_no_remind = 0x7f070892;
    public static final int oms_mmc_notfoundweixin = 0x7f070893;
    public static final int oms_mmc_order_async_fail = 0x7f070894;
    public static final int oms_mmc_order_async_ing = 0x7f070895;
    public static final int oms_mmc_order_async_success = 0x7f070896;
    public static final int oms_mmc_order_check = 0x7f070897;
    public static final int oms_mmc_order_check_success = 0x7f070898;
    public static final int oms_mmc_order_get_successed = 0x7f070899;
    public static final int oms_mmc_order_request = 0x7f07089a;
    public static final int oms_mmc_order_retry_message = 0x7f07089b;
    public static final int oms_mmc_order_send = 0x7f07089c;
    public static final int oms_mmc_order_wx_support_not = 0x7f07089d;
    public static final int oms_mmc_pay_alipay_text = 0x7f07089e;
    public static final int oms_mmc_pay_dialog_confirm;
    public static final int oms_mmc_pay_dialog_goto_confirm;
    public static final int oms_mmc_pay_dialog_item_pay;
    public static final int oms_mmc_pay_mmpay_text = 0x7f0708a2;
    public static final int oms_mmc_pay_title_text = 0x7f0708a3;
    public static final int oms_mmc_pay_unionpay_text = 0x7f0708a4;
    public static final int oms_mmc_pay_wait_text = 0x7f0708a5;
    public static final int oms_mmc_pay_wxpay_text = 0x7f0708a6;
    public static final int oms_mmc_prize_text1 = 0x7f0708a7;
    public static final int oms_mmc_prize_text2 = 0x7f0708a8;
    /**
     * The six oms_mmc_prize_text_ status names take entries 0x08a9 through 0x08ae from the static
     * block, after oms_mmc_prize_text2 at 0x08a8 and before oms_mmc_pull_refresh_pull at 0x08af.
     */
    public static final int oms_mmc_prize_text_limit_time;
    public static final int oms_mmc_prize_text_over_time;
    public static final int oms_mmc_prize_text_use;
    public static final int oms_mmc_prize_text_used;
    public static final int oms_mmc_prize_text_using;
    public static final int oms_mmc_prize_text_wait_active;
    public static final int oms_mmc_pull_refresh_pull = 0x7f0708af;
    public static final int oms_mmc_pull_refresh_refreshing;
    public static final int oms_mmc_pull_refresh_release;
    public static final int oms_mmc_pull_refresh_tap = 0x7f0708b2;
    public static final int oms_mmc_pull_refresh_text = 0x7f0708b3;
    public static final int oms_mmc_push_app_name;
    public static final int oms_mmc_push_cn_adapter = 0x7f0708b5;
    public static final int oms_mmc_push_default_cm_id;
    public static final int oms_mmc_push_default_cn_id;
    public static final int oms_mmc_push_download_install = 0x7f0708b8;
    public static final int oms_mmc_push_download_tip_task_added;
    public static final int oms_mmc_push_download_tip_task_exist;
    public static final int oms_mmc_push_download_tip_wait = 0x7f0708bb;
    public static final int oms_mmc_push_gm_adapter = 0x7f0708bc;
    /**
     * The five oms_mmc_push_message_error_ names are entries 0x08bd through 0x08c1, directly after
     * oms_mmc_push_gm_adapter at 0x08bc.
     */
    public static final int oms_mmc_push_message_error_networkabort;
    public static final int oms_mmc_push_message_error_nonetwork;
    public static final int oms_mmc_push_message_error_nospace;
    public static final int oms_mmc_push_message_error_package;
    public static final int oms_mmc_push_message_error_timeout;
    public static final int oms_mmc_push_message_info_downloaded = 0x7f0708c2;
    public static final int oms_mmc_push_message_info_stoped;
    public static final int oms_mmc_push_message_info_stopping;
    public static final int oms_mmc_quit = 0x7f0708c5;
    /**
     * oms_mmc_share_nofound gets 0x08c7, and oms_mmc_tips, declared next, is 0x08ca, so names that
     * sit side by side need not have consecutive entries.
     */
    public static final int oms_mmc_share_nofound;
    public static final int oms_mmc_tips = 0x7f0708ca;
    public static final int oms_mmc_web_net_no;
    public static final int oms_mmc_web_net_retry = 0x7f0708cc;
    public static final int oms_mmc_web_refresh_text;
    public static final int oms_mmc_year;
    /**
     * Although it is declared last by name, its entry 0x0030 is lower than every oms_mmc_ and
     * com_velviria_pay_ value. It also sits apart from the abc_ strings, which end at 0x0012.
     */
    public static final int status_bar_notification_info_overflow = 0x7f070030;

    static {
        // Each blank final is set exactly once, grouped by prefix in the same name order as the
        // declarations. Java rejects the class if any blank final is left unset or set twice, so
        // adding a field without a value also means adding its line here.
        com_velviria_pay_act_confirm_loading = 0x7f070163;
        com_velviria_pay_act_confirm_pay = 0x7f070164;
        com_velviria_pay_act_name = 0x7f070165;
        com_velviria_pay_act_pay_confirm_suc_see = 0x7f07016a;
        com_velviria_pay_alipay_check_sign_failed = 0x7f07016f;
        com_velviria_pay_alipay_error_msg_confirm = 0x7f070170;
        com_velviria_pay_cancel = 0x7f070172;
        com_velviria_pay_cannot_connect = 0x7f070173;
        com_velviria_pay_cannot_connect_message = 0x7f070174;
        com_velviria_pay_cannot_pay_error = 0x7f070175;
        com_velviria_pay_confirm = 0x7f070177;
        com_velviria_pay_default_online_params = 0x7f070178;
        com_velviria_pay_default_online_params_gm = 0x7f070179;
        // These six cover suffixes 3 to 8 and run straight on to m1001 at 0x0180, so the whole
        // error_code group has no gaps.
        com_velviria_pay_gm_error_code_3 = 0x7f07017a;
        com_velviria_pay_gm_error_code_4 = 0x7f07017b;
        com_velviria_pay_gm_error_code_5 = 0x7f07017c;
        com_velviria_pay_gm_error_code_6 = 0x7f07017d;
        com_velviria_pay_gm_error_code_7 = 0x7f07017e;
        com_velviria_pay_gm_error_code_8 = 0x7f07017f;
        com_velviria_pay_gm_error_code_m1001 = 0x7f070180;
        com_velviria_pay_gm_error_code_m1002 = 0x7f070181;
        com_velviria_pay_gm_error_code_m1003 = 0x7f070182;
        com_velviria_pay_gm_error_code_m1004 = 0x7f070183;
        com_velviria_pay_gm_error_code_m1006 = 0x7f070185;
        com_velviria_pay_gm_error_code_m1007 = 0x7f070186;
        com_velviria_pay_gm_error_code_m1008 = 0x7f070187;
        com_velviria_pay_gm_error_code_m1009 = 0x7f070188;
        com_velviria_pay_gm_error_code_m1010 = 0x7f070189;
        com_velviria_pay_init = 0x7f07018b;
        com_velviria_pay_order_check = 0x7f07018c;
        com_velviria_pay_order_check_success = 0x7f07018d;
        com_velviria_pay_order_get_successed = 0x7f07018e;
        com_velviria_pay_order_info_request = 0x7f07018f;
        com_velviria_pay_order_paying = 0x7f070190;
        com_velviria_pay_order_request = 0x7f070191;
        com_velviria_pay_order_wx_support_not = 0x7f070192;
        com_velviria_pay_persmission_acc = 0x7f070193;
        com_velviria_pay_persmission_din = 0x7f070194;
        com_velviria_pay_persmission_read_phone_state = 0x7f070195;
        com_velviria_pay_retry_message = 0x7f070196;
        com_velviria_pay_subscription_not_support = 0x7f070197;
        com_velviria_pay_tips = 0x7f070198;
        // The cube_ptr_* strings take consecutive entries 0x0199 through 0x01a1. They follow
        // com_velviria_pay_tips at 0x0198.
        cube_ptr_hours_ago = 0x7f070199;
        cube_ptr_last_update = 0x7f07019a;
        cube_ptr_minutes_ago = 0x7f07019b;
        cube_ptr_pull_down = 0x7f07019c;
        cube_ptr_pull_down_to_refresh = 0x7f07019d;
        cube_ptr_refresh_complete = 0x7f07019e;
        cube_ptr_refreshing = 0x7f07019f;
        cube_ptr_release_to_refresh = 0x7f0701a0;
        cube_ptr_seconds_ago = 0x7f0701a1;
        // These assignments fill the oms_mmc_ range. For example, oms_mmc_minute at 0x0881 sits
        // between oms_mmc_lingji_noremenber (0x0880) and oms_mmc_minute_not_sure (0x0882), which
        // is set on the next lines.
        oms_mmc_date_calendar_format = 0x7f07086c;
        oms_mmc_date_calendar_format2 = 0x7f07086d;
        oms_mmc_date_lunar_format = 0x7f070870;
        oms_mmc_day = 0x7f070872;
        oms_mmc_hour = 0x7f07087c;
        oms_mmc_minute = 0x7f070881;
        oms_mmc_minute_not_sure = 0x7f070882;
        oms_mmc_netword_hand_open_text = 0x7f07088a;
        oms_mmc_netword_open_text = 0x7f07088b;
        oms_mmc_netword_opening_text = 0x7f07088c;
        oms_mmc_pay_dialog_confirm = 0x7f07089f;
        oms_mmc_pay_dialog_goto_confirm = 0x7f0708a0;
        oms_mmc_pay_dialog_item_pay = 0x7f0708a1;
        oms_mmc_prize_text_limit_time = 0x7f0708a9;
        oms_mmc_prize_text_over_time = 0x7f0708aa;
        oms_mmc_prize_text_use = 0x7f0708ab;
        oms_mmc_prize_text_used = 0x7f0708ac;
        oms_mmc_prize_text_using = 0x7f0708ad;
        oms_mmc_prize_text_wait_active = 0x7f0708ae;
        oms_mmc_pull_refresh_refreshing = 0x7f0708b0;
        oms_mmc_pull_refresh_release = 0x7f0708b1;
        oms_mmc_push_app_name = 0x7f0708b4;
        oms_mmc_push_default_cm_id = 0x7f0708b6;
        oms_mmc_push_default_cn_id = 0x7f0708b7;
        oms_mmc_push_download_tip_task_added = 0x7f0708b9;
        oms_mmc_push_download_tip_task_exist = 0x7f0708ba;
        oms_mmc_push_message_error_networkabort = 0x7f0708bd;
        oms_mmc_push_message_error_nonetwork = 0x7f0708be;
        oms_mmc_push_message_error_nospace = 0x7f0708bf;
        oms_mmc_push_message_error_package = 0x7f0708c0;
        oms_mmc_push_message_error_timeout = 0x7f0708c1;
        oms_mmc_push_message_info_stoped = 0x7f0708c3;
        oms_mmc_push_message_info_stopping = 0x7f0708c4;
        oms_mmc_share_nofound = 0x7f0708c7;
        oms_mmc_web_net_no = 0x7f0708cb;
        oms_mmc_web_refresh_text = 0x7f0708cd;
        // This is the highest entry set in this block, 0x08ce, and the only larger string ID in
        // the class is app_name at 0x0d90.
        oms_mmc_year = 0x7f0708ce;
    }
}
